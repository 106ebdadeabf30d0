/*
 * Registers the same two-level fisherman map twice and expects each level's array to hold its
 * listing twice, in order. This shows that registration appends to what TRADES already holds.
 */
package com.brarano.platform;

import static org.junit.jupiter.api.Assertions.*;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.List;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import org.junit.jupiter.api.Test;

class VillagerTradeRegistryTest {
    @Test
    void addsEachLevelAfterListingsAlreadyThere() {
        var fisherman = new VillagerProfession("fisherman");
        ItemListing a = new ItemListing() {}, b = new ItemListing() {};
        // Keys and lists pair by index: level 1 gets [a] and level 2 gets [b].
        var trades = new Int2ObjectOpenHashMap<List<ItemListing>>(new int[]{1, 2}, new List[]{List.of(a), List.of(b)});
        VillagerTradeRegistry.register(() -> fisherman, trades);
        VillagerTradeRegistry.register(() -> fisherman, trades);
        assertArrayEquals(new ItemListing[]{a, a}, VillagerTrades.TRADES.get(fisherman).get(1));
        assertArrayEquals(new ItemListing[]{b, b}, VillagerTrades.TRADES.get(fisherman).get(2));
    }
}
