package net.minecraft.client.gui.components;
// Stand-in for Minecraft (stubs/): a button drawn from a texture; the hovered sprite sits one button height lower.

import com.mojang.blaze3d.systems.RenderLog;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    protected final ResourceLocation resourceLocation;
    protected final int xTexStart;
    protected final int yTexStart;
    protected final int yDiffTex;

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, ResourceLocation resourceLocation, Button.OnPress onPress) {
        super(x, y, width, height, Component.m_237113_(""), onPress);
        this.resourceLocation = resourceLocation;
        this.xTexStart = xTexStart;
        this.yTexStart = yTexStart;
        this.yDiffTex = height;
    }

    @Override
    protected void renderWidget(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        int v = yTexStart;
        if (!active) {
            v += yDiffTex * 2;
        } else if (isHovered) {
            v += yDiffTex;
        }
        RenderSystem.m_157456_(0, resourceLocation);
        // Records the blit in RenderLog instead of drawing anything on screen.
        RenderLog.blit(resourceLocation, getX(), getY(), xTexStart, v, width, height);
    }
}
