package com.pelnoria.craftable.mixin;

import com.pelnoria.craftable.Craftable_Elytra_Shulker;

import net.minecraft.class_1863;
import net.minecraft.class_3300;
import net.minecraft.class_3695;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Pseudo lets the mixin apply without failing when the target cannot be resolved at load time.
 */
@Pseudo
@Mixin(class_1863.class)
public class RecipeManagerMixin {

    // Logs the type of the prepared recipes when the recipe manager applies them
    @Inject(
        method = "method_20705",
        at = @At("HEAD")
    )
    private void onApply(Object preparedRecipes, class_3300 resourceManager, class_3695 profiler, CallbackInfo ci) {
        // Runs at HEAD, before any prepared recipes are applied, and only logs.
        Craftable_Elytra_Shulker.LOGGER.info("RecipeManagerMixin: apply called with " + preparedRecipes.getClass().getName());
    }
}
