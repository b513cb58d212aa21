/*
 * Injects at the end of class_2248.method_9511 to add extra block drops for a player whose
 * multiplier is above 1. It looks for item entities whose field_6012 is 0 inside the block's box
 * grown by 1 on every side. For each one it spawns multiplier−1 copies of its stack at the block's
 * center. It runs only when the entity is a class_3222 and the world is a class_3218.
 */
package com.ixrorel.achievement_multiplier.mixin;

import com.ixrorel.achievement_multiplier.ModStats;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public class BlockDropsMixin {
    @Inject(
            method = "method_9511",
            at = @At("TAIL")
    )
    private static void afterDropStacks(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity,
                                        class_1297 entity, class_1799 tool, CallbackInfo ci) {
        if (!(entity instanceof class_3222 player)) return;
        if (!(world instanceof class_3218 serverWorld)) return;

        // The multiplier belongs to the entity passed to the hook.
        int multiplier = ModStats.getMultiplier(player);
        // At 1, no copies are needed, so the world search is skipped.
        if (multiplier <= 1) return;

        // Find all freshly dropped items near the block
        List<class_1542> droppedItems = serverWorld.method_18023(
                class_1299.field_6052,
                new class_238(pos).method_1014(1.0),
                e -> e.field_6012 == 0 // only consider newly spawned ones
        );

        for (class_1542 itemEntity : droppedItems) {
            class_1799 original = itemEntity.method_6983();
            // Stacks for which method_7960 is true are skipped, so nothing is copied from them.
            if (original.method_7960()) continue;

            // The original item already counts once, so a multiplier of 3 runs i = 1 and 2 and
            // ends with three stacks in total.
            for (int i = 1; i < multiplier; i++) {
                serverWorld.method_8649(new class_1542(
                        serverWorld,
                        pos.method_10263() + 0.5,
                        pos.method_10264() + 0.5,
                        pos.method_10260() + 0.5,
                        original.method_7972()
                ));
            }
        }
    }
}
