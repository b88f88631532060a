/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27), ENDER_CHEST(27), ANVIL(3), BEACON(1), BREWING(4), DISPENSER(9), DROPPER(9), ENCHANTING(2),
    FURNACE(3), HOPPER(5), WORKBENCH(10);

    private final int size;

    InventoryType(int size) {
        this.size = size;
    }

    public int getDefaultSize() {
        return size;
    }
}
