package com.pelnoria.craftable.mixin;

import com.google.gson.JsonElement;
import com.pelnoria.craftable.Craftable_Elytra_Shulker;

import java.util.Map;

import net.minecraft.class_1863;
import net.minecraft.class_2960;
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

    // Logs the type of the prepared recipes and adds the config's recipes when the recipe manager applies them
    @Inject(
        method = "method_20705",
        at = @At("HEAD")
    )
    private void onApply(Map<class_2960, JsonElement> preparedRecipes, class_3300 resourceManager, class_3695 profiler, CallbackInfo ci) {
        // Runs at HEAD, before the prepared recipes are parsed, so the added ones are parsed with them.
        Craftable_Elytra_Shulker.LOGGER.info("RecipeManagerMixin: apply called with " + preparedRecipes.getClass().getName());
        Craftable_Elytra_Shulker.CONFIG.addRecipes(preparedRecipes);
    }
}
