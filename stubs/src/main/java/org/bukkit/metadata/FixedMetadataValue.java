/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/** A value that a plug-in keeps on a block. */
public class FixedMetadataValue implements MetadataValue {

    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        this.value = value;
    }

    @Override
    public int asInt() {
        return ((Number) value).intValue();
    }
}
