/*
 * Checks how the mod's start reads and writes config/craftable_elytra_shulker.json and which
 * recipes follow from it. Each test sets the file through config, then calls start. Start runs the
 * loader's main entrypoints and invokes the mixin handler on an empty map, returning the recipes
 * added, keyed by id. Both tests share the one path on disk and remove it when they end.
 */
package com.pelnoria.craftable;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import org.junit.Test;

public class StartTest {
    private static final Path FILE = Path.of("config", "craftable_elytra_shulker.json");
    /**
     * Expected shulker shell recipe in the lenient JSON that JsonParser accepts, with single
     * quotes and bare names; the two %s take the pattern array and the key object.
     */
    private static final String SHELL = "'craftable_elytra_shulker:shulker_shell': {type: 'minecraft:crafting_shaped', pattern: %s, key: %s, result: {id: 'minecraft:shulker_shell'}}";

    private static void config(String content) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.deleteIfExists(FILE);
        if (content != null) Files.writeString(FILE, content);
    }

    // Runs the start, then the mixin's handler as the game calls it; gives the added recipes by id.
    private static JsonObject start() throws Exception {
        FabricLoader.main(new String[0]);
        JsonObject mixins = JsonParser.parseReader(new InputStreamReader(
                StartTest.class.getResourceAsStream("/craftable_elytra_shulker.mixins.json"))).getAsJsonObject();
        Class<?> mixin = Class.forName(mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("mixins").get(0).getAsString());
        // Takes the first declared method as the handler; its four arguments are the recipe map
        // and three nulls.
        Method onApply = mixin.getDeclaredMethods()[0];
        onApply.setAccessible(true);
        Map<class_2960, JsonElement> recipes = new HashMap<>();
        onApply.invoke(mixin.getDeclaredConstructor().newInstance(), recipes, null, null, null);
        JsonObject byId = new JsonObject();
        // Ids become namespace:path text through class_2960's toString, so they match keys like
        // craftable_elytra_shulker:elytra.
        recipes.forEach((id, recipe) -> byId.add(id.toString(), recipe));
        return byId;
    }

    @Test
    public void startWritesTheDefaultsWhenTheConfigIsMissingOrBroken() throws Exception {
        config(null);
        JsonObject defaults = start();
        assertEquals(JsonParser.parseString("{'craftable_elytra_shulker:elytra': {type: 'minecraft:crafting_shaped', pattern: ['PCP', 'P P', 'F F'], "
                + "key: {P: {item: 'minecraft:phantom_membrane'}, C: {item: 'minecraft:amethyst_cluster'}, F: {item: 'minecraft:feather'}}, "
                + "result: {id: 'minecraft:elytra'}}, " + String.format(SHELL, "['###', '#A#']",
                "{'#': {item: 'minecraft:turtle_scute'}, A: {item: 'minecraft:amethyst_block'}}") + "}"), defaults);
        String written = Files.readString(FILE);
        // The file must hold the default ModConfig exactly as Gson serializes it.
        assertEquals(new Gson().toJsonTree(new ModConfig()), JsonParser.parseString(written));
        // An empty file and a lone brace both fail to parse; start must still give the defaults
        // and replace the broken text with the defaults written above.
        for (String broken : new String[] {"", "{"}) {
            config(broken);
            assertEquals(defaults, start());
            assertEquals(written, Files.readString(FILE));
        }
        config(null);
        Files.createDirectory(FILE); // a folder in the file's place can be neither read nor written
        assertEquals(defaults, start());
        Files.delete(FILE);
    }

    @Test
    public void editedConfigIsKeptAndDecidesTheRecipes() throws Exception {
        String edited = "{\"elytra\": {\"enabled\": false}, \"shulkerShell\": {\"enabled\": true, \"pattern\": [\"DD\"], \"keys\": {\"D\": \"minecraft:diamond\"}}}";
        config(edited);
        // Elytra is disabled, so only the shell recipe comes out, with key D mapped to {item:
        // 'minecraft:diamond'}.
        assertEquals(JsonParser.parseString("{" + String.format(SHELL, "['DD']", "{D: {item: 'minecraft:diamond'}}") + "}"), start());
        // A valid file's text must stay exactly as written.
        assertEquals(edited, Files.readString(FILE));
        Files.delete(FILE);
    }
}
