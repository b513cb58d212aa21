package com.ixrorel.achievement_multiplier.events;

/**
 * Registers nothing; multiplier increases happen in PlayerAdvancementMixin.
 */
public class AdvancementEvents {
    public static void register() {
        System.out.println("AdvancementEvents registered (via mixin)");
        // Advancement updates are handled by a mixin
    }
}
