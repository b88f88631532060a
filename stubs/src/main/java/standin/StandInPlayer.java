/* Stand-in for the Minecraft server (see README.md): what it does for the plug-in, and no more. */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** A player of an offline-mode server: the UUID comes from the name, so it is the same after a restart. */
public class StandInPlayer extends Sender implements Player {

    private final UUID id;
    private final StandInInventory inventory = new StandInInventory(36, getName() + "'s inventory");
    private InventoryView view;
    boolean online;

    public StandInPlayer(String name) {
        super(name);
        id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public boolean isOp() {
        return Server.instance.ops.contains(getName());
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    @Override
    public Location getLocation() {
        return new Location();
    }

    /** The stand-in has no sound output. */
    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {}

    @Override
    public StandInInventory getInventory() {
        return inventory;
    }

    /** The open inventory, or null when the player looks at none. */
    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    /** Closes the open inventory first, then opens this one and prints it. */
    @Override
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        view = new InventoryView(this, inventory);
        Bukkit.getPluginManager().callEvent(new InventoryOpenEvent(view));
        System.out.println("[" + getName() + "] opened " + inventory);
        return view;
    }

    @Override
    public void closeInventory() {
        InventoryView closed = view;
        view = null;
        if (closed != null) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
    }

    /** A client would redraw the inventory; here it is printed when opened. */
    @Override
    public void updateInventory() {}
}
