/*
 * Checks the plug-in's files and balances across enable, join, quit and stop. start() in
 * PluginTest clears the in-memory maps and loads a new server on the same folder. A second start
 * can therefore learn balances only from the saved files.
 */
package io.github.taltanix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ServerLifeTest extends PluginTest {

    @Test
    void enableWritesTheConfigAndCreatesTheDataFiles() throws Exception {
        Path data = folder.toPath().resolve("plugins/DivineCoins");
        assertTrue(Files.isRegularFile(data.resolve("config.yml")));
        assertTrue(Files.isRegularFile(data.resolve("data.yml")));
        assertTrue(Files.isRegularFile(data.resolve("playerLog.json")));
        assertEquals(100, CoinsConfig.startingamount);
        // data.yml was read on enable and is closed again (the open files of this process, on Linux)
        for (File open : new File("/proc/self/fd").listFiles())
            assertNotEquals(data.resolve("data.yml").toFile().getCanonicalFile(), open.getCanonicalFile());
    }

    @Test
    void aFirstJoinGetsTheStartingAmountAndALaterJoinKeepsTheBalance() {
        // Quitting and joining again keeps the 30 instead of paying the starting 100 a second
        // time.
        run("join Steve", "coins set Steve 30", "quit Steve", "join Steve");
        assertEquals(30, coins("Steve"));
        assertEquals(server.player("Steve").getUniqueId(), CoinsUtils.Names.get("Steve"));
    }

    @Test
    void balancesAndNamesAreSavedOnStopAndLoadedOnStart() throws Exception {
        run("join Steve", "join Alex", "coins give Alex 25");
        server.stop();
        Path data = folder.toPath().resolve("plugins/DivineCoins");
        assertTrue(Files.readString(data.resolve("data.yml"))
                .contains(server.player("Alex").getUniqueId() + " 125\n"));
        assertTrue(Files.readString(data.resolve("playerLog.json")).contains("\"PlayerName\":\"Alex\""));

        // The maps are cleared here, so the balances checked below come from the files written on
        // stop.
        start();
        run("coins check Alex", "coins check Steve");
        // get(0) is the first console reply after the restart, the one for Alex.
        assertEquals("[Coins] Alex has 125 coins.", messages(null).get(0));
        assertEquals("[Coins] Steve has 100 coins.", said(null));
    }
}
