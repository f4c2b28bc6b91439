// Stand-in for Minecraft 1.20.1's BufferBuilder: records the current batch's vertices (transformed position, colour).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
    /** One finished vertex: its position after the matrix and its colour. */
    public record Vertex(float x, float y, float z, int red, int green, int blue, int alpha) {}

    private final List<Vertex> vertices = new ArrayList<>();
    private VertexFormat.Mode mode;
    private VertexFormat format;
    private boolean building;
    private Vector3f position = new Vector3f();
    private int red = 255, green = 255, blue = 255, alpha = 255;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) {
            throw new IllegalStateException("Already building!");
        }
        this.building = true;
        this.mode = mode;
        this.format = format;
        this.vertices.clear();
    }

    @Override
    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        this.position = matrix.transformPosition(x, y, z, new Vector3f());
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    @Override
    public void m_5752_() {
        if (!building) {
            throw new IllegalStateException("Not building!");
        }
        vertices.add(new Vertex(position.x, position.y, position.z, red, green, blue, alpha));
    }

    public boolean isBuilding() { return building; }
    public VertexFormat.Mode getMode() { return mode; }
    public VertexFormat getFormat() { return format; }
    public List<Vertex> getVertices() { return Collections.unmodifiableList(vertices); }

    /** Ends the batch: returns how many vertices it held and empties the builder. */
    int finish() {
        if (!building) {
            throw new IllegalStateException("Not building!");
        }
        int count = vertices.size();
        vertices.clear();
        building = false;
        mode = null;
        format = null;
        return count;
    }
}
