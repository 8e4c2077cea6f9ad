package net.minecraft.client.gui;
// Stand-in for Minecraft (stubs/): the 1.19 GUI drawing helpers; each call is recorded in RenderLog.

import com.mojang.blaze3d.systems.RenderLog;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public abstract class GuiComponent {
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
        RenderLog.blit(RenderSystem.getShaderTexture(0), x, y, u, v, width, height);
    }

    /**
     * Texture width and height are ignored here; the game uses them to turn u and v into texture
     * coordinates.
     */
    public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        RenderLog.blit(RenderSystem.getShaderTexture(0), x, y, u, v, width, height);
    }

    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
        RenderLog.fill(x1, y1, x2, y2, color);
    }

    public static void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
        font.m_92889_(poseStack, text, x, y, color);
    }
}
