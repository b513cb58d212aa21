/*
 * After a player breaks a block, shows that player's multiplier on the action bar when it is above
 * 1. It only reads ModStats and changes no drops.
 */
package com.ixrorel.achievement_multiplier.events;

import com.ixrorel.achievement_multiplier.ModStats;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class BlockEvents {
    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // ModStats takes a class_3222, so any other player type is skipped.
            if (!(player instanceof class_3222 serverPlayer)) return;

            int multiplier = ModStats.getMultiplier(serverPlayer);
            if (multiplier > 1) {
                serverPlayer.method_7353(class_2561.method_43470("§b[Achievement Multiplier] Drops ×" + multiplier + " active!"), true); // actionbar
            }
        });
    }
}
