/*
 * Drives the coins command through console lines, sent as the console or, with "as Name", as a
 * player, and checks balances and the last message each sender got. Give, take and set work for
 * the console and for an op player but are refused to a plain player, and pay is refused to the
 * console. Top, check, reload and the replies to wrong input are covered too, with every joined
 * player starting at 100.
 */
package io.github.taltanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

    @Test
    void giveTakeAndSetChangeABalance() {
        // Alex is made op so that the later take and set can run as a player; the console's give
        // needs no op.
        run("join Steve", "join Alex", "op Alex", "coins give Steve 50");
        assertEquals(150, coins("Steve"));
        assertEquals("[Coins] You gave 50 coins to Steve.", said(null));
        assertEquals("[Coins] Console gave you 50 coins.", said("Steve"));
        run("as Alex coins take Steve 30");
        assertEquals(120, coins("Steve"));
        // The singular coin label reaches the same command.
        run("as Alex coin set Steve 0");
        assertEquals(0, coins("Steve"));
    }

    @Test
    void giveTakeAndSetAnswerWrongUse() {
        run("join Steve", "join Alex", "as Alex coins give Steve 50");
        assertEquals("[Coins] You do not have permission to execute this command.", said("Alex"));
        run("coins give Nobody 50");
        assertEquals("[Coins] Player not found.", said(null));
        run("coins take");
        assertEquals("[Coins] Icorrect usage of the command.", said(null));
        run("coins set Steve");
        assertEquals("[Coins] Please provide a number.", said(null));
        run("coins take Steve 101");
        assertEquals("[Coins] Player Steve only has 100.", said(null));
        run("coins set Steve -1");
        assertEquals("[Coins] Please provide a positive number.", said(null));
        // None of the refused commands changed either balance.
        assertEquals(100, coins("Steve"));
        assertEquals(100, coins("Alex"));
    }

    @Test
    void amountsOutsideMinAndMaxAreRefused() {
        run("join Steve", "coins give Steve 9", "coins give Steve 0");
        // Both 9 and 0 fall below the minimum of 10, so the same refusal is counted twice.
        assertEquals(2, messages(null).stream()
                .filter("[Coins] Please provide a positive number or a number higher than 10."::equals).count());
        run("coins give Steve 100000");
        assertEquals("[Coins] Please provide a number lower than 100000.", said(null));
        run("coins take Steve ten");
        assertEquals("[Coins] Please provide a valid number.", said(null));
        assertEquals(100, coins("Steve"));
        // Set is not held to the 100000 limit that refused give, so the balance becomes exactly
        // 100000.
        run("coins set Steve 100000");
        assertEquals(100000, coins("Steve"));
    }

    @Test
    void checkShowsOwnOrAnotherBalance() {
        run("join Steve", "join Alex", "as Steve coins check");
        assertEquals("[Coins] You have 100 coins.", said("Steve"));
        run("as Steve coins bal alex");
        // The reply repeats the name as typed, in lower case, rather than answering that the
        // player was not found.
        assertEquals("[Coins] alex has 100 coins.", said("Steve"));
        run("coins balance");
        // This reply to the console has no prefix, unlike the others.
        assertEquals("Please provide a player name.", said(null));
        run("coins check Nobody");
        assertEquals("[Coins] Player not found.", said(null));
    }

    @Test
    void payMovesCoinsToAnotherPlayer() {
        run("join Steve", "join Alex", "as Steve coins pay Alex 40");
        // 40 moves across, giving 100 - 40 = 60 for Steve and 100 + 40 = 140 for Alex.
        assertEquals(60, coins("Steve"));
        assertEquals(140, coins("Alex"));
        assertEquals("[Coins] You sent 40 coins to Alex.", said("Steve"));
        assertEquals("[Coins] Steve gave you 40 coins.", said("Alex"));
    }

    @Test
    void payAnswersWrongUse() {
        run("join Steve", "join Alex", "as Steve coins send Alex 101");
        assertEquals("[Coins] You do not have enough coins to send.", said("Steve"));
        run("as Steve coins pay");
        assertEquals("[Coins] Please provide a player name.", said("Steve"));
        run("as Steve coins pay Alex");
        assertEquals("[Coins] Please provide a valid number.", said("Steve"));
        run("coins pay Alex 10");
        // The console cannot pay, and this refusal also has no prefix.
        assertEquals("You need to be a player in order to use pay-send!", said(null));
        assertEquals(100, coins("Steve"));
    }

    @Test
    void topListsTheRichestFirstAndTheSenderBelowTenth() {
        // Player Pi gets i * 10 coins, so P11 has 110 and P1, with 10, is the poorest of the
        // eleven.
        for (int i = 1; i <= 11; i++) run("join P" + i, "coins set P" + i + " " + i * 10);
        run("as P1 coins top");
        String top = said("P1");
        assertTrue(top.indexOf("1. P11 110 coins.") < top.indexOf("10. P2 20 coins."));
        // P1 ranks below the tenth row, so no row shows its 10 coins; its rank appears only in the
        // position line.
        assertFalse(top.contains("P1 10 coins."));
        assertTrue(top.contains("Your position is #11 out of 11 players"));
        // No usage line means the command counted as handled, since PluginCommand sends the usage
        // only when the executor returns false.
        assertFalse(messages("P1").stream().anyMatch(line -> line.startsWith("/coins")));
    }

    @Test
    void reloadReadsTheConfigAgain() throws Exception {
        run("join Steve", "as Steve coins reload");
        assertEquals("[Coins] You do not have permission to execute this command.", said("Steve"));
        // config() rewrites the prefix and runs coins reload, so the reply already carries the new
        // prefix.
        config("&6[Coins] &r", "[Bank] ");
        assertEquals("[Bank] The config was reloaded.", said(null));
    }

    @Test
    void anOtherSubcommandShowsTheUsage() {
        run("join Steve", "as Steve coins foo");
        // An unknown subcommand makes the executor return false, so PluginCommand sends the usage
        // from plugin.yml.
        assertTrue(said("Steve").startsWith("/coins [check|bal|balance [player]]"));
    }
}
