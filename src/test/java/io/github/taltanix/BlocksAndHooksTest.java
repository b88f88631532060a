/*
 * Checks that breaking ore pays coins and that the Coins hooks change a balance directly. Each
 * test joins a player, who starts with 100 coins. It then reads the balance from the in-memory map
 * after the console lines have run.
 */
package io.github.taltanix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;

import io.github.taltanix.Hooks.Coins;
import org.junit.jupiter.api.Test;

class BlocksAndHooksTest extends PluginTest {

    @Test
    void breakingAConfiguredBlockPaysItsCoins() {
        run("join Steve", "break Steve diamond_ore 1 60 1");
        // A diamond ore pays 10 here: 100 + 10 = 110.
        assertEquals(110, coins("Steve"));
        assertEquals("You got 10 coins for mining DIAMOND_ORE.", said("Steve"));
    }

    @Test
    void placedBlocksOtherWorldsAndOtherTypesPayNothing() {
        // The placed coal ore, the break with world_nether and the stone all leave 100; only the
        // fresh coal ore after them pays, adding 1.
        run("join Steve", "place Steve coal_ore 1 60 1", "break Steve coal_ore 1 60 1",
                "break Steve coal_ore 1 60 2 world_nether", "break Steve stone 1 60 3");
        assertEquals(100, coins("Steve"));
        run("break Steve coal_ore 1 60 4");
        assertEquals(101, coins("Steve"));
    }

    @Test
    void aPlacedBlockPaysNothingWhenItsTypeIsWrittenInLowerCase() throws Exception {
        config("type: COAL_ORE", "type: coal_ore");
        run("join Steve", "place Steve coal_ore 1 60 1", "break Steve coal_ore 1 60 1");
        assertEquals(100, coins("Steve"));
    }

    @Test
    void aDisabledFeaturePaysNothing() throws Exception {
        config("Blocks-Feature:\n  enabled: true", "Blocks-Feature:\n  enabled: false");
        run("join Steve", "break Steve diamond_ore 1 60 1");
        assertEquals(100, coins("Steve"));
    }

    @Test
    void hooksAddRemoveAndGetCoins() {
        run("join Steve");
        UUID steve = server.player("Steve").getUniqueId();
        Coins.addCoins(steve, 20);
        Coins.removeCoins(steve, 50);
        assertEquals(70, Coins.getCoins(steve));
        // Removing more than the balance leaves it unchanged, so 70 stays 70; the steps before
        // gave 100 + 20 - 50 = 70.
        Coins.removeCoins(steve, 71);
        assertEquals(70, Coins.getCoins(steve));
    }
}
