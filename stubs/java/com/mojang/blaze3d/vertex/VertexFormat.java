// Stand-in for Minecraft 1.20.1's VertexFormat: a vertex layout and the primitive mode the code draws with.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { QUADS }
}
