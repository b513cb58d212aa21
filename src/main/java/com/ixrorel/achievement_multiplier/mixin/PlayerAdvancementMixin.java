/*
 * Runs after class_2985.method_12878 returns and raises the multiplier by one when a listed
 * advancement's progress passes method_740. It then tells the player the new value in chat. It
 * feeds the same ModStats entry that the join handler rebuilds.
 */
package com.ixrorel.achievement_multiplier.mixin;

import com.ixrorel.achievement_multiplier.ModConstants;
import com.ixrorel.achievement_multiplier.ModStats;

import net.minecraft.class_167;
import net.minecraft.class_2561;
import net.minecraft.class_2985;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2985.class)
public class PlayerAdvancementMixin {
    /**
     * Shadowed player field of the target class, read by the hook to find whose multiplier to
     * change.
     */
    @Shadow private class_3222 field_13391;

    @Inject(method = "method_12878", at = @At("TAIL"))
    private void onCriterionGranted(class_8779 advancement, String criterion, CallbackInfoReturnable<Boolean> cir) {
        // A false return value or a null player ends the hook before any lookup.
        if (!cir.getReturnValue() || field_13391 == null) return;

        String id = advancement.comp_1919().toString();
        if (!ModConstants.VALID_ADVANCEMENTS.contains(id)) return;

        class_167 progress = field_13391.method_14236().method_12882(advancement);
        if (!progress.method_740()) return; // only count fully completed advancements

        // A player who joined with two qualifying advancements, and so a multiplier of 3, goes to
        // 4 on completing a third. That matches what the join count would give.
        ModStats.incrementMultiplier(field_13391);

        int newMultiplier = ModStats.getMultiplier(field_13391);
        // The false flag sends the message to chat, unlike the true flag BlockEvents uses for the
        // action bar.
        field_13391.method_7353(class_2561.method_43470("§6§l[Achievement Multiplier] §r§eYour drop multiplier is now §6§l×" + newMultiplier + "§r§e!"), false);
    }
}
