package com.pelnoria.craftable;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.Test;

public class StartTest {
    @Test
    public void startRunsTheMainEntrypoint() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        try {
            FabricLoader.main(new String[0]);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Craftable Elytra & Shulker Shells initialized!"));
    }
}
