package net.minecraft.client.gui;
// Stand-in for Minecraft (stubs/): drawing text records "text <string> x,y"; every character is 6 pixels wide.

import com.mojang.blaze3d.systems.RenderLog;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Font {
    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
        RenderLog.text(text.getString(), x, y);
        return (int) x + width(text.getString());
    }

    public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        RenderLog.text(text, x, y);
        return (int) x + width(text);
    }

    public int width(String text) {
        return text.length() * 6;
    }
}
