/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit.inventory.meta;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

public class ItemMeta {

    private String displayName;
    private List<String> lore;

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    /** The name and lore as printed, colour codes stripped. */
    @Override
    public String toString() {
        return (displayName == null ? "" : " \"" + ChatColor.stripColor(displayName) + "\"")
                + (lore == null ? "" : " " + ChatColor.stripColor(lore.toString()));
    }
}
