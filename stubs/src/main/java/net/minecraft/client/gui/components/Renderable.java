package net.minecraft.client.gui.components;
// Stand-in for Minecraft (stubs/): something a screen renders.

import com.mojang.blaze3d.vertex.PoseStack;

public interface Renderable {
    void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick);
}
