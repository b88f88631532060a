/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** A left (PICKUP_ALL) or right (PICKUP_HALF) click on a slot of the open top inventory. */
public class InventoryClickEvent extends InventoryEvent {

    private final int slot;
    private final InventoryAction action;

    public InventoryClickEvent(InventoryView view, int slot, InventoryAction action) {
        super(view);
        this.slot = slot;
        this.action = action;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public InventoryAction getAction() {
        return action;
    }

    public Inventory getClickedInventory() {
        return view.getTopInventory();
    }

    public int getSlot() {
        return slot;
    }

    public boolean isLeftClick() {
        return action == InventoryAction.PICKUP_ALL;
    }

    public boolean isRightClick() {
        return action == InventoryAction.PICKUP_HALF;
    }
}
