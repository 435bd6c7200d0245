// Stand-in for Cloth Config's screen builder, which is not served here.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class ConfigBuilder {
    private final List<FieldBuilder<?>> entries = new ArrayList<>();
    private class_2561 title;
    private Runnable saving = () -> { };

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    /**
     * The parent is dropped here; Cloth Config keeps it as the screen to return to.
     */
    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable saving) {
        this.saving = saving;
        return this;
    }

    /**
     * The name is ignored and every category feeds one list; Cloth Config keeps one category per
     * name.
     */
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return new ConfigCategory(entries);
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public Screen build() {
        return new Screen(title, entries, saving);
    }

    public static final class Screen extends class_437 {
        public final List<FieldBuilder<?>> entries;
        private final Runnable saving;

        Screen(class_2561 title, List<FieldBuilder<?>> entries, Runnable saving) {
            super(title);
            this.entries = entries;
            this.saving = saving;
        }

        public void save() {
            entries.forEach(FieldBuilder::save);
            saving.run();
        }
    }
}
