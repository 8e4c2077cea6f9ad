package com.mojang.blaze3d.vertex;
// Stand-in for Minecraft (stubs/): a vertex format as its list of elements.

import com.google.common.collect.ImmutableList;

public class VertexFormat {
    private final ImmutableList<VertexFormatElement> elements;

    public VertexFormat(ImmutableList<VertexFormatElement> elements) {
        this.elements = elements;
    }

    public ImmutableList<VertexFormatElement> m_86023_() {
        return elements;
    }

    public enum Mode {
        LINES, LINE_STRIP, TRIANGLES, TRIANGLE_STRIP, TRIANGLE_FAN, QUADS
    }
}
