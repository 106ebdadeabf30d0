/*
 * Holds one static, client-wide map from entity id to that entity's cast line, shared by every
 * caller of lines(). active() reports whether the current local player's id has an entry, and it
 * is false while no player is set.
 */
package com.brarano.client;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.client.Minecraft;

/** 客户端渔线状态:实体 id→抛出的渔线。 */
public final class ClientLineState {
    /** 一条抛出的渔线。 */
    public static final class Line {
        /** 平滑后的张力 0..1。 */
        public float smoothTension;
    }

    private static final Int2ObjectMap<Line> LINES = new Int2ObjectOpenHashMap<>();

    private ClientLineState() {}

    public static Int2ObjectMap<Line> lines() {
        return LINES;
    }

    /** 本地玩家是否已抛线。 */
    public static boolean active() {
        Minecraft mc = Minecraft.getInstance();
        return mc.player != null && LINES.containsKey(mc.player.getId());
    }
}
