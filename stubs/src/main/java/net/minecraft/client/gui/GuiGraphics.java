package net.minecraft.client.gui;
// Stand-in for Minecraft (stubs/): the 1.20 GUI drawing context; a real pose stack, each draw recorded in RenderLog.

import com.mojang.blaze3d.systems.RenderLog;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;

public class GuiGraphics {
    private final PoseStack pose;

    public GuiGraphics(PoseStack pose) {
        this(pose, Minecraft.m_91087_().m_91269_().m_110104_());
    }

    private GuiGraphics(PoseStack pose, MultiBufferSource.BufferSource bufferSource) {
        this.pose = pose;
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        drawCenteredString(font, text, x, y, color);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    /**
     * The shadow flag is ignored here; the game draws a drop shadow when it is true.
     */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        return font.m_92883_(pose, text, x, y, color);
    }
}
