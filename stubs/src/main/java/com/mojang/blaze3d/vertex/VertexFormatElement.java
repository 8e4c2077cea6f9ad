package com.mojang.blaze3d.vertex;
// Stand-in for Minecraft (stubs/): one element of a vertex format (its usage and component count).

public class VertexFormatElement {
    private final Usage usage;
    private final int count;

    public VertexFormatElement(Usage usage, int count) {
        this.usage = usage;
        this.count = count;
    }

    public Usage m_86048_() {
        return usage;
    }

    public int getCount() {
        return count;
    }

    public enum Usage {
        POSITION, NORMAL, COLOR, UV, PADDING, GENERIC
    }
}
