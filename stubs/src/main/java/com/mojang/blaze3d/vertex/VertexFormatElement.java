package com.mojang.blaze3d.vertex;
// Stand-in for Minecraft (stubs/): one element of a vertex format (its usage and component count).

public class VertexFormatElement {
    private final Usage usage;

    public VertexFormatElement(Usage usage, int count) {
        this.usage = usage;
    }

    public Usage m_86048_() {
        return usage;
    }

    public enum Usage {
        POSITION, NORMAL, COLOR, UV, PADDING, GENERIC
    }
}
