// Stand-in for Fabric API's TradeOfferHelper: appends to VillagerTrades.TRADES.
package net.fabricmc.fabric.api.object.builder.v1.trade;

import it.unimi.dsi.fastutil.ints.Int2ObjectAVLTreeMap;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;

public class TradeOfferHelper {
    public static void registerVillagerOffers(VillagerProfession profession, int level, Consumer<List<ItemListing>> factories) {
        var byLevel = VillagerTrades.TRADES.computeIfAbsent(profession, p -> new Int2ObjectAVLTreeMap<>());
        var listings = new ArrayList<>(List.of(byLevel.getOrDefault(level, new ItemListing[0])));
        // Here the consumer sees existing offers; Fabric passes an empty list.
        factories.accept(listings);
        byLevel.put(level, listings.toArray(ItemListing[]::new));
    }
}
