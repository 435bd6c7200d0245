/*
 * Checks that out-of-range values in the settings file are clamped before the screen opens. It
 * also checks that the screen rejects a radius below 1, and that saving writes the edits back and
 * changes which entities toast.
 */
package com.symelio.playernearby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SettingsScreenTest extends ModRun {
    @BeforeAll
    static void start() throws Exception {
        // Main.start has not run yet in this class, so the config folder must be created before
        // the file is written.
        Files.createDirectories(settings().getParent());
        Files.writeString(settings(), "{\"radiusBlocks\": 5000, \"cooldownSeconds\": -3, "
                + "\"watchedEntityTypeIds\": [\"minecraft:zombie\", \" \", \"Bad Id!\"]}");
        Main.start(dir.toFile());
    }

    @Test
    void firstTickClampsAndScreenSaves() throws Exception {
        // The zombie toasts at radius 192, from the clamped file. "set 1 0" fails, while "set 1
        // 20" and the cow list are saved. Then Bess at 15 toasts and Far at 25 lies outside 20.
        String out = run("spawn minecraft:zombie Zed 10 0 0", "tick", "config", "set 1 0", "set 1 20", "set 6 minecraft:cow", "save",
                "spawn minecraft:cow Bess 15 0 0", "spawn minecraft:cow Far 25 0 0", "tick");
        assertTrue(out.contains("Player Nearby Notifier\n1. Detection radius (blocks): 192\n2. Cooldown (seconds): 0\n"), out);
        assertTrue(out.contains("> set 1 0\nerror: Value must be between 1 and 192\n"), out);
        JsonObject file = JsonParser.parseString(Files.readString(settings())).getAsJsonObject();
        assertEquals(20, file.get("radiusBlocks").getAsInt());
        assertEquals("[\"minecraft:cow\"]", file.get("watchedEntityTypeIds").toString());
        assertEquals(List.of("Entity nearby: Zed is within 192 blocks", "Entity nearby: Bess is within 20 blocks"), toasts(out));
    }
}
