/*
 * Renders a fishing rod item as stacked sub-models: the blank, then the reel, line and rig read
 * from the stack's component slots. Each model is looked up through resolve, which prefers a
 * mirrored variant in hand contexts and falls back to a generic model. renderByItem pushes one
 * pose for the whole item, applies the first-person cast pitch and the hand transform, then passes
 * a rising layer index through draw so each part sits slightly further along z. Bend bucket and
 * tension come from the local player's ClientLineState line, or from FORCE_BEND when it is 0 or
 * more.
 */
package com.brarano.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.brarano.client.platform.ClientPlatform;
import com.brarano.component.ComponentSlot;
import com.brarano.item.LineItem;
import com.brarano.item.ReelItem;
import com.brarano.item.RigItem;
import com.brarano.item.RodData;
import com.brarano.item.RodItem;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * 钓竿 3D 拼装渲染器。
 *
 * <p>职责:<b>按 {@link ComponentSlot} 叠加子件</b>——竿身、渔轮、渔线、钓组各是一件独立的 item model,
 * 逐层绘制,各层沿本地 z 轴错开,避免多件同区域 z-fight。
 */
public final class RodItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Created on the first call to get and reused for every later call.
     */
    private static RodItemRenderer instance;

    /** 全局共享实例(懒加载)。 */
    public static RodItemRenderer get() {
        if (instance == null) {
            Minecraft mc = Minecraft.getInstance();
            instance = new RodItemRenderer(mc.getBlockEntityRenderDispatcher(), mc.getEntityModels());
        }
        return instance;
    }

    public RodItemRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet models) {
        super(dispatcher, models);
    }

    /**
     * 调试用强制弯度:-1=跟随实时张力;0..6=强制弯度档。
     */
    public static int FORCE_BEND = -1;
    /** 弯度分桶数。 */
    public static final int BEND_BUCKETS = 6;

    /**
     * <b>逐弯度档尖端偏移</b>:{@code TIP_BEND_OFFSET[bend] = {nx, ny}}(blocks)。{@code bend=0}=直竿不偏移。
     */
    public static final float[][] TIP_BEND_OFFSET = new float[BEND_BUCKETS + 1][];
    static {
        // Every bucket starts at zero offset so index 0 stays {0, 0}; the next loop overwrites
        // buckets 1..6 with the six tuned entries.
        for (int b = 0; b <= BEND_BUCKETS; b++) {
            TIP_BEND_OFFSET[b] = new float[]{0.0f, 0.0f};
        }
        float[][] tuned = {
            {0.043f, -0.060f}, {0.045f, -0.10f}, {0.047f, -0.13f}, {0.045f, -0.20f}, {0.060f, -0.25f}, {0.060f, -0.30f},
        };
        for (int b = 1; b <= BEND_BUCKETS; b++) TIP_BEND_OFFSET[b] = tuned[b - 1];
    }

    /**
     * <b>实验开关</b>:手持时竿身改为分段 3D 模型,由渲染器逐关节旋转弯折。<b>默认关闭</b>(关闭时画整体竿身模型)。
     */
    public static boolean BLANK_3D = false;
    /** 各竿型关节 x 像素(BLANK_3D 用)。 */
    private static final Map<String, float[]> BLANK_JOINTS_X = Map.of(
        "feeder", new float[]{14.0f, 3.0f, -5.0f, -10.0f});
    /** 弯段旋转轴 y(像素)。 */
    private static final float BLANK_AXIS_Y = 10.5f;
    /** 弯段旋转轴 z(像素)。 */
    private static final float BLANK_AXIS_Z = 8.5f;
    /** 各关节分得的弯角份额(合计 1)。 */
    private static final float[] JOINT_SHARE = {0.10f, 0.20f, 0.30f, 0.40f};

    /** 满张力时的总弯角(度)。 */
    public static float MAX_BEND_DEG = 80f;

    /** 当前渲染张力 0..1(强制弯度时按档换算)。 */
    public static float liveTension() {
        // FORCE_BEND is capped at BEND_BUCKETS, so 3 gives 3/6 = 0.5 and 9 gives 6/6 = 1.0.
        if (FORCE_BEND >= 0) return Math.min(FORCE_BEND, BEND_BUCKETS) / (float) BEND_BUCKETS;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return 0f;
        ClientLineState.Line l = ClientLineState.lines().get(mc.player.getId());
        // With no line for this player the tension is 0; otherwise smoothTension is clamped into
        // 0..1.
        return l == null ? 0f : Mth.clamp(l.smoothTension, 0f, 1f);
    }

    /** 当前竿身弯度档 0..6(BEND_BUCKETS)。张力不超过 0.06 时不弯=0。 */
    public static int liveBend() {
        if (FORCE_BEND >= 0) return Math.min(FORCE_BEND, BEND_BUCKETS);
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return 0;
        ClientLineState.Line l = ClientLineState.lines().get(mc.player.getId());
        if (l == null) return 0;
        float t = l.smoothTension;
        if (t <= 0.06f) return 0;
        // Tension above 0.06 is rescaled over the remaining 0.94 and rounded up: t = 0.3 gives
        // 0.24/0.94*6 ≈ 1.53, so bucket 2. The clamp keeps values just above 0.06 at 1 and values
        // of t above 1 at 6.
        return Mth.clamp((int) Math.ceil((t - 0.06f) / 0.94f * BEND_BUCKETS), 1, BEND_BUCKETS);
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext ctx, PoseStack pose,
                             MultiBufferSource buffers, int light, int overlay) {
        Minecraft mc = Minecraft.getInstance();
        ModelManager mm = mc.getModelManager();
        ItemRenderer ir = mc.getItemRenderer();
        BakedModel missing = mm.getMissingModel();
        // Stacks whose item is not a RodItem use the "bamboo" key.
        String rodKey = stack.getItem() instanceof RodItem r ? r.rodType().jsonKey() : "bamboo";
        boolean mir = mirrored(ctx);

        // 3D 竿身(BLANK_3D):手持 → chainRoot(分段链根段);否则 → null → 画整体竿身模型。
        float[] joints = BLANK_3D && mir ? BLANK_JOINTS_X.get(rodKey) : null;
        // chainRoot is non-null only when BLANK_3D is on, the context is a hand, a joint table
        // exists for this rod key and segment 0 resolves; otherwise the single blank model is
        // drawn.
        BakedModel chainRoot = joints == null ? null : resolve(mm, missing, mir, RodModelLayers.segment(rodKey, 0));

        pose.pushPose();
        // Moves the origin to the centre of the item's unit space; every part is drawn inside this
        // push and popped at the end.
        pose.translate(0.5, 0.5, 0.5);
        // 第 1 人称叠加抛竿俯仰。
        applyCastAnim(pose, ctx);
        RodHandTransform.apply(pose, ctx, chainRoot != null); // 手持变换;分段链时传 true
        // 强制弯度或手持时才取实时弯度与张力。
        int bend = 0; float tension = 0f;
        // Live values are read only when forced, or in a hand context where the stack is rendered
        // in first person or is the very same object as the local player's main or off-hand item.
        // Any other stack, such as one held by another entity, renders with bend 0 and tension 0.
        if (FORCE_BEND >= 0 || (mir && mc.player != null && (ctx.firstPerson()
                || stack == mc.player.getMainHandItem() || stack == mc.player.getOffhandItem()))) {
            bend = liveBend();
            tension = liveTension();
        }
        int layer = 0;
        if (chainRoot != null) {
            // The whole bent chain takes a single layer index.
            layer = drawBentBlank(ir, chainRoot, joints, tension, rodKey, stack, pose, buffers, light, overlay, layer, mm, missing, mir);
        } else {
            // Tries the model for the current bend bucket first, then the plain blank.
            layer = draw(ir, resolve(mm, missing, mir, RodModelLayers.blank(rodKey, bend), RodModelLayers.blank(rodKey)),
                    stack, ctx, pose, buffers, light, overlay, layer);
        }
        ItemStack reel = RodData.get(stack, ComponentSlot.REEL);
        // The reel uses the model for its size, falling back to the generic reel.
        if (reel.getItem() instanceof ReelItem ri)
            layer = draw(ir, resolve(mm, missing, mir, RodModelLayers.reel(ri.size()), RodModelLayers.reelGeneric()),
                    stack, ctx, pose, buffers, light, overlay, layer);
        // Line and rig are drawn only where showTackle allows, so they disappear in item frames
        // and while a cast is active.
        if (showTackle(ctx)) {
            ItemStack line = RodData.get(stack, ComponentSlot.LINE);
            if (line.getItem() instanceof LineItem li)
                layer = draw(ir, resolve(mm, missing, mir, RodModelLayers.line(li.lineType()), RodModelLayers.lineGeneric()),
                        stack, ctx, pose, buffers, light, overlay, layer);
            ItemStack rig = RodData.get(stack, ComponentSlot.RIG);
            if (rig.getItem() instanceof RigItem rg) {
                layer = draw(ir, resolve(mm, missing, mir, RodModelLayers.rig(rg.rigType()), RodModelLayers.rigGeneric()),
                        stack, ctx, pose, buffers, light, overlay, layer);
            }
        }
        pose.popPose();
    }

    /**
     * 第 1 人称抛竿俯仰:由蓄力进度与挥动进度经 {@code RodHandTransform.castPitch} 合成,绕本地 X 轴旋转。
     */
    private static void applyCastAnim(PoseStack pose, ItemDisplayContext ctx) {
        // Pitch applies only to first-person contexts.
        if (ctx != ItemDisplayContext.FIRST_PERSON_RIGHT_HAND && ctx != ItemDisplayContext.FIRST_PERSON_LEFT_HAND) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        // 蓄力进度(未在抛竿中且正在使用钓竿时)
        float chargePower = 0f;
        // Charge is counted only while a rod is being used and no line is out.
        if (mc.player.isUsingItem() && mc.player.getUseItem().getItem() instanceof RodItem && !ClientLineState.active()) {
            // Ticks held so far = full use duration minus remaining ticks.
            int used = mc.player.getUseItem().getUseDuration(mc.player) - mc.player.getUseItemRemainingTicks();
            chargePower = RodItem.castPower(used);
        }
        // 蓄力与挥动合成俯仰角,见 RodHandTransform
        float swing = mc.player.getAttackAnim(mc.getTimer().getGameTimeDeltaPartialTick(false));
        float pitch = RodHandTransform.castPitch(chargePower, swing);
        // A zero pitch skips the rotation entirely.
        if (pitch != 0f) pose.mulPose(Axis.XP.rotationDegrees(pitch));
    }

    /** 是否手持视角(手持时优先使用镜像模型)。 */
    private static boolean mirrored(ItemDisplayContext ctx) {
        return RodHandTransform.isHand(ctx);   // 判定单源 = RodHandTransform
    }

    /** 是否绘制渔具子件(渔线/钓组)。展示框中不画;手持时仅在未抛竿时画。 */
    private static boolean showTackle(ItemDisplayContext ctx) {
        return switch (ctx) {
            case GUI, GROUND, HEAD, NONE -> true;
            case FIXED -> false;
            // The default branch covers the hand contexts.
            default -> !ClientLineState.active(); // *_HAND: 抛竿中隐藏, 空闲显示
        };
    }

    /** 画一个(可空)model 子件,返回下一层索引。layer 沿本地 z 渐增,防 z-fight。 */
    private int draw(ItemRenderer ir, BakedModel model, ItemStack stack, ItemDisplayContext ctx,
                     PoseStack pose, MultiBufferSource buffers, int light, int overlay, int layer) {
        // A null model does not consume a layer index, so later parts move one step closer.
        if (model == null) return layer;
        pose.pushPose();
        // Each layer sits 0.012 blocks further along local z; layer 3 is offset 0.036.
        pose.translate(0f, 0f, layer * 0.012f);
        // Rendering with NONE leaves placement to the pose already built here.
        ir.render(stack, ItemDisplayContext.NONE, false, pose, buffers, light, overlay, model);
        pose.popPose();
        return layer + 1;
    }

    /**
     * 分段竿身:先画根段,再依次绕各关节累积旋转 {@code tension·MAX_BEND_DEG·share} 并画后一段。
     */
    private int drawBentBlank(ItemRenderer ir, BakedModel root, float[] jointsX, float tension,
                              String rodKey, ItemStack stack, PoseStack pose, MultiBufferSource buffers, int light, int overlay, int layer,
                              ModelManager mm, BakedModel missing, boolean mir) {
        pose.pushPose();
        // The root segment gets no z offset.
        ir.render(stack, ItemDisplayContext.NONE, false, pose, buffers, light, overlay, root);
        // The joint axis in pixels, converted to a block offset from the model centre.
        float jy = BLANK_AXIS_Y / 16f - 0.5f; float jz = BLANK_AXIS_Z / 16f - 0.5f;
        // The pose is not popped inside the loop, so each joint's rotation stacks on all earlier
        // ones. For the feeder table at tension 1 the joints add 8, 16, 24 and 32 degrees, 80 in
        // total at the tip.
        for (int i = 0; i < jointsX.length; i++) {
            // Joints beyond the share table reuse its last share.
            float share = JOINT_SHARE[Math.min(i, JOINT_SHARE.length - 1)];
            // Pixel x becomes a block offset from the centre: 14 px gives 14/16 - 0.5 = 0.375.
            float jx = jointsX[i] / 16f - 0.5f;
            float a = tension * MAX_BEND_DEG * share;
            // Translate, rotate, translate back turns the segment about the joint point rather
            // than the model origin.
            pose.translate(jx, jy, jz);
            pose.mulPose(Axis.ZP.rotationDegrees(a));                 // 绕关节 z 轴
            pose.translate(-jx, -jy, -jz);
            BakedModel seg = resolve(mm, missing, mir, RodModelLayers.segment(rodKey, i + 1));
            // A missing segment is skipped, but its rotation still carries over to the segments
            // after it.
            if (seg != null) ir.render(stack, ItemDisplayContext.NONE, false, pose, buffers, light, overlay, seg);
        }
        pose.popPose();
        return layer + 1;
    }

    /** 先试镜像变体(手持时),再回退原始件;都没有返回 null。 */
    private static BakedModel resolve(ModelManager mm, BakedModel missing,
                                      boolean mir, ResourceLocation... locs) {
        // Locations are tried in order and null entries skipped. For the blank this gives mirrored
        // bend model, bend model, mirrored plain, plain.
        for (ResourceLocation loc : locs) {
            if (loc == null) continue;
            if (mir) {
                BakedModel flipped = ClientPlatform.bakedModel(RodModelLayers.mirror(loc));
                // The missing model counts as not found.
                if (flipped != null && flipped != missing) return flipped;
            }
            BakedModel m = ClientPlatform.bakedModel(loc);
            if (m != null && m != missing) return m;
        }
        // Callers treat null as nothing to draw.
        return null;
    }
}
