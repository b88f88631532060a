/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

import standin.Server;

/**
 * A plug-in's main class. The server reads plugin.yml before it creates the class, so the name,
 * data folder (plugins/&lt;name&gt;/) and commands are known before the subclass's fields are set.
 */
public abstract class JavaPlugin implements Plugin, CommandExecutor {

    private final File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    protected JavaPlugin() {
        Map<?, ?> description = Server.instance.loading;
        dataFolder = new File(Server.instance.folder, "plugins/" + description.get("name"));
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        if (declared != null) {
            declared.forEach((name, options) -> commands.put(name.toString(), new PluginCommand(
                    options instanceof Map ? (String) ((Map<?, ?>) options).get("usage") : null, this)));
        }
    }

    public void onEnable() {}

    public void onDisable() {}

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** Null for a command that plugin.yml does not declare. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        dataFolder.mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void reloadConfig() {
        File file = new File(dataFolder, "config.yml");
        try {
            config = new FileConfiguration(file.exists() ? new FileInputStream(file) : null,
                    new FileConfiguration(getClass().getClassLoader().getResourceAsStream("config.yml"), null));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }
}
