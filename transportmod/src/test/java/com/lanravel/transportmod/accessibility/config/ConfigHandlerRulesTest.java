package com.lanravel.transportmod.accessibility.config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** The settings file: read from and written to the game folder's config/TransportMod-config.txt. */
class ConfigHandlerRulesTest {
    /** On a system whose paths use '/', the file beside the resource pack folder is made and read. */
    @Test
    void theSettingsFileIsTheGameFoldersConfigOnASlashSystem(@TempDir Path game) throws Exception {
        StandInLoader.start("com.lanravel.transportmod.TransportMod");
        Files.createDirectories(game.resolve("config"));
        Files.createDirectories(game.resolve("resourcepacks"));
        String dir = System.getProperty("user.dir");
        System.setProperty("user.dir", game.resolve("resourcepacks").toString());
        try {
            ConfigHandler.registerConfig();
        } finally {
            System.setProperty("user.dir", dir);
        }
        assertTrue(Files.exists(game.resolve("config").resolve("TransportMod-config.txt")));
        assertEquals(51.5, TransportConfig.latitude);
        assertEquals(4, TransportConfig.car);

        // The older settings file is the one in the working folder's config too.
        Path config = Paths.get("config");
        boolean made = !Files.exists(config);
        Files.createDirectories(config);
        try {
            com.lanravel.transportmod.util.ConfigHandler.registerConfig();
            assertTrue(Files.exists(config.resolve("TransportMod-config.txt")));
        } finally {
            Files.deleteIfExists(config.resolve("TransportMod-config.txt"));
            if (made)
                Files.delete(config);
        }
    }
}
