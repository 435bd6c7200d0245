/*
 * Checks when an entity-nearby toast appears: which types and players count, the radius limit from
 * simulation distance, the cooldown, and turning toasts off. Before each test, settings are
 * reloaded from the file and the simulation distance is set to 12. After each test, every entity
 * except the client's own player is removed and one tick runs.
 */
package com.symelio.playernearby;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NotifyTest extends ModRun {
    @BeforeAll
    static void start() throws Exception {
        Main.start(dir.toFile());
        run("tick");
    }

    @BeforeEach
    void defaults() {
        // Tests edit NearbyConfig fields in memory without saving them, so reloading the file,
        // which start filled with the defaults, is what each test relies on to begin from those
        // defaults.
        NearbyConfig.load();
        // Undoes the lower simulation distance that the radius test sets.
        run("sim 12");
    }

    @AfterEach
    void unload() {
        class_310 client = class_310.method_1551();
        // Keeps only the client's own player, so entities spawned in one test are gone before the
        // next.
        client.field_1687.entities.retainAll(List.of(client.field_1724));
        run("tick");
    }

    @Test
    void startWritesDefaultSettings() throws Exception {
        assertEquals(JsonParser.parseString(DEFAULTS), JsonParser.parseString(Files.readString(settings())));
    }

    @Test
    void toastOnEntryOfWatchedPlayersOnly() {
        // Only Steve toasts, and only once. Ghost is a spectator, Zed is a zombie not in the
        // watched list, and Far at 100 is outside 64. The second tick adds nothing while Steve
        // stays in range, and his return after leaving to 200 falls inside the 8 second cooldown.
        run("spawn minecraft:player Steve 10 0 0", "spawn minecraft:player Ghost 5 0 0 spectator",
                "spawn minecraft:zombie Zed 3 0 0", "spawn minecraft:player Far 100 0 0");
        assertEquals(List.of("Entity nearby: Steve is within 64 blocks"),
                toasts(run("tick", "tick", "move Steve 200 0 0", "tick", "move Steve 10 0 0", "tick")));
    }

    @Test
    void watchedListSkipsBlankAndUnparsableIdsAndWatchAllTakesEvery() {
        // The blank id and the malformed id are skipped, and the id padded with spaces still
        // matches, so only the cow toasts, not the pig.
        NearbyConfig.get().watchedEntityTypeIds = List.of(" ", "Bad Id!", " minecraft:cow ");
        run("spawn minecraft:cow Bess 5 0 0", "spawn minecraft:pig Pig 6 0 0");
        assertEquals(List.of("Entity nearby: Bess is within 64 blocks"), toasts(run("tick")));
        NearbyConfig.get().watchAllEntities = true;
        // With watchAllEntities on, the pig now counts; Bess gives no second toast because she
        // stayed in range.
        assertEquals(List.of("Entity nearby: Pig is within 64 blocks"), toasts(run("tick")));
    }

    @Test
    void radiusCappedBySimulationDistanceWithFloorOf32() {
        run("spawn minecraft:player Rita 40 0 0");
        // At simulation distance 2, which is 32 blocks at 16 per chunk, Rita at 40 is outside. At
        // 1 chunk, only 16 blocks, the floor of 32 applies instead, so Rita at 31 toasts and the
        // text says 32.
        assertEquals(List.of(), toasts(run("sim 2", "tick")));
        assertEquals(List.of("Entity nearby: Rita is within 32 blocks"), toasts(run("sim 1", "move Rita 31 0 0", "tick")));
    }

    @Test
    void toastWindowHoldsBackAndCooldownCountsFromHeldBackEntry() {
        String away = "move Cora 200 0 0", near = "move Cora 5 0 0";
        NearbyConfig.get().cooldownSeconds = 0;
        run("spawn minecraft:player Cora 5 0 0");
        // The first tick toasts. The quick re-entry is held back even with cooldown 0, so only one
        // toast appears.
        assertEquals(1, toasts(run("tick", away, "tick", near, "tick")).size());
        NearbyConfig.get().cooldownSeconds = 6;
        // After 5.1 s and with cooldown 6, another re-entry stays silent, because the cooldown
        // runs from the held-back entry and 5.1 is under 6.
        assertEquals(0, toasts(run("wait 5.1", away, "tick", near, "tick")).size());
        NearbyConfig.get().cooldownSeconds = 0;
        // With cooldown 0 again, the next re-entry toasts.
        assertEquals(1, toasts(run(away, "tick", near, "tick")).size());
    }

    @Test
    void toastsOffShowNothing() {
        NearbyConfig.get().enableToasts = false;
        assertEquals(List.of(), toasts(run("spawn minecraft:player Tom 5 0 0", "tick")));
    }
}
