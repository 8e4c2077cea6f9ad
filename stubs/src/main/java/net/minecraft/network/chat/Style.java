package net.minecraft.network.chat;
// Stand-in for Minecraft (stubs/): a component's style, kept as the list of formats applied (nothing is rendered).

import net.minecraft.ChatFormatting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Style {
    public static final Style f_131099_ = new Style(List.of());

    private final List<ChatFormatting> formats;

    private Style(List<ChatFormatting> formats) {
        this.formats = Collections.unmodifiableList(formats);
    }

    /**
     * Only appends the format; in the game a colour replaces the previous colour and RESET clears
     * the style.
     */
    public Style m_131157_(ChatFormatting format) {
        if (formats.contains(format)) {
            return this;
        }
        List<ChatFormatting> list = new ArrayList<>(formats);
        list.add(format);
        return new Style(list);
    }

    public Style m_131152_(ChatFormatting... formats) {
        Style style = this;
        for (ChatFormatting format : formats) {
            style = style.m_131157_(format);
        }
        return style;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style other && formats.equals(other.formats);
    }

    @Override
    public int hashCode() {
        return formats.hashCode();
    }

    @Override
    public String toString() {
        return "Style" + formats;
    }
}
