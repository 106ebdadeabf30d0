/*
 * Part item storing only the rig type string given at construction, such as "method" in the
 * example rod.
 */
package com.brarano.item;

import net.minecraft.world.item.Item;

/** 钓组子件。 */
public class RigItem extends Item {
    private final String rigType;

    public RigItem(String rigType) {
        this.rigType = rigType;
    }

    public String rigType() {
        return rigType;
    }
}
