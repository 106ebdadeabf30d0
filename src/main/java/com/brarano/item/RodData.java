/*
 * Keeps a rod's parts as an immutable slot-to-stack map in the PARTS component of the rod stack
 * itself. get reads that map with an empty-map and ItemStack.EMPTY fallback, and put replaces the
 * whole map with an updated copy.
 */
package com.brarano.item;

import com.brarano.component.ComponentSlot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

/** 钓竿上装配的子件,作为数据组件存于钓竿本身。 */
public final class RodData {
    /** 槽位→子件。 */
    public static final DataComponentType<Map<ComponentSlot, ItemStack>> PARTS = new DataComponentType<>();

    private RodData() {}

    /** 该槽位的子件;空槽为 {@link ItemStack#EMPTY}。 */
    public static ItemStack get(ItemStack rod, ComponentSlot slot) {
        return rod.getOrDefault(PARTS, Map.of()).getOrDefault(slot, ItemStack.EMPTY);
    }

    /** 把子件装入槽位(装配钓竿)。 */
    public static void put(ItemStack rod, ComponentSlot slot, ItemStack part) {
        // The stored map is immutable, so it is copied into a HashMap before the slot is changed.
        Map<ComponentSlot, ItemStack> parts = new HashMap<>(rod.getOrDefault(PARTS, Map.of()));
        parts.put(slot, part);
        // Map.copyOf keeps the stored map immutable and throws NullPointerException for a null
        // part, which leaves the old map in place.
        rod.set(PARTS, Map.copyOf(parts));
    }
}
