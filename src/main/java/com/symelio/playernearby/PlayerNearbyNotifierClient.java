/*
 * Client entry point that loads the config, registers the track command, and scans entities around
 * the local player at the end of every client tick. currentlyInRange holds the UUIDs found in
 * range on the previous tick. An entity reaches maybeNotify only on the tick it first appears in
 * range, so staying in range gives a single alert. maybeNotify then applies a per-UUID cooldown
 * and a five-second suppression window before showing a toast and, optionally, a chat link.
 * Clicking that link runs the pnn_track command from TrackCommands.
 */
package com.symelio.playernearby;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_370;
import net.minecraft.class_5250;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class PlayerNearbyNotifierClient implements ClientModInitializer {
    public static final String MOD_ID = "player-nearby-notifier";

    private static final Set<UUID> currentlyInRange = new HashSet<>();
    private static final Map<UUID, Long> lastNotifyMs = new HashMap<>();
    private static final Map<UUID, Long> toastActiveUntilMs = new HashMap<>();
    /**
     * NearbyConfig.load runs before a world exists, so its clamp may lack the client options. The
     * first tick that has a world and player clamps and saves once more.
     */
    private static boolean didPostInitClamp = false;

    @Override
    public void onInitializeClient() {
        NearbyConfig.load();
        TrackCommands.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_638 world = client.field_1687;
            class_746 self = client.field_1724;
            if (world == null || self == null) return;

            if (!didPostInitClamp) {
                didPostInitClamp = true;
                NearbyConfig.clampToClientLimits(client);
                try { NearbyConfig.save(); } catch (Exception ignored) { }
            }

            int maxRadius = NearbyLogic.getMaxEntityRadiusBlocks(client);
            int configuredRadius = NearbyConfig.get().radiusBlocks;
            // The minimum is taken again every tick because the simulation distance can change
            // after the config was clamped. For example, a configured 192 with a 128 ceiling scans
            // 128.
            int effectiveRadius = Math.min(configuredRadius, maxRadius);
            if (effectiveRadius <= 0) return;

            double effectiveRadiusSq = (double) effectiveRadius * effectiveRadius;

            NearbyConfig cfg = NearbyConfig.get();
            // The set is rebuilt every tick from the config strings, so list edits apply on the
            // next tick. It is empty when watching all entities, because the type check is skipped
            // then.
            Set<class_2960> watched = cfg.watchAllEntities
                    ? Set.of()
                    : cfg.watchedEntityTypeIds.stream()
                    .map(String::trim)
                    .filter(s -> !s.isEmpty())
                    .map(id -> {
                        // An unparsable ID becomes null and is filtered out, so one bad entry does
                        // not stop the others from matching.
                        try { return class_2960.method_60654(id); } catch (Exception ignored) { return null; }
                    })
                    .filter(x -> x != null)
                    .collect(Collectors.toSet());

            Set<UUID> nowInRange = new HashSet<>();
            // The box expands the player's bounding box by the radius on every side, so its
            // corners reach beyond the radius, and the distance check below trims them. With
            // radius 64, an entity offset by (60, 0, 60) is inside the box, but about 84.9 blocks
            // away, so it is skipped.
            class_238 box = self.method_5829().method_1014(effectiveRadius);

            for (class_1297 other : world.method_8335(self, box)) {
                if (other == null || other == self) continue;

                // Only players pass through shouldConsider. Every other entity goes straight on to
                // the type filter.
                if (other instanceof class_1657 p && !NearbyLogic.shouldConsider(p)) continue;

                if (!cfg.watchAllEntities) {
                    class_2960 typeId = class_7923.field_41177.method_10221(other.method_5864());
                    if (typeId == null || !watched.contains(typeId)) continue;
                }

                double distSq = other.method_5858(self);
                if (distSq <= effectiveRadiusSq) {
                    nowInRange.add(other.method_5667());
                    // Notifying only when an entity moves from out of range to in range keeps a
                    // continuously present entity from alerting every tick.
                    if (!currentlyInRange.contains(other.method_5667())) {
                        maybeNotify(client, other.method_5667(), other.method_5477().getString(), effectiveRadius);
                    }
                }
            }

            // The set is replaced rather than merged, so an entity that leaves range is forgotten
            // and can alert again when it comes back, subject to the cooldown.
            currentlyInRange.clear();
            currentlyInRange.addAll(nowInRange);
        });
    }

    private static void maybeNotify(class_310 client, UUID uuid, String entityName, int radius) {
        NearbyConfig cfg = NearbyConfig.get();
        long now = System.currentTimeMillis();
        long last = lastNotifyMs.getOrDefault(uuid, 0L);
        // A UUID seen for the first time has last = 0, so it passes. With an 8-second cooldown, a
        // re-entry 5 s after a notification is dropped, while one after 9 s passes. A cooldown of
        // 0 never blocks.
        if (now - last < cfg.cooldownSeconds * 1000L) return;

        // The timestamp is stored before the suppression and toast checks, so even a suppressed or
        // disabled toast restarts the cooldown.
        lastNotifyMs.put(uuid, now);

        // Suppress a repeat toast for the same entity while one is still shown.
        Long activeUntil = toastActiveUntilMs.get(uuid);
        if (activeUntil != null && now < activeUntil) return;

        // This opens a 5000 ms window. With a cooldown under 5 s, a re-entry inside the window
        // updates the cooldown time but shows nothing.
        toastActiveUntilMs.put(uuid, now + 5000L);

        // Returning here also skips the chat link, which is posted only after a toast.
        if (!cfg.enableToasts) return;

        class_2561 title = class_2561.method_43470("Entity nearby");
        class_2561 desc = class_2561.method_43470(entityName + " is within " + radius + " blocks");

        class_370.method_27024(
                client.method_1566(),
                class_370.class_9037.field_47588,
                title,
                desc
        );

        if (cfg.showTrackLinkInChat && client.field_1724 != null) {
            // The click runs /pnn_track with the UUID's string form. That form contains only hex
            // digits and hyphens, so it parses as the single word the command expects.
            class_5250 track = class_2561.method_43470("(Track)").method_27694(style ->
                    style.method_10958(new class_2558.class_10609("/pnn_track " + uuid))
            );
            client.field_1724.method_7353(
                    class_2561.method_43470(" ").method_10852(track),
                    false
            );
        }
    }
}
