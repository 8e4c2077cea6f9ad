package com.mojang.blaze3d.vertex;
// Stand-in for Minecraft (stubs/): accepts vertices and keeps nothing.

import org.joml.Matrix4f;

public class BufferBuilder implements VertexConsumer {
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
    }

    @Override
    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        return this;
    }

    @Override
    public void m_5752_() {
    }
}
