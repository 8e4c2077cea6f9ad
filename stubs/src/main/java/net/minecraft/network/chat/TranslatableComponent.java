package net.minecraft.network.chat;
// Stand-in for Minecraft (stubs/): the older translatable component (shares TranslatableContents with the newer API).

import net.minecraft.network.chat.contents.TranslatableContents;

public class TranslatableComponent extends BaseComponent {
    public TranslatableComponent(String key, Object... args) {
        this(new TranslatableContents(key, args));
    }

    TranslatableComponent(TranslatableContents contents) {
        super(contents);
    }


}
