/*
 * Once per world tick, in the END phase and on the server side, advances that level's
 * FireCraftingSavedData by calling tick(). Client-side ticks and START phases do nothing.
 */
package cn.ixrenix.firecrafting.common.event;

import cn.ixrenix.firecrafting.common.world.FireCraftingSavedData;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "firecrafting")
public class ServerTickEvent {

    @SubscribeEvent
    public static void serverTick(TickEvent.WorldTickEvent event) {
        if (event.side.isServer() && event.phase == TickEvent.Phase.END) {
            FireCraftingSavedData data = FireCraftingSavedData.getInstance((ServerLevel) event.world);
            data.tick();
        }
    }
}
