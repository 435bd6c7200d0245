/*
 * Registers the client-side pnn_track command. It parses a UUID argument, searches entities around
 * the local player out to the simulation-distance ceiling, and reports the match's distance in
 * chat and as a toast. The chat link posted by PlayerNearbyNotifierClient targets it, and it can
 * also be typed by hand. Every path returns 1, including a malformed UUID, a missing world and an
 * entity that is not found.
 */
package com.symelio.playernearby;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_370;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class TrackCommands {
    private TrackCommands() {}

    public static void register() {
        // This must run during client initialization, as onInitializeClient does, so the command
        // is present when the dispatcher is built.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("pnn_track")
                    .then(ClientCommandManager.argument("uuid", StringArgumentType.word())
                            .executes(ctx -> {
                                UUID uuid;
                                try {
                                    uuid = UUID.fromString(StringArgumentType.getString(ctx, "uuid"));
                                } catch (IllegalArgumentException e) {
                                    // A malformed UUID ends the command silently, with no chat
                                    // feedback.
                                    return 1;
                                }

                                class_310 client = class_310.method_1551();
                                class_746 self = client.field_1724;
                                if (client.field_1687 == null || self == null) return 1;

                                int maxRadius = NearbyLogic.getMaxEntityRadiusBlocks(client);
                                // The search uses the full ceiling rather than the configured
                                // radius. An entity that alerted at 64 blocks and then moved to
                                // 100 is still found when the ceiling is 128.
                                class_238 box = self.method_5829().method_1014(maxRadius);

                                class_1297 target = null;
                                for (class_1297 e : client.field_1687.method_8335(self, box)) {
                                    if (e == null) continue;
                                    // The scan stops at the first entity whose method_5667 equals
                                    // the parsed UUID.
                                    if (uuid.equals(e.method_5667())) { target = e; break; }
                                }
                                if (target == null) {
                                    self.method_7353(class_2561.method_43470("Entity is no longer nearby/loaded."), false);
                                    return 1;
                                }

                                // This takes the square root of the squared distance and rounds
                                // it. For example, 2500 becomes 50, and 2550 becomes about 50.5,
                                // which rounds to 50.
                                int dist = (int) Math.round(Math.sqrt(target.method_5858(self)));
                                class_2561 msg = class_2561.method_43470(target.method_5477().getString() + " is " + dist + " blocks away.");
                                self.method_7353(msg, false);

                                class_370.method_27024(
                                        client.method_1566(),
                                        class_370.class_9037.field_47588,
                                        class_2561.method_43470("Tracking " + target.method_5477().getString()),
                                        class_2561.method_43470(dist + " blocks away")
                                );

                                return 1;
                            })
                    )
            );
        });
    }
}
