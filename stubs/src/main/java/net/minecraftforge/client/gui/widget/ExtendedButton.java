package net.minecraftforge.client.gui.widget;
// Stand-in for Forge (stubs/): Forge's plain button (x, y, size, message, action).

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class ExtendedButton extends Button {
    public ExtendedButton(int x, int y, int width, int height, Component message, Button.OnPress onPress) {
        super(x, y, width, height, message, onPress);
    }
}
