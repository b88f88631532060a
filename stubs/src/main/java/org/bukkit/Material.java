/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit;

/** The materials that the plug-in and its shipped config.yml name, and STONE. */
public enum Material {
    AIR, BEDROCK, STONE, COAL_ORE, DIAMOND_ORE, DIAMOND, IRON_INGOT, EMERALD, BOOK, GRAY_STAINED_GLASS_PANE
}
