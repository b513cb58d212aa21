package com.ixrorel.achievement_multiplier;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

/**
 * Multipliers live in a static in-memory map, so they are lost on restart and rebuilt when each
 * player joins.
 */
public class ModStats {
    // Stores drop multipliers per player, keyed by their UUID.
    private static final Map<UUID, Integer> playerMultipliers = new HashMap<>();

    /**
     * Retrieves the current drop multiplier for a given player.
     * If no value is set, defaults to 1.
     */
    public static int getMultiplier(class_3222 player) {
        // A missing entry reads as 1, the neutral value at which no drops are copied.
        return playerMultipliers.getOrDefault(player.method_5667(), 1);
    }

    /**
     * Sets the drop multiplier for a given player.
     */
    public static void setMultiplier(class_3222 player, int value) {
        playerMultipliers.put(player.method_5667(), value);
    }

    /**
     * Increments the player's drop multiplier by +1.
     */
    public static void incrementMultiplier(class_3222 player) {
        int current = getMultiplier(player);
        setMultiplier(player, current + 1);
    }

    /**
     * Removes the stored multiplier entry for a player.
     */
    public static void remove(UUID uuid) {
        // After removal the player reads as 1 until a value is set again.
        playerMultipliers.remove(uuid);
    }
}
