// Stand-in for Fabric Loader's ModInitializer, which is not served by any registry here.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
