/*
 * Checks how NearbyConfig.load treats the settings file: unparsable JSON is overwritten with the
 * defaults, an empty file leaves the current values alone, and out-of-range numbers are clamped.
 */
package com.symelio.playernearby;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.nio.file.Files;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SettingsFileTest extends ModRun {
    @BeforeAll
    static void start() throws Exception {
        // Start writes the default file, so the config folder already exists when load() below
        // writes into it.
        Main.start(dir.toFile());
    }

    static void load(String json) throws Exception {
        Files.writeString(settings(), json);
        NearbyConfig.load();
    }

    @Test
    void malformedFileIsReplacedByDefaults() throws Exception {
        load("{");
        assertEquals(JsonParser.parseString(DEFAULTS), JsonParser.parseString(Files.readString(settings())));
    }

    @Test
    void emptyFileKeepsCurrentSettings() throws Exception {
        // This value is set in memory only; the empty file must not reset it to the default 64.
        NearbyConfig.get().radiusBlocks = 50;
        load("");
        assertEquals(50, NearbyConfig.get().radiusBlocks);
    }

    @Test
    void loadClampsToLimits() throws Exception {
        // Limits seen here are radius 1 to 192 and cooldown 0 to 600: 5000 becomes 192, -3 becomes
        // 0, 0 becomes 1, and 700 becomes 600.
        load("{\"radiusBlocks\": 5000, \"cooldownSeconds\": -3}");
        assertEquals(192, NearbyConfig.get().radiusBlocks);
        assertEquals(0, NearbyConfig.get().cooldownSeconds);
        load("{\"radiusBlocks\": 0, \"cooldownSeconds\": 700}");
        assertEquals(1, NearbyConfig.get().radiusBlocks);
        assertEquals(600, NearbyConfig.get().cooldownSeconds);
    }
}
