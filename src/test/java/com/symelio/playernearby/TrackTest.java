/*
 * Checks the chat Track link and the track command. The link carries the entity's UUID, and
 * clicking it reports the distance in chat and in a toast. An unknown UUID gets a chat reply, and
 * a malformed one prints nothing.
 */
package com.symelio.playernearby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TrackTest extends ModRun {
    @BeforeAll
    static void start() throws Exception {
        Main.start(dir.toFile());
        NearbyConfig.get().showTrackLinkInChat = true;
    }

    @Test
    void trackLinkRunsTrackCommand() {
        // The output is "> " plus the line, then the name and UUID. Split on whitespace that gives
        // 9 words, with the UUID last at index 8.
        String steve = run("spawn minecraft:player Steve 30 40 0").split("\\s+")[8];
        String out = run("tick", "click");
        assertTrue(out.contains("[chat]  (Track)  [click runs /pnn_track " + steve + "]"), out);
        // Steve at (30, 40, 0) is 50 blocks from the player at the origin, since 30² + 40² = 50².
        assertTrue(out.contains("> click\n[chat] Steve is 50 blocks away.\n[toast] Tracking Steve: 50 blocks away\n"), out);
    }

    @Test
    void trackAbsentOrMalformedUuid() {
        assertEquals("> /pnn_track 00000000-0000-0000-0000-000000000000\n[chat] Entity is no longer nearby/loaded.\n"
                + "> /pnn_track not-a-uuid\n",
                run("/pnn_track 00000000-0000-0000-0000-000000000000", "/pnn_track not-a-uuid"));
    }
}
