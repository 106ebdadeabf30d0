/*
 * Appends each level's listings for a profession through Fabric's TradeOfferHelper, walking the
 * level entries in the map's own order.
 */
package com.brarano.platform.fabric;

import dev.architectury.registry.registries.RegistrySupplier;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;

/** {@code VillagerTradeRegistry} 的 Fabric 实现。 */
public final class VillagerTradeRegistryImpl {
    private VillagerTradeRegistryImpl() {}

    public static void register(RegistrySupplier<VillagerProfession> profession, Int2ObjectMap<List<VillagerTrades.ItemListing>> tradesByLevel) {
        // profession.get() runs once per level at registration time, so the supplier must already
        // resolve. Calling register twice adds the same listings twice.
        tradesByLevel.forEach((level, listings) ->
                TradeOfferHelper.registerVillagerOffers(profession.get(), level, factories -> factories.addAll(listings)));
    }
}
