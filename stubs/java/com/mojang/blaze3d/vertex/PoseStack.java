// Stand-in for Minecraft 1.20.1's PoseStack: a single pose whose matrix starts as the identity.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack {
    private final Pose pose = new Pose(new Matrix4f());

    public Pose m_85850_() { return pose; }

    public static final class Pose {
        private final Matrix4f matrix;

        Pose(Matrix4f matrix) {
            this.matrix = matrix;
        }

        public Matrix4f m_252922_() { return matrix; }
    }
}
