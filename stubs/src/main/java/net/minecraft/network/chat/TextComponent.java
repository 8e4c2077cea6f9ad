package net.minecraft.network.chat;
// Stand-in for Minecraft (stubs/): the older literal text component.

import net.minecraft.network.chat.contents.LiteralContents;

public class TextComponent extends BaseComponent {
    public TextComponent(String text) {
        super(new LiteralContents(text));
    }

}
