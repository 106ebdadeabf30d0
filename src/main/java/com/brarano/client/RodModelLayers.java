/*
 * Builds every rod model location in namespace brarano under the path prefix item/, so
 * blank("feeder") gives brarano:item/blank_feeder. Part models come in a specific form keyed by
 * size or type, such as reel(2000) giving item/reel_2000, and in a generic form with no suffix.
 */
package com.brarano.client;

import net.minecraft.resources.ResourceLocation;

/** 钓竿各层的模型位置(brarano:item/...)。 */
public final class RodModelLayers {
    private RodModelLayers() {}

    private static ResourceLocation item(String path) {
        return ResourceLocation.fromNamespaceAndPath("brarano", "item/" + path);
    }

    public static ResourceLocation blank(String key) {
        return item("blank_" + key);
    }

    /** 弯度档竿身;0 档为 null,直竿用 {@link #blank(String)}。 */
    public static ResourceLocation blank(String key, int bend) {
        // Bend 0 yields null, so callers must fall back to the straight blank; bend 3 on feeder
        // gives item/blank_feeder_bend_3.
        return bend == 0 ? null : item("blank_" + key + "_bend_" + bend);
    }

    public static ResourceLocation segment(String key, int i) {
        return item("blank_" + key + "_segment_" + i);
    }

    public static ResourceLocation reel(int size) {
        return item("reel_" + size);
    }

    public static ResourceLocation reelGeneric() {
        return item("reel");
    }

    public static ResourceLocation line(String type) {
        return item("line_" + type);
    }

    public static ResourceLocation lineGeneric() {
        return item("line");
    }

    public static ResourceLocation rig(String type) {
        return item("rig_" + type);
    }

    public static ResourceLocation rigGeneric() {
        return item("rig");
    }

    /** 镜像(手持)变体。 */
    public static ResourceLocation mirror(ResourceLocation loc) {
        // Only the path changes, so brarano:item/reel becomes brarano:item/reel_mirrored.
        return loc.withSuffix("_mirrored");
    }
}
