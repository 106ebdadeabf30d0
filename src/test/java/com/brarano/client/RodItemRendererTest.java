/*
 * Tests RodItemRenderer through standard output, where the stub ItemRenderer prints each drawn
 * model and its translation. draw() captures one context and strips the brarano:item/ prefix, and
 * names() keeps just the model names. Each test instance holds the example rod in its player's
 * main hand. restore() resets stdout, the client player, the line map and the renderer switches,
 * because these statics outlive a single test.
 */
package com.brarano.client;

import static com.brarano.client.RodItemRenderer.*;
import static net.minecraft.world.item.ItemDisplayContext.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brarano.example.Example;
import com.brarano.item.RodItem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

class RodItemRendererTest {
    final PrintStream out = System.out;
    final ItemStack rod = Example.assembledRod();
    final LocalPlayer player = new LocalPlayer();

    {
        player.mainHand = rod;
        Minecraft.getInstance().player = player;
    }

    @AfterEach
    void restore() {
        System.setOut(out);
        Minecraft.getInstance().player = null;
        ClientLineState.lines().clear();
        FORCE_BEND = -1;
        BLANK_3D = false;
    }

    String draw(ItemDisplayContext ctx) {
        var drawn = new ByteArrayOutputStream();
        System.setOut(new PrintStream(drawn));
        get().renderByItem(rod, ctx, new PoseStack(), null, 0, 0);
        return drawn.toString().replace("brarano:item/", "");
    }

    String names(ItemDisplayContext ctx) {
        return draw(ctx).replaceAll(" at .*\n", " ").trim();
    }

    void lineOut(float tension) {
        var line = new ClientLineState.Line();
        line.smoothTension = tension;
        ClientLineState.lines().put(player.getId(), line);
    }

    @Test
    void drawsLayersAlongZWithGenericAndMirroredFallbacks() {
        // Generic reel, line and rig models are expected instead of reel_2000, line_mono and
        // rig_method, with each layer 0.012 further along z, from 0.500 to 0.536.
        assertEquals("""
                blank_feeder at 0.500 0.500 0.500
                reel at 0.500 0.500 0.512
                line at 0.500 0.500 0.524
                rig at 0.500 0.500 0.536
                """, draw(GUI));
    }

    @Test
    void hidesTackleInFramesAndInHandWhileLineIsOut() {
        // Item frames show only the blank and the reel. With a line out, the right hand shows the
        // mirrored reel without line or rig, while the GUI still shows all four.
        assertEquals("blank_feeder reel", names(FIXED));
        lineOut(0f);
        assertEquals("blank_feeder reel_mirrored", names(FIRST_PERSON_RIGHT_HAND));
        assertEquals("blank_feeder reel line rig", names(GUI));
    }

    @Test
    void heldRodBendsByTensionBucket() {
        // Tension-to-bucket pairs: 0.06 stays straight, 0.07 already gives 1, 0.5 gives 3, and
        // anything from 1 up caps at 6.
        float[][] bucketAt = {{0.06f, 0}, {0.07f, 1}, {0.5f, 3}, {1f, 6}, {1.5f, 6}};
        for (float[] c : bucketAt) {
            lineOut(c[0]);
            assertEquals((int) c[1], liveBend());
        }
        assertTrue(names(FIRST_PERSON_RIGHT_HAND).startsWith("blank_feeder_bend_6 "));
        // The last line out has tension 1.5, yet with an empty main hand the third-person draw
        // keeps the straight blank.
        player.mainHand = ItemStack.EMPTY;
        assertTrue(names(THIRD_PERSON_RIGHT_HAND).startsWith("blank_feeder "));
        // A forced bend of 9, above the range, reads as tension 1 and still draws bucket 6, even
        // in the GUI.
        FORCE_BEND = 9;
        assertEquals(1f, liveTension());
        assertTrue(names(GUI).startsWith("blank_feeder_bend_6 "));
    }

    @Test
    void segmentedBlankDrawsChainInHandOnly() {
        BLANK_3D = true;
        assertEquals("0 1 2 3 4 reel_mirrored line rig", names(THIRD_PERSON_LEFT_HAND).replace("blank_feeder_segment_", ""));
        assertTrue(names(GUI).startsWith("blank_feeder "));
    }

    @Test
    void chargeTiltsBackAndSwingForward() {
        assertEquals(0f, RodItem.castPower(0));
        assertEquals(1f, RodItem.castPower(RodItem.FULL_CHARGE_TICKS * 3));
        assertEquals(0f, RodHandTransform.castPitch(0f, 0f));
        String rest = draw(FIRST_PERSON_RIGHT_HAND);
        player.useItem = rod;
        // Held ticks are duration minus remaining, 72000 − 71980 = 20, which equals
        // FULL_CHARGE_TICKS.
        player.useItemRemainingTicks = rod.getUseDuration(player) - RodItem.FULL_CHARGE_TICKS;
        assertNotEquals(rest, draw(FIRST_PERSON_RIGHT_HAND));
        // castPitch(1, 0.5) is 30 − 30 = 0, the same pitch as at rest, so a half swing is expected
        // to draw as at rest.
        player.attackAnim = 0.5f;
        assertEquals(rest, draw(FIRST_PERSON_RIGHT_HAND));
    }
}
