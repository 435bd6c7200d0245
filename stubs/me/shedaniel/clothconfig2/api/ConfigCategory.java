// Stand-in for Cloth Config's category: adds its entries to the screen's list.
package me.shedaniel.clothconfig2.api;

import java.util.List;

public final class ConfigCategory {
    private final List<FieldBuilder<?>> entries;

    ConfigCategory(List<FieldBuilder<?>> entries) {
        this.entries = entries;
    }

    public ConfigCategory addEntry(FieldBuilder<?> entry) {
        entries.add(entry);
        return this;
    }
}
