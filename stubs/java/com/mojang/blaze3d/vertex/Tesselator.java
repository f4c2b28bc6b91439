// Stand-in for Minecraft 1.20.1's Tesselator: one shared builder; end() "draws" the batch by counting its vertices.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    /** Vertices drawn by every ended batch so far. */
    public int drawnVertices;
    /** Batches ended so far. */
    public int drawnBatches;
    /** Vertex count of the last ended batch. */
    public int lastBatchVertices;

    public static Tesselator m_85913_() { return INSTANCE; }

    public BufferBuilder m_85915_() { return builder; }

    public void m_85914_() {
        lastBatchVertices = builder.finish();
        drawnVertices += lastBatchVertices;
        drawnBatches++;
    }
}
