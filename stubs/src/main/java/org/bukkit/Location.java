/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit;

/** Where a player stands; the plug-in only hands it to playSound, which the stand-in does not play. */
public class Location {
}
