package net.minecraft.client.gui.components;
// Stand-in for Minecraft (stubs/): a button that runs its action when pressed; drawing records "button <message> x,y wxh".

import com.mojang.blaze3d.systems.RenderLog;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    protected final OnPress onPress;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public void m_5691_() {
        onPress.m_93750_(this);
    }

    public void onPress() {
        m_5691_();
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        m_5691_();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (active && visible && (keyCode == 257 || keyCode == 32 || keyCode == 335)) {
            playDownSound(Minecraft.m_91087_().m_91106_());
            m_5691_();
            return true;
        }
        return false;
    }

    /**
     * Records only the message and bounds; hover and active state, which pick the game's button
     * texture, are not logged.
     */
    @Override
    protected void renderWidget(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        RenderLog.add("button " + getMessage().getString() + " " + getX() + "," + getY() + " " + width + "x" + height);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }
}
