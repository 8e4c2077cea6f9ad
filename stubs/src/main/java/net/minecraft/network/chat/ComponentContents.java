package net.minecraft.network.chat;
// Stand-in for Minecraft (stubs/): what a component shows by itself (without siblings).

public interface ComponentContents {
    String getText();
}
