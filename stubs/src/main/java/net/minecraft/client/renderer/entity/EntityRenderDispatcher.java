package net.minecraft.client.renderer.entity;
// Stand-in for Minecraft (stubs/): entity rendering records "entity <type id>" instead of drawing.

import com.mojang.blaze3d.systems.RenderLog;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    /**
     * The argument is ignored here, whereas Minecraft stores whether entity shadows are drawn.
     */
    public void m_114468_(boolean renderShadow) {
    }

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float rotationYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        RenderLog.add("entity " + EntityType.m_20613_(entity.m_6095_()));
    }
}
