/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit.command;

/** A command that a sender typed; the plug-in only hands it on. */
public abstract class Command {
}
