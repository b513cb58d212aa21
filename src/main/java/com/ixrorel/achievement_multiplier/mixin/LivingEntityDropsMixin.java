/*
 * Wraps class_1309.method_16080 with two injections that share the earlierDrops field. The head
 * hook records item entities whose field_6012 is 0 inside the entity's box grown by 2. The tail
 * hook searches the same box and drops any entity already recorded, so only items spawned during
 * this call remain. For each remaining item it spawns multiplier−1 copies at that item's position.
 * This happens only when the entity is not a class_1657 and the damage source's method_5529 is a
 * class_3222 with a multiplier above 1. The head hook must run before the tail hook, because the
 * tail hook reads its list.
 */
package com.ixrorel.achievement_multiplier.mixin;

import com.ixrorel.achievement_multiplier.ModStats;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityDropsMixin {
    /**
     * Per-instance field, replaced at the start of each call and read at its end.
     */
    @Unique
    private List<class_1542> earlierDrops;

    // Items spawned earlier in this tick, such as other deaths' drops and their copies, are not this death's
    @Inject(
            method = "method_16080",
            at = @At("HEAD")
    )
    private void beforeDrop(class_3218 world, class_1282 damageSource, CallbackInfo ci) {
        // Runs before the early returns in afterDrop, and uses the same 2.0 growth as the later
        // search so the two lists cover the same area.
        earlierDrops = world.method_18023(class_1299.field_6052, ((class_1309)(Object)this).method_5829().method_1014(2.0), e -> e.field_6012 == 0);
    }

    @Inject(
            method = "method_16080",
            at = @At("TAIL")
    )
    private void afterDrop(class_3218 world, class_1282 damageSource, CallbackInfo ci) {
        class_1309 self = (class_1309)(Object)this;
        if (self instanceof class_1657) return; // a player's inventory is not loot
        // Only drops credited to a class_3222 through method_5529 are multiplied.
        if (!(damageSource.method_5529() instanceof class_3222 player)) return;

        int multiplier = ModStats.getMultiplier(player);
        // A multiplier of 1 gives no copies, so the search is skipped.
        if (multiplier <= 1) return;

        // Find freshly spawned items near the mob position
        List<class_1542> droppedItems = world.method_18023(
                class_1299.field_6052,
                self.method_5829().method_1014(2.0),
                e -> e.field_6012 == 0 && !earlierDrops.contains(e) // only consider this death's newly spawned ones
        );

        for (class_1542 itemEntity : droppedItems) {
            class_1799 original = itemEntity.method_6983();
            if (original.method_7960()) continue;

            // With multiplier 2, each new item gets one copy at its own coordinates, not at the
            // mob's center.
            for (int i = 1; i < multiplier; i++) {
                world.method_8649(new class_1542(
                        world,
                        itemEntity.method_23317(),
                        itemEntity.method_23318(),
                        itemEntity.method_23321(),
                        original.method_7972()
                ));
            }
        }
    }
}
