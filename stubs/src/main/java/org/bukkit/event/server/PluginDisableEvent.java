/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit.event.server;

import org.bukkit.event.Event;

/** Fired for each plug-in as the server stops, before its onDisable. */
public class PluginDisableEvent extends Event {
}
