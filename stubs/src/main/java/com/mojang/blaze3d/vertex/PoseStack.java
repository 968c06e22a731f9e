// Stand-in for the host (Minecraft): PoseStack, as the mod calls it: a stack of poses (translation and scale kept, rotations not applied).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        this.poseStack.add(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85837_(double x, double y, double z) {
        m_85850_().pose.translate((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) {
        // Only the pose matrix is scaled here; Minecraft also adjusts the normal matrix for
        // negative or non-uniform scales.
        m_85850_().pose.scale(x, y, z);
    }

    public void m_252781_(Quaternionf quaternion) {
        Pose last = m_85850_();
        last.pose.rotate(quaternion);
        last.normal.rotate(quaternion);
    }

    public void m_85836_() {
        Pose last = m_85850_();
        this.poseStack.addLast(new Pose(new Matrix4f(last.pose), new Matrix3f(last.normal)));
    }

    public void m_85849_() {
        this.poseStack.removeLast();
    }

    public Pose m_85850_() {
        return this.poseStack.getLast();
    }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f m_252922_() {
            return this.pose;
        }
    }
}
