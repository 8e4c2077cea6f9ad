package com.mojang.blaze3d.vertex;
// Stand-in for Minecraft (stubs/): the vertex formats the mod names.

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat();
    public static final VertexFormat f_85817_ = new VertexFormat();
}
