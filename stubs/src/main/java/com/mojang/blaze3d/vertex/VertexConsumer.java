package com.mojang.blaze3d.vertex;
// Stand-in for Minecraft (stubs/): takes vertex data; nothing is drawn.

import org.joml.Matrix4f;

public interface VertexConsumer {
    VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z);

    VertexConsumer m_7421_(float u, float v);

    VertexConsumer m_85950_(float red, float green, float blue, float alpha);

    void m_5752_();
}
