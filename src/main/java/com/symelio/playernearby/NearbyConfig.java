/*
 * Holds the mod's settings as one static instance, which Gson writes to and reads from a
 * pretty-printed JSON file in the game's config directory. load replaces the instance from disk.
 * It creates the file with defaults if it is absent, and falls back to defaults on a read or
 * syntax error. save serializes whatever instance is current, and clampToClientLimits bounds the
 * radius and cooldown in place. A caller that kept a reference from get() keeps the old object if
 * load later swaps INSTANCE.
 */
package com.symelio.playernearby;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class NearbyConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "player-nearby-notifier.json";

    /**
     * Not final, because load replaces it with the parsed object or a fresh default.
     */
    private static NearbyConfig INSTANCE = new NearbyConfig();

    public int radiusBlocks = 64;
    public int cooldownSeconds = 8;
    public boolean enableToasts = true;
    public boolean showTrackLinkInChat = false;

    public boolean watchAllEntities = false;
    public List<String> watchedEntityTypeIds = new ArrayList<>(List.of("minecraft:player"));

    public static NearbyConfig get() {
        return INSTANCE;
    }

    public static void load() {
        Path path = getConfigPath();
        try {
            if (!Files.exists(path)) {
                save();
                return;
            }

            String json = Files.readString(path, StandardCharsets.UTF_8);
            // Gson builds the object through the no-argument constructor, so fields missing from
            // the JSON keep their initializer values. A file containing only null parses to null,
            // and the current instance is then kept.
            NearbyConfig parsed = GSON.fromJson(json, NearbyConfig.class);
            if (parsed != null) {
                INSTANCE = parsed;
            }

            // This corrects out-of-range values from a hand-edited file. The corrected values are
            // only in memory until the next save.
            clampToClientLimits(class_310.method_1551());
        } catch (IOException | JsonSyntaxException ignored) {
            // On a read or parse error, the defaults replace the instance and are written out, so
            // a broken file is overwritten.
            INSTANCE = new NearbyConfig();
            try {
                save();
            } catch (Exception ignored2) {
            }
        }
    }

    public static void save() throws IOException {
        Path path = getConfigPath();
        Files.createDirectories(path.getParent());
        String json = GSON.toJson(INSTANCE);
        Files.writeString(path, json, StandardCharsets.UTF_8);
    }

    public static void clampToClientLimits(class_310 client) {
        // The upper bound applies only when field_1690 is present, while the lower bounds always
        // apply. For example, radius 500 with a 128 ceiling becomes 128, radius 0 becomes 1, and
        // cooldown 900 becomes 600.
        if (client != null && client.field_1690 != null) {
            int max = NearbyLogic.getMaxEntityRadiusBlocks(client);
            if (INSTANCE.radiusBlocks > max) INSTANCE.radiusBlocks = max;
        }
        if (INSTANCE.radiusBlocks < 1) INSTANCE.radiusBlocks = 1;
        if (INSTANCE.cooldownSeconds < 0) INSTANCE.cooldownSeconds = 0;
        if (INSTANCE.cooldownSeconds > 600) INSTANCE.cooldownSeconds = 600;
    }

    private static Path getConfigPath() {
        // The path is resolved on every call against field_1697 of the instance returned by
        // method_1551.
        return class_310.method_1551().field_1697.toPath().resolve("config").resolve(FILE_NAME);
    }
}
