package net.minecraft.network.chat;
// Stand-in for Minecraft (stubs/): the older base of TextComponent and TranslatableComponent.

public class BaseComponent extends MutableComponent {
    protected BaseComponent(ComponentContents contents) {
        super(contents, new java.util.ArrayList<>(), Style.f_131099_);
    }
}
