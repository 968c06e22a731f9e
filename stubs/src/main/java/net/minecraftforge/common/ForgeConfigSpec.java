// Stand-in for the host (Forge): ForgeConfigSpec, as the mod calls it.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A config's values by dotted path; each value holds its default until set. */
public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public Map<String, ConfigValue<?>> getValues() {
        return values;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        /** Comments are for the config file, which the stand-in does not write; nothing reads them. */
        public Builder comment(String... comment) {
            return this;
        }

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            if (path.isEmpty())
                throw new IllegalArgumentException("Attempted to pop off more sections than pushed");
            path.remove(path.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            String key = String.join(".", full);
            ConfigValue<T> value = new ConfigValue<>(full, defaultValue);
            values.put(key, value);
            return value;
        }

        /**
         * Ignores min and max, so any value can be held; Forge checks values against the range and
         * corrects ones outside it.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            DoubleValue value = new DoubleValue(full, defaultValue);
            values.put(String.join(".", full), value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private T value;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        public T getDefault() {
            return defaultValue;
        }

        /**
         * Empty here, so nothing is written; Forge saves the config to its file.
         */
        public void save() {
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, Double defaultValue) {
            super(path, defaultValue);
        }
    }
}
