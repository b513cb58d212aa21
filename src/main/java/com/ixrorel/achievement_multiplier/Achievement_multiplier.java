/*
 * Mod entrypoint that calls each event class's register hook, then keeps the drop multiplier in
 * step with advancements when a player joins. On join it counts the advancements whose id string
 * is in ModConstants.VALID_ADVANCEMENTS and whose progress passes method_740. It then overwrites
 * the player's ModStats entry with that count plus one. PlayerAdvancementMixin raises the same
 * entry during play.
 */
package com.ixrorel.achievement_multiplier;

import com.ixrorel.achievement_multiplier.events.BlockEvents;
import com.ixrorel.achievement_multiplier.events.CombatEvents;
import com.ixrorel.achievement_multiplier.events.AdvancementEvents;
import com.ixrorel.achievement_multiplier.events.DropMultiplierEvents;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_167;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

public class Achievement_multiplier implements ModInitializer {
    public static final String MOD_ID = "achievement_multiplier";
    /**
     * Builds an identifier under MOD_ID from the given path.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        BlockEvents.register();
        CombatEvents.register();
        AdvancementEvents.register();
        DropMultiplierEvents.register();

        // Rebuild the multiplier on join from the player's completed advancements
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;

            int count = 0;
            // Walks every advancement from the server. The id filter runs first, so progress is
            // looked up only for listed advancements.
            for (class_8779 advancement : server.method_3851().method_12893()) {
                String advId = advancement.comp_1919().toString();
                if (!ModConstants.VALID_ADVANCEMENTS.contains(advId)) continue;

                class_167 progress = player.method_14236().method_12882(advancement);
                if (progress.method_740()) count++;
            }

            // The +1 keeps a player with no qualifying advancements at the base of 1; three
            // completed gives 4.
            ModStats.setMultiplier(player, count + 1);
        });
    }
}
