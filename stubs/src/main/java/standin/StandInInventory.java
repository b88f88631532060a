/* Stand-in for the Minecraft server (see README.md): what it does for the plug-in, and no more. */
package standin;

import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A chest menu, or a player's own 36 slots. */
public class StandInInventory implements PlayerInventory {

    private final ItemStack[] items;
    private final String title;

    public StandInInventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public ItemStack[] getContents() {
        return items.clone();
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }

    /** Stacks onto slots of the same material up to 64, then fills empty slots. */
    public void addItem(ItemStack item) {
        int left = item.getAmount();
        for (int pass = 0; pass < 2 && left > 0; pass++) {
            for (int i = 0; i < items.length && left > 0; i++) {
                if (pass == 0 ? !empty(i) && items[i].getType() == item.getType() : empty(i)) {
                    if (empty(i)) items[i] = new ItemStack(item.getType(), 0);
                    int put = Math.min(64 - items[i].getAmount(), left);
                    items[i].setAmount(items[i].getAmount() + put);
                    left -= put;
                }
            }
        }
    }

    private boolean empty(int index) {
        return items[index] == null || items[index].getType() == Material.AIR;
    }

    /** The title and every non-empty slot: number, material, amount, name and lore. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(ChatColor.stripColor(title));
        for (int i = 0; i < items.length; i++) {
            if (!empty(i)) text.append("\n  ").append(i).append(": ").append(items[i]);
        }
        return text.toString();
    }
}
