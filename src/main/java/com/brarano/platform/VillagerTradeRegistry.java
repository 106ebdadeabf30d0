/*
 * Declares a platform hook that adds villager trades for one profession, keyed by trade level.
 */
package com.brarano.platform;

import dev.architectury.injectables.annotations.ExpectPlatform;
import dev.architectury.registry.registries.RegistrySupplier;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;

/**
 * 村民交易注册。按职业注册一个 level→交易列表 的 {@link Int2ObjectMap};具体实现由各平台提供。
 */
public final class VillagerTradeRegistry {
    private VillagerTradeRegistry() {}

    @ExpectPlatform
    public static void register(RegistrySupplier<VillagerProfession> profession, Int2ObjectMap<List<VillagerTrades.ItemListing>> tradesByLevel) {
        // Reached only if no platform implementation replaced this body.
        throw new AssertionError();
    }
}
