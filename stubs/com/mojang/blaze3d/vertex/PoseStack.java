// Stand-in for Minecraft's PoseStack, with JOML.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import org.joml.*;

public class PoseStack {
    private final ArrayDeque<Matrix4f> stack = new ArrayDeque<>(java.util.List.of(new Matrix4f()));
    /**
     * Pose holds only the pose matrix here; Minecraft's Pose also keeps a normal matrix.
     */
    public record Pose(Matrix4f pose) {}
    public Pose last() { return new Pose(stack.peek()); }
    public void pushPose() { stack.push(new Matrix4f(stack.peek())); }
    public void popPose() { stack.pop(); }
    public void translate(float x, float y, float z) { stack.peek().translate(x, y, z); }
    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
    public void mulPose(Quaternionf q) { stack.peek().rotate(q); }
}
