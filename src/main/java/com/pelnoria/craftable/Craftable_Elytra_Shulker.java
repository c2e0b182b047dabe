/*
 * Loads the shared config once at initialization into a static field that the recipe mixin reads,
 * and builds class_2960 values under the mod's namespace.
 */
package com.pelnoria.craftable;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Craftable_Elytra_Shulker implements ModInitializer {
	public static final String MOD_ID = "craftable_elytra_shulker";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static ModConfig CONFIG;

	@Override
	public void onInitialize() {
		// CONFIG stays null until this runs.
		CONFIG = ModConfig.load();
		LOGGER.info("Craftable Elytra & Shulker Shells initialized!");
	}

	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
