/*
 * Drives the crafting manager of each server level once per level tick. It fetches that level's
 * ManagerActuator from FireCraftingSavedData and ticks it with the same level.
 */
package cn.ixrenix.firecrafting.common.event;

import cn.ixrenix.firecrafting.common.crafting.ManagerActuator;
import cn.ixrenix.firecrafting.common.world.saveddata.FireCraftingSavedData;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "firecrafting")
public class ManagerTicker {
    @SubscribeEvent
    public static void tick(TickEvent.LevelTickEvent event) {
        // Client levels and the END phase are skipped, so the actuator runs only in the START
        // phase on the server. The ServerLevel casts below rely on this filter.
        if (event.side.isClient() || event.phase == TickEvent.Phase.END) {
            return;
        }

        ManagerActuator actuator = FireCraftingSavedData.getActuator((ServerLevel) event.level);
        actuator.tick((ServerLevel) event.level);
    }
}
