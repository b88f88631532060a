/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit.block;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;

public interface Block {

    Material getType();

    World getWorld();

    List<MetadataValue> getMetadata(String key);

    void setMetadata(String key, MetadataValue value);
}
