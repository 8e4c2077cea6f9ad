package net.minecraft.client.renderer.block;
// Stand-in for Minecraft (stubs/): block rendering records "block <id>" instead of drawing.

import com.mojang.blaze3d.systems.RenderLog;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockRenderDispatcher {
    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // Only the block id is used, while the game draws the block model.
        RenderLog.add("block " + ForgeRegistries.BLOCKS.getKey(state.m_60734_()));
    }
}
