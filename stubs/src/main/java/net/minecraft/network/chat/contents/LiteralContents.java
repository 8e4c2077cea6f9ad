package net.minecraft.network.chat.contents;
// Stand-in for Minecraft (stubs/): literal text.

import net.minecraft.network.chat.ComponentContents;

public record LiteralContents(String text) implements ComponentContents {
    @Override
    public String getText() {
        return text;
    }
}
