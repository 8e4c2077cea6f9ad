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

    default MutableComponent copy() {
        return m_6881_();
    }

    static MutableComponent m_237113_(String text) {
        return new TextComponent(text);
    }

    static MutableComponent literal(String text) {
        return m_237113_(text);
    }

    static MutableComponent m_237115_(String key) {
        return new TranslatableComponent(key);
    }

    static MutableComponent translatable(String key) {
        return m_237115_(key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new TranslatableComponent(key, args);
    }

    static MutableComponent translatable(String key, Object... args) {
        return m_237110_(key, args);
    }

    static MutableComponent m_237119_() {
        return MutableComponent.m_237204_(ComponentContents.f_237124_);
    }

    static MutableComponent empty() {
        return m_237119_();
    }
}
