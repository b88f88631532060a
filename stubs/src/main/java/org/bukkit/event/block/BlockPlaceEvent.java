/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockPlaceEvent extends BlockEvent {

    public BlockPlaceEvent(Block block) {
        super(block);
    }
}
