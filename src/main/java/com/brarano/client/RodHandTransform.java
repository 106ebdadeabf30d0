package com.brarano.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.world.item.ItemDisplayContext;

/** 手持钓竿的摆放与抛竿俯仰。 */
public final class RodHandTransform {
    private RodHandTransform() {}

    /** 是否手持视角(四个 *_HAND)。 */
    public static boolean isHand(ItemDisplayContext ctx) {
        return switch (ctx) {
            case FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND -> true;
            default -> false;
        };
    }

    /** 抛竿俯仰角(度):蓄力后仰,挥动前甩。 */
    public static float castPitch(float charge, float swing) {
        return charge * 30f - swing * 60f;
    }

    /** 手持时摆放钓竿,其他视角不变;分段链另有摆放。 */
    public static void apply(PoseStack pose, ItemDisplayContext ctx, boolean segmented) {
        if (!isHand(ctx)) return;
        // Left hands mirror the right hand across x; first person holds the rod lower and nearer.
        float side = ctx.name().contains("LEFT") ? -1f : 1f;
        pose.translate(side * 0.05f, ctx.firstPerson() ? 0.1f : 0.2f, ctx.firstPerson() ? -0.1f : 0.05f);
        // The segment models lie along x, so the chain is turned up along the grip.
        if (segmented) pose.mulPose(Axis.ZP.rotationDegrees(side * 45f));
    }
}
