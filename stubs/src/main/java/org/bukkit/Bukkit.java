/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.Server;
import standin.StandInInventory;

/** Static access to the running server. */
public final class Bukkit {

    private Bukkit() {}

    public static PluginManager getPluginManager() {
        return Server.instance;
    }

    public static BukkitScheduler getScheduler() {
        return Server.instance;
    }

    public static OfflinePlayer getOfflinePlayer(UUID id) {
        return Server.instance.getOfflinePlayer(id);
    }

    public static CommandSender getConsoleSender() {
        return Server.instance.console;
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return Server.instance.dispatchCommand(sender, commandLine);
    }

    /**
     * The owner is dropped in this stub, unlike Bukkit, which keeps it as the new inventory's
     * holder.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(size, title);
    }

    public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new StandInInventory(type.getDefaultSize(), title);
    }
}
