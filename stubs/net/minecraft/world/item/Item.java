// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class Item {
    public int getUseDuration(ItemStack stack, LivingEntity user) { return 0; }
}
