/*
 * Runs the mod end to end through StandInLauncher. Each call of run is one server start with fresh
 * static state but the same @TempDir world folder; it is fed a console script and returns what the
 * server printed. Most tests compare that printed text, while the last test calls the drop helper
 * directly.
 */
package com.ixrorel.achievement_multiplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ixrorel.achievement_multiplier.events.DropMultiplierEvents;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.StandInLauncher;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Drives the mod through the stand-in server, as Fabric loads it, and reads what it prints.
class AchievementMultiplierTest {
    static final String CHAT = "[chat] Steve: [Achievement Multiplier] Your drop multiplier is now ×";
    static final String BAR = "[action bar] Steve: [Achievement Multiplier] Drops ×";

    @TempDir
    Path world;

    String run(String... commands) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Each run declares mine_stone (needs get), smelt_iron (needs ingot and block) and the
        // charcoal recipe (needs has_log), joins Steve, then runs the given commands; the end of
        // input stops the server.
        System.setIn(new ByteArrayInputStream(("advancement story/mine_stone get\nadvancement story/smelt_iron ingot block\n"
                + "advancement recipes/misc/charcoal has_log\njoin Steve\n" + String.join("\n", commands)).getBytes("UTF-8")));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        StandInLauncher.main(new String[] {world.toString()});
        System.setOut(out);
        return printed.toString("UTF-8").replace("AdvancementEvents registered (via mixin)\n", "");
    }

    @Test
    void completingListedAdvancementRaisesMultiplier() throws Exception {
        // The charcoal grant and the half-done smelt_iron print nothing; mine_stone then gives ×2,
        // and finishing smelt_iron gives ×3.
        assertEquals(CHAT + "2!\n" + CHAT + "3!\n", run("grant Steve recipes/misc/charcoal has_log",
                "grant Steve story/smelt_iron ingot", "grant Steve story/mine_stone get", "grant Steve story/smelt_iron block"));
    }

    @Test
    void breakingBlockDropsFreshDropsNTimes() throws Exception {
        // At ×1 there is one stone and no notice; at ×2 the block's own stone gets one copy and a
        // Drops ×2 notice.
        assertEquals("item entity: stone x1\n" + CHAT + "2!\nitem entity: stone x1\nitem entity: stone x1\n" + BAR + "2 active!\n",
                run("break Steve stone 1", "grant Steve story/mine_stone get", "break Steve stone 1"));
    }

    @Test
    void killingMobDropsLootNTimes() throws Exception {
        // Each loot stack is repeated right after itself, while the player victim Alex is expected
        // to drop its diamond only once.
        assertEquals(CHAT + "2!\n" + "item entity: rotten_flesh x2\n".repeat(2) + "item entity: bone x1\n".repeat(2) + "item entity: diamond x1\n",
                run("grant Steve story/mine_stone get", "kill Steve rotten_flesh 2; kill Steve bone 1", "kill Steve diamond 1 Alex"));
    }

    @Test
    void joiningAfterRestartRebuildsMultiplier() throws Exception {
        run("grant Steve story/mine_stone get", "grant Steve story/smelt_iron ingot", "grant Steve recipes/misc/charcoal has_log");
        // After the restart, the saved criteria are expected to rebuild ×2 silently on join, since
        // smelt_iron is still unfinished.
        assertEquals("item entity: stone x1\nitem entity: stone x1\n" + BAR + "2 active!\n", run("break Steve stone 1"));
    }

    @Test
    void multiplyDropsCapsAtMaxCountAndKeepsListAtOne() throws Exception {
        class_3222 player = new class_3222("Alex", world, List.of());
        List<class_1799> drops = List.of(new class_1799("ender_pearl", 5, 16), new class_1799("stone", 5, 64));
        // These classes come from the test's own loader, not the launcher's woven one, so Alex is
        // expected at ×1 and the same list object is returned.
        assertSame(drops, DropMultiplierEvents.multiplyDrops(drops, player));
        ModStats.setMultiplier(player, 4);
        // At ×4, 5 pearls would make 20 but are capped at 16; 5 stone make 20, which is under 64.
        assertEquals("[ender_pearl x16, stone x20]", DropMultiplierEvents.multiplyDrops(drops, player).toString());
    }
}
