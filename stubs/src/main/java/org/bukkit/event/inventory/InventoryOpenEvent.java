/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;

public class InventoryOpenEvent extends InventoryEvent {

    public InventoryOpenEvent(InventoryView view) {
        super(view);
    }

    public HumanEntity getPlayer() {
        return view.getPlayer();
    }
}
