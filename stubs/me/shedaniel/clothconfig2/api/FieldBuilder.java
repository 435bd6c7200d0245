// Stand-in for Cloth Config's field builders and the entries that they build: a value the screen edits and saves.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;

public final class FieldBuilder<T> {
    public final class_2561 name;
    public T value;
    private Integer min, max;
    private Consumer<T> saveConsumer = v -> { };

    FieldBuilder(class_2561 name, T value) {
        this.name = name;
        this.value = value;
    }

    public FieldBuilder<T> setMin(int min) {
        this.min = min;
        return this;
    }

    public FieldBuilder<T> setMax(int max) {
        this.max = max;
        return this;
    }

    /**
     * The default is dropped here, while Cloth Config keeps it for resetting the entry.
     */
    public FieldBuilder<T> setDefaultValue(T value) {
        return this;
    }

    public FieldBuilder<T> setTooltip(class_2561 tooltip) {
        return this;
    }

    public FieldBuilder<T> setExpanded(boolean expanded) {
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public FieldBuilder<T> build() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public void set(String text) {
        Object parsed;
        if (value instanceof Integer) {
            int v = Integer.parseInt(text);
            if (min != null && v < min || max != null && v > max) {
                throw new IllegalArgumentException("Value must be between " + min + " and " + max);
            }
            parsed = v;
        } else if (value instanceof Boolean) {
            if (!text.matches("true|false")) throw new IllegalArgumentException("Value must be true or false");
            parsed = Boolean.valueOf(text);
        } else {
            parsed = List.of(text.split(","));
        }
        value = (T) parsed;
    }

    void save() {
        saveConsumer.accept(value);
    }
}
