package net.minecraft.network.chat;
// Stand-in for Minecraft (stubs/): a component that can take siblings and style. Literal and
// translatable ones are made as TextComponent / TranslatableComponent (older names), so casts to
// BaseComponent from both versions of the files hold.

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings;
    private Style style;

    MutableComponent(ComponentContents contents, List<Component> siblings, Style style) {
        this.contents = contents;
        this.siblings = siblings;
        this.style = style;
    }

    public static MutableComponent m_237204_(ComponentContents contents) {
        return create(contents, List.of(), Style.f_131099_);
    }


    static MutableComponent create(ComponentContents contents, List<Component> siblings, Style style) {
        MutableComponent component;
        if (contents instanceof LiteralContents literal) {
            component = new TextComponent(literal.text());
        } else if (contents instanceof TranslatableContents) {
            component = new TranslatableComponent((TranslatableContents) contents);
        } else {
            component = new MutableComponent(contents, new ArrayList<>(), Style.f_131099_);
        }
        component.siblings.addAll(siblings);
        component.style = style;
        return component;
    }

    @Override
    public ComponentContents m_214077_() {
        return contents;
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public List<Component> m_7360_() {
        return siblings;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }



    public MutableComponent m_130940_(ChatFormatting format) {
        style = style.m_131157_(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        style = style.m_131152_(formats);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent other && contents.equals(other.contents) && style.equals(other.style) && siblings.equals(other.siblings);
    }

    @Override
    public int hashCode() {
        return (contents.hashCode() * 31 + style.hashCode()) * 31 + siblings.hashCode();
    }

    @Override
    public String toString() {
        // Gives the visible text, whereas the game's toString prints a debug form naming the
        // contents, style and siblings.
        return getString();
    }
}
