// Stand-in for Minecraft 1.20.1's VertexConsumer: takes a vertex's colour, then ends it.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer m_6122_(int red, int green, int blue, int alpha);

    void m_5752_();
}
