// Stand-in for Minecraft 1.20.1's Tesselator: one shared builder; end() draws nothing and records the batch's vertex count.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    /** How many vertices the last batch held. */
    public int drawnVertices;

    public static Tesselator m_85913_() { return INSTANCE; }

    public BufferBuilder m_85915_() { return builder; }

    public void m_85914_() {
        drawnVertices = builder.vertices;
        builder.vertices = 0;
    }
}
