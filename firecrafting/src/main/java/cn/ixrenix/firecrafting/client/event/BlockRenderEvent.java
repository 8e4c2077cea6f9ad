/*
 * Assigns one shared RenderType to each of eight fire blocks during client setup, so the renderer
 * draws those blocks in that layer. The listener is registered on the mod event bus for the client
 * side only, and the registrations are queued to run after the parallel setup stage.
 */
package cn.ixrenix.firecrafting.client.event;

import cn.ixrenix.firecrafting.common.block.ModBlocks;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "firecrafting", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BlockRenderEvent {
    @SubscribeEvent
    public static void type(FMLClientSetupEvent event) {
        // enqueueWork defers the lambda to the main thread, so these render-layer calls do not run
        // at the same time as other mods' parallel setup work.
        event.enqueueWork(() -> {
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ENDER_FIRE.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.COMPANION_FIRE.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.DRAGON_BREATH_FIRE.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HEAVEN_FIRE.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.HELL_FIRE.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.MAGIC_FIRE.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.THREE_MEIS_TRUE_FIRE.get(), RenderType.m_110457_());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RAINBOW_FIRE.get(), RenderType.m_110457_());
        });
    }
}
