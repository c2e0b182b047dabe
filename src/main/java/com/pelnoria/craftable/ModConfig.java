/*
 * Holds two editable shaped recipes, for the elytra and the shulker shell, and persists them as
 * pretty-printed JSON in the mod's config file. load reads that file with Gson and falls back to
 * the defaults below when the file is absent, unreadable or empty, writing those defaults back.
 * save overwrites the file with the current fields. addRecipes turns each enabled RecipeConfig
 * into a crafting_shaped recipe JSON object and puts it into a caller-supplied map, keyed by a
 * mod-namespaced id.
 */
package com.pelnoria.craftable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static class RecipeConfig {
        public boolean enabled;
        public String[] pattern;
        public Map<String, String> keys;

        public RecipeConfig() {}

        public RecipeConfig(boolean enabled, String[] pattern, Map<String, String> keys) {
            this.enabled = enabled;
            this.pattern = pattern;
            this.keys = keys;
        }
    }

    /**
     * Field names become the JSON keys, so renaming them makes existing config files fall back to
     * these defaults.
     */
    public RecipeConfig elytra = new RecipeConfig(
            true,
            new String[]{"PCP", "P P", "F F"},
            new HashMap<>(Map.of(
                    "P", "minecraft:phantom_membrane",
                    "C", "minecraft:amethyst_cluster",
                    "F", "minecraft:feather"
            ))
    );
    public RecipeConfig shulkerShell = new RecipeConfig(
        true,
        new String[]{"###", "#A#"},
        new HashMap<>(Map.of(
                "#", "minecraft:turtle_scute",
                "A", "minecraft:amethyst_block"
        ))
    );

    public static ModConfig load() {
        File configFile = FabricLoader.getInstance().getConfigDir().resolve(Craftable_Elytra_Shulker.MOD_ID + ".json").toFile();
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                ModConfig config = GSON.fromJson(reader, ModConfig.class);
                // Gson returns null when the file holds no JSON; that case, like a parse error,
                // falls through to the defaults.
                if (config != null) return config;
            } catch (Exception e) {
                Craftable_Elytra_Shulker.LOGGER.error("Failed to load config", e);
            }
        }
        ModConfig config = new ModConfig();
        // Writing the defaults creates the file, or overwrites a corrupt one, so users get a
        // template to edit.
        config.save();
        return config;
    }

    public void save() {
        File configFile = FabricLoader.getInstance().getConfigDir().resolve(Craftable_Elytra_Shulker.MOD_ID + ".json").toFile();
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(this, writer);
        } catch (Exception e) {
            Craftable_Elytra_Shulker.LOGGER.error("Failed to save config", e);
        }
    }

    /**
     * Puts each enabled recipe, as the game's shaped crafting recipe JSON, into the given recipes.
     */
    public void addRecipes(Map<class_2960, JsonElement> recipes) {
        addRecipe(recipes, "elytra", elytra, "minecraft:elytra");
        addRecipe(recipes, "shulker_shell", shulkerShell, "minecraft:shulker_shell");
    }

    private static void addRecipe(Map<class_2960, JsonElement> recipes, String name, RecipeConfig recipe, String result) {
        // A disabled recipe is skipped, so the map keeps whatever entry it already had under that
        // id.
        if (!recipe.enabled) return;
        JsonObject json = object("type", "minecraft:crafting_shaped");
        json.add("pattern", GSON.toJsonTree(recipe.pattern));
        JsonObject key = new JsonObject();
        // Each symbol maps to a small object, e.g. P becomes {"item":
        // "minecraft:phantom_membrane"}.
        recipe.keys.forEach((symbol, item) -> key.add(symbol, object("item", item)));
        json.add("key", key);
        json.add("result", object("id", result));
        // put replaces any existing entry with the same id, such as id("elytra").
        recipes.put(Craftable_Elytra_Shulker.id(name), json);
    }

    private static JsonObject object(String name, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(name, value);
        return json;
    }
}
