// Stand-in for Fabric Loader. Its main, the start, initializes the "main" entrypoints of fabric.mod.json; it weaves no mixins.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Path;
import net.fabricmc.api.ModInitializer;

public class FabricLoader {
    /**
     * Makes a new instance on each call, unlike Fabric Loader, whose getInstance returns one
     * shared loader.
     */
    public static FabricLoader getInstance() {
        return new FabricLoader();
    }

    public Path getConfigDir() {
        new File("config").mkdirs();
        return Path.of("config");
    }

    public static void main(String[] args) throws Exception {
        for (JsonElement entrypoint : JsonParser.parseReader(new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }
}
