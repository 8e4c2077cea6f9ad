/*
 * Reacts to the server stopping by calling FireCraftingSavedData.cleanDatum(), so state kept there
 * is dropped between server runs.
 */
package cn.ixrenix.firecrafting.common.event;

import cn.ixrenix.firecrafting.common.world.saveddata.FireCraftingSavedData;

import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "firecrafting")
public class CleanDatum {
    @SubscribeEvent
    public static void cleanDatum(ServerStoppedEvent event) {
        FireCraftingSavedData.cleanDatum();
    }
}
