package com.mojang.blaze3d.vertex;
// Stand-in for Minecraft (stubs/): a vertex format, named only.

public class VertexFormat {
    public enum Mode {
        LINES, LINE_STRIP, TRIANGLES, TRIANGLE_STRIP, TRIANGLE_FAN, QUADS
    }
}
