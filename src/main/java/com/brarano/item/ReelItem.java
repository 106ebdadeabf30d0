/*
 * Part item storing only the integer size given at construction, such as 2000 in the example rod.
 */
package com.brarano.item;

import net.minecraft.world.item.Item;

/** 渔轮子件。 */
public class ReelItem extends Item {
    private final int size;

    public ReelItem(int size) {
        this.size = size;
    }

    public int size() {
        return size;
    }
}
