// Stand-in for Minecraft 1.20.1's BufferBuilder: counts the current batch's vertices and keeps no data.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class BufferBuilder implements VertexConsumer {
    int vertices;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices = 0; }

    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) { return this; }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }

    @Override
    public void m_5752_() { vertices++; }
}
