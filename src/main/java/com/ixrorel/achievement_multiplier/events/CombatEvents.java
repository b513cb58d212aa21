package com.ixrorel.achievement_multiplier.events;

/**
 * Registration hook for combat events that registers nothing, though onInitialize still calls it.
 */
public class CombatEvents {
    public static void register() {
    }
}
