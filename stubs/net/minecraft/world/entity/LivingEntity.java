// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public class LivingEntity {
    public int id, useItemRemainingTicks;
    public ItemStack mainHand = ItemStack.EMPTY, offhand = ItemStack.EMPTY, useItem = ItemStack.EMPTY;
    public float attackAnim;
    public int getId() { return id; }
    public ItemStack getMainHandItem() { return mainHand; }
    public ItemStack getOffhandItem() { return offhand; }
    public boolean isUsingItem() { return useItem != ItemStack.EMPTY; }
    public ItemStack getUseItem() { return useItem; }
    public int getUseItemRemainingTicks() { return useItemRemainingTicks; }
    /**
     * partialTick is ignored here; Minecraft's version interpolates between the previous and
     * current swing.
     */
    public float getAttackAnim(float partialTick) { return attackAnim; }
}
