/*
 * Part item storing only the line type string given at construction, such as "mono" in the example
 * rod.
 */
package com.brarano.item;

import net.minecraft.world.item.Item;

/** 渔线子件。 */
public class LineItem extends Item {
    private final String lineType;

    public LineItem(String lineType) {
        this.lineType = lineType;
    }

    public String lineType() {
        return lineType;
    }
}
