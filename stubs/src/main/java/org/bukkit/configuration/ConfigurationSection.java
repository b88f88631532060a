/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Values read from YAML, found by dotted path. A path missing here is looked up in the defaults
 * section, when there is one.
 */
public class ConfigurationSection {

    private final Map<?, ?> values;
    private final ConfigurationSection defaults;

    public ConfigurationSection(Map<?, ?> values, ConfigurationSection defaults) {
        this.values = values == null ? Collections.emptyMap() : values;
        this.defaults = defaults;
    }

    private Object own(String path) {
        Object value = values;
        for (String part : path.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    private Object get(String path) {
        Object value = own(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List) {
            for (Object item : (List<?>) get(path)) {
                if (item != null) list.add(item.toString());
            }
        }
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = own(path);
        ConfigurationSection fallback = defaults == null ? null : defaults.getConfigurationSection(path);
        return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value, fallback) : fallback;
    }

    /** The keys of this section; only the top level is kept, deep or not. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        values.keySet().forEach(key -> keys.add(String.valueOf(key)));
        return keys;
    }
}
