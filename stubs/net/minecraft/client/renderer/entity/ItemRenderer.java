// Stand-in for Minecraft's ItemRenderer: prints each draw in place of the screen.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.*;
import org.joml.Matrix4f;

public class ItemRenderer {
    public void render(ItemStack stack, ItemDisplayContext ctx, boolean leftHand, PoseStack pose,
                       MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        // No display-context transform is applied here, unlike Minecraft's render.
        Matrix4f m = pose.last().pose();
        System.out.printf(java.util.Locale.ROOT, "%s at %.3f %.3f %.3f%n", model, m.m30(), m.m31(), m.m32());
    }
}
