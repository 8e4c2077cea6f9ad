package com.mojang.blaze3d.vertex;
// Stand-in for Minecraft (stubs/): the vertex formats the mod names.

import com.google.common.collect.ImmutableList;

public class DefaultVertexFormat {
    public static final VertexFormatElement ELEMENT_POSITION = new VertexFormatElement(VertexFormatElement.Usage.POSITION, 3);
    public static final VertexFormatElement ELEMENT_COLOR = new VertexFormatElement(VertexFormatElement.Usage.COLOR, 4);
    public static final VertexFormatElement ELEMENT_UV0 = new VertexFormatElement(VertexFormatElement.Usage.UV, 2);
    public static final VertexFormatElement ELEMENT_UV2 = new VertexFormatElement(VertexFormatElement.Usage.UV, 2);
    public static final VertexFormatElement ELEMENT_NORMAL = new VertexFormatElement(VertexFormatElement.Usage.NORMAL, 3);
    public static final VertexFormatElement ELEMENT_PADDING = new VertexFormatElement(VertexFormatElement.Usage.PADDING, 1);
    public static final VertexFormat f_85811_ = new VertexFormat(ImmutableList.of(ELEMENT_POSITION, ELEMENT_COLOR, ELEMENT_UV0, ELEMENT_UV2, ELEMENT_NORMAL, ELEMENT_PADDING));
    public static final VertexFormat f_85815_ = new VertexFormat(ImmutableList.of(ELEMENT_POSITION, ELEMENT_COLOR));
    public static final VertexFormat f_85817_ = new VertexFormat(ImmutableList.of(ELEMENT_POSITION, ELEMENT_UV0));
}
