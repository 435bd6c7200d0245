/*
 * Builds the settings screen that ModMenu opens for this mod, using Cloth Config. Each time the
 * factory runs, it reads the shared NearbyConfig instance and the radius ceiling from NearbyLogic,
 * then binds one editor entry to each config field. Each entry's save consumer writes the edited
 * value directly into that instance. The saving runnable then clamps the values and writes the
 * file. The ceiling is computed once per opening, so the radius field's maximum and tooltip show
 * the limit as it was when the screen opened.
 */
package com.symelio.playernearby;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The lambda receives the screen to return to and runs once per opening, so cfg and
        // maxRadius are read fresh each time.
        return parent -> {
            class_310 client = class_310.method_1551();
            var cfg = NearbyConfig.get();
            int maxRadius = NearbyLogic.getMaxEntityRadiusBlocks(client);

            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Player Nearby Notifier"))
                    .setSavingRunnable(() -> {
                        // Clamping recomputes the ceiling at save time, so it still bounds the
                        // radius if the simulation distance changed while the screen was open. A
                        // failed write is swallowed: edits stay in the in-memory instance but are
                        // not on disk for the next load.
                        NearbyConfig.clampToClientLimits(client);
                        try { NearbyConfig.save(); } catch (Exception ignored) { }
                    });

            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));
            ConfigEntryBuilder eb = builder.entryBuilder();

            // The range is 1 to maxRadius. With a 12-chunk simulation distance that is 192 blocks.
            // The default of 64 can exceed the ceiling only when the ceiling is at its 32-block
            // floor.
            general.addEntry(eb.startIntField(class_2561.method_43470("Detection radius (blocks)"), cfg.radiusBlocks)
                    .setMin(1)
                    .setMax(maxRadius)
                    .setDefaultValue(64)
                    .setTooltip(class_2561.method_43470("Maximum is your Simulation Distance (" + maxRadius + " blocks)."))
                    .setSaveConsumer(v -> cfg.radiusBlocks = v)
                    .build());

            // 0 turns the cooldown off. The 600-second upper bound matches the clamp in
            // NearbyConfig.
            general.addEntry(eb.startIntField(class_2561.method_43470("Cooldown (seconds)"), cfg.cooldownSeconds)
                    .setMin(0)
                    .setMax(600)
                    .setDefaultValue(8)
                    .setTooltip(class_2561.method_43470("Minimum time between notifications for the same player."))
                    .setSaveConsumer(v -> cfg.cooldownSeconds = v)
                    .build());

            general.addEntry(eb.startBooleanToggle(class_2561.method_43470("Enable toasts"), cfg.enableToasts)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43470("Show the notification as a toast in the top-right."))
                    .setSaveConsumer(v -> cfg.enableToasts = v)
                    .build());

            // This only takes effect while toasts are enabled, because maybeNotify returns before
            // posting the chat link when toasts are off.
            general.addEntry(eb.startBooleanToggle(class_2561.method_43470("Chat: show (Track player) link"), cfg.showTrackLinkInChat)
                    .setDefaultValue(false)
                    .setTooltip(class_2561.method_43470("When a toast appears, also post a clickable (Track player) message in chat."))
                    .setSaveConsumer(v -> cfg.showTrackLinkInChat = v)
                    .build());

            // When on, the tick scan skips the type check, so the ID list below is ignored.
            general.addEntry(eb.startBooleanToggle(class_2561.method_43470("Watch all entities"), cfg.watchAllEntities)
                    .setDefaultValue(false)
                    .setTooltip(class_2561.method_43470("If enabled, alerts for any entity type (including display entities)."))
                    .setSaveConsumer(v -> cfg.watchAllEntities = v)
                    .build());

            // On save, the edited list replaces the field as a whole. Entries are trimmed, and
            // unparsable IDs are skipped, only at scan time, not here.
            general.addEntry(eb.startStrList(class_2561.method_43470("Watched entity type IDs"), cfg.watchedEntityTypeIds)
                    .setExpanded(true)
                    .setTooltip(class_2561.method_43470("Examples: minecraft:player, minecraft:zombie, minecraft:block_display"))
                    .setSaveConsumer(v -> cfg.watchedEntityTypeIds = v)
                    .build());

            return builder.build();
        };
    }
}
