/*
 * Checks the chest menus that coins opens for a player: the main menu, the shop reached by
 * clicking its slot 12, and buying or selling with left or right clicks on shop slots. Each click
 * line names a player, a slot and a button. Results are read from the open top inventory, the
 * player's own inventory and the balance.
 */
package io.github.taltanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class MenusTest extends PluginTest {

    /**
     * Reads the top inventory as text, which the assertions match as a title line followed by one
     * line per slot with material, amount, name and lore.
     */
    private String menu(String player) {
        Inventory top = server.player(player).getOpenInventory().getTopInventory();
        return top.toString();
    }

    @Test
    void coinsWithoutArgumentsOpensTheMainMenu() {
        run("join Steve", "as Steve coins");
        String menu = menu("Steve");
        assertTrue(menu.startsWith("Coins\n  0: GRAY_STAINED_GLASS_PANE x1"));
        assertTrue(menu.contains("12: EMERALD x1 \"Shop\" [Click to open the shop.]"));
        assertTrue(menu.contains("14: BOOK x1 \"Help\""));
        run("coins");
        // Run by the console, coins opens no menu and sends no message.
        assertTrue(messages(null).isEmpty());
    }

    @Test
    void theShopOpensFromTheMenuAndClosingItReopensTheMenu() {
        run("join Steve", "as Steve coin", "click Steve 12 left");
        String shop = menu("Steve");
        assertTrue(shop.startsWith("Shop\n"));
        assertTrue(shop.contains("12: DIAMOND x1 \"Diamond\" [Left click: buy for 100 coins., "
                + "Right click: sell for 50 coins., You have 100 coins.]"));
        assertTrue(shop.contains("14: IRON_INGOT x8"));
        server.player("Steve").closeInventory();
        assertNull(server.player("Steve").getOpenInventory());
        // Closing leaves no view open at once; the main menu only comes back after the next tick.
        server.runTick();
        assertTrue(menu("Steve").startsWith("Coins\n"));
    }

    @Test
    void aLeftClickBuys() {
        run("join Steve", "as Steve coins", "click Steve 12 left", "click Steve 12 left");
        assertEquals("DIAMOND x1", server.player("Steve").getInventory().getItem(0).toString());
        // The diamond costs 100, all of the starting balance, so the balance drops to 0 and the
        // next buy is refused.
        assertEquals(0, coins("Steve"));
        assertEquals("[Coins] You bought a diamond for 100 coins.", messages("Steve").get(0));
        run("click Steve 12 left");
        assertEquals("[Coins] You do not have enough coins.", said("Steve"));
        assertEquals(1, server.player("Steve").getInventory().getItem(0).getAmount());
    }

    @Test
    void aRightClickSells() {
        run("join Steve", "as Steve coins", "click Steve 12 left", "click Steve 12 right");
        assertEquals(1, messages("Steve").size());
        assertEquals("[Coins] You have no diamond to sell.", said("Steve"));
        // The diamond sells for 50 and 8 of the 10 iron ingots sell for 20, so 100 + 50 + 20 =
        // 170.
        run("give Steve diamond", "give Steve iron_ingot 10", "click Steve 12 right", "click Steve 14 right");
        assertEquals(170, coins("Steve"));
        assertEquals("[Coins] You sold 8 iron ingots for 20 coins.", said("Steve"));
        assertEquals("AIR x1", server.player("Steve").getInventory().getItem(0).toString());
        assertEquals("IRON_INGOT x2", server.player("Steve").getInventory().getItem(1).toString());
    }

    @Test
    void aSaleOfAnItemWithAnInvalidAmountRemovesOne() throws Exception {
        // With an amount of 0, one ingot is sold instead, still for 20 coins, so 3 ingots become 2
        // and 100 becomes 120.
        config("amount: 8", "amount: 0");
        run("join Steve", "give Steve iron_ingot 3", "as Steve coins", "click Steve 12 left", "click Steve 14 right");
        assertEquals("IRON_INGOT x2", server.player("Steve").getInventory().getItem(0).toString());
        assertEquals(120, coins("Steve"));
    }
}
