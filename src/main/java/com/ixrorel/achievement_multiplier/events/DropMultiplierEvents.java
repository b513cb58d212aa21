/*
 * Holds an empty register hook and a helper that scales a list of stacks by the player's
 * multiplier.
 */
package com.ixrorel.achievement_multiplier.events;

import com.ixrorel.achievement_multiplier.ModStats;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class DropMultiplierEvents {
    public static void register() {
        // No-op
    }

    /**
     * Returns new copies and leaves the input stacks unchanged. With multiplier 3, a stack of 5
     * becomes 15, capped at that stack's method_7914 value.
     */
    public static List<class_1799> multiplyDrops(List<class_1799> original, class_3222 player) {
        int multiplier = ModStats.getMultiplier(player);
        // At 1 or below, the input list itself is returned rather than a copy.
        if (multiplier <= 1) return original;

        List<class_1799> result = new ArrayList<>();
        for (class_1799 stack : original) {
            class_1799 copy = stack.method_7972();
            int newCount = Math.min(stack.method_7947() * multiplier, stack.method_7914());
            copy.method_7939(newCount);
            result.add(copy);
        }
        return result;
    }
}
