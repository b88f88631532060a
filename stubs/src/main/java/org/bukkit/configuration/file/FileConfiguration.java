/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

/** A YAML file's values, with another file's values as defaults for the keys it lacks. */
public class FileConfiguration extends ConfigurationSection {

    public FileConfiguration(InputStream yaml, FileConfiguration defaults) throws IOException {
        super(read(yaml), defaults);
    }

    private static Map<?, ?> read(InputStream yaml) throws IOException {
        if (yaml == null) return null;
        try (InputStream in = yaml) {
            return new Yaml().load(in);
        }
    }
}
