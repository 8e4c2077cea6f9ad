package net.minecraft.network.chat;
// Stand-in for Minecraft (stubs/): a text component. getString() is the visible text: its contents
// (literal text, or a translation key with its args) followed by its siblings' text.

import java.util.List;

public interface Component {
    ComponentContents m_214077_();

    Style m_7383_();

    List<Component> m_7360_();

    default String getString() {
        StringBuilder sb = new StringBuilder(m_214077_().getText());
        for (Component sibling : m_7360_()) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    default MutableComponent m_6879_() {
        return MutableComponent.m_237204_(m_214077_());
    }

    default MutableComponent m_6881_() {
        return MutableComponent.create(m_214077_(), m_7360_(), m_7383_());
    }

    static MutableComponent m_237113_(String text) {
        return new TextComponent(text);
    }

    static MutableComponent m_237115_(String key) {
        return new TranslatableComponent(key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new TranslatableComponent(key, args);
    }
}
