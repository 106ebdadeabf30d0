// Stand-in for Minecraft's Axis, with JOML.
package com.mojang.math;

import org.joml.Quaternionf;

/**
 * Minecraft also defines XN, YP, YN, ZN.
 */
public interface Axis {
    Axis XP = rad -> new Quaternionf().rotationX(rad);
    Axis ZP = rad -> new Quaternionf().rotationZ(rad);

    Quaternionf rotation(float rad);

    default Quaternionf rotationDegrees(float deg) { return rotation((float) Math.toRadians(deg)); }
}
