/*
 * Rod item carrying the RodType whose jsonKey keys its models. castPower and FULL_CHARGE_TICKS
 * turn the number of ticks use is held into a charge.
 */
package com.brarano.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** 钓竿物品。 */
public class RodItem extends Item {
    /** 竿型;jsonKey 为模型键。 */
    public record RodType(String jsonKey) {}

    /** 满蓄力所需 tick。 */
    public static final int FULL_CHARGE_TICKS = 20;

    private final RodType rodType;

    public RodItem(RodType rodType) {
        this.rodType = rodType;
    }

    public RodType rodType() {
        return rodType;
    }

    /** 蓄力 0..1,线性增长,满蓄力封顶。 */
    public static float castPower(int usedTicks) {
        // 10 ticks gives 0.5, and 20 or more gives 1. There is no lower clamp, so negative ticks
        // give a negative value.
        return Math.min(usedTicks / (float) FULL_CHARGE_TICKS, 1f);
    }

    /** 与弓一样长,时长减剩余 tick 即已按住的 tick。 */
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        return 72000;
    }
}
