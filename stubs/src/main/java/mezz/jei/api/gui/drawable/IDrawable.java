package mezz.jei.api.gui.drawable;
// Stand-in for JEI (stubs/): something drawn in a recipe view; the stand-in's drawables record into RenderLog.

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;

public interface IDrawable {
    void draw(PoseStack poseStack, int xOffset, int yOffset);

    default void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
        draw(guiGraphics.m_280168_(), xOffset, yOffset);
    }
}
