/*
 * Plays the client once for an assembled feeder rod. The rod goes into a local player's main hand,
 * and that player becomes the client's current player. A cast line with smoothed tension 0.5 is
 * then recorded under the player's id, and RodItemRenderer draws the rod in three display
 * contexts. Last, fisherman trades are registered for levels 1 and 2, and the program prints what
 * VillagerTrades.TRADES holds for that profession.
 */
package com.brarano.example;

import static net.minecraft.world.item.ItemDisplayContext.*;

import com.brarano.client.ClientLineState;
import com.brarano.client.RodItemRenderer;
import com.brarano.component.ComponentSlot;
import com.brarano.item.*;
import com.brarano.platform.VillagerTradeRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.ItemStack;

/** 示例:扮演游戏客户端,绘制装好的钓竿并注册村民交易。 */
public final class Example {
    private Example() {}

    /**
     * A listing that carries only a name, so the printed trade arrays show each sale through the
     * record's own toString.
     */
    private record Sale(String item) implements VillagerTrades.ItemListing {}

    /** 装好渔轮、渔线、钓组的 feeder 钓竿。 */
    public static ItemStack assembledRod() {
        ItemStack rod = new ItemStack(new RodItem(new RodItem.RodType("feeder")));
        RodData.put(rod, ComponentSlot.REEL, new ItemStack(new ReelItem(2000)));
        RodData.put(rod, ComponentSlot.LINE, new ItemStack(new LineItem("mono")));
        RodData.put(rod, ComponentSlot.RIG, new ItemStack(new RigItem("method")));
        return rod;
    }

    public static void main(String[] args) {
        LocalPlayer player = new LocalPlayer();
        player.mainHand = assembledRod();
        // Set this before rendering, because ClientLineState.active() stays false while the client
        // has no current player.
        Minecraft.getInstance().player = player;
        var line = new ClientLineState.Line();
        line.smoothTension = 0.5f;
        ClientLineState.lines().put(player.getId(), line);
        for (var ctx : List.of(GUI, FIXED, FIRST_PERSON_RIGHT_HAND)) {
            System.out.println(ctx + ":");
            RodItemRenderer.get().renderByItem(player.mainHand, ctx, new PoseStack(), null, 0, 0);
        }
        var fisherman = new VillagerProfession("fisherman");
        // The key array and the list array pair by index, so level 1 gets the bamboo rod sale and
        // level 2 gets the feeder rod and reel sales.
        VillagerTradeRegistry.register(() -> fisherman, new Int2ObjectOpenHashMap<>(new int[]{1, 2},
                new List[]{List.of(new Sale("bamboo rod")), List.of(new Sale("feeder rod"), new Sale("reel"))}));
        VillagerTrades.TRADES.get(fisherman).forEach((level, sales) -> System.out.println("level " + level + ": " + List.of(sales)));
    }
}
