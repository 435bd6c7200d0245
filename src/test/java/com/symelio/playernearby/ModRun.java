/*
 * Shared base for the tests: each test class starts the harness in its own temporary game
 * directory, drives it with text lines through Main.handle, and reads back what those lines
 * printed. Toasts are picked out of that output by their prefix.
 */
package com.symelio.playernearby;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.io.TempDir;

abstract class ModRun {
    static final String DEFAULTS = "{\"radiusBlocks\":64,\"cooldownSeconds\":8,\"enableToasts\":true,"
            + "\"showTrackLinkInChat\":false,\"watchAllEntities\":false,\"watchedEntityTypeIds\":[\"minecraft:player\"]}";

    @TempDir
    static Path dir;

    static Path settings() {
        return dir.resolve("config/player-nearby-notifier.json");
    }

    static String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is restored in finally, so an exception thrown out of a line cannot leave
        // later tests writing into this buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) Main.handle(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    static List<String> toasts(String printed) {
        // substring(8) drops the eight-character "[toast] " prefix.
        return printed.lines().filter(l -> l.startsWith("[toast] ")).map(l -> l.substring(8)).toList();
    }
}
