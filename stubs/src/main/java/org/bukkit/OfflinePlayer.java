/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

    String getName();

    UUID getUniqueId();

    boolean isOnline();
}
