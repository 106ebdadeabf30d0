// Stand-in for Minecraft's VillagerTrades.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.*;

public class VillagerTrades {
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> TRADES = new HashMap<>();
    /**
     * No getOffer method here, unlike Minecraft's ItemListing.
     */
    public interface ItemListing {}
}
