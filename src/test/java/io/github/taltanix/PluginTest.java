package io.github.taltanix;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Sender;
import standin.Server;

/** Starts the stand-in server in a new folder with the plug-in loaded from its plugin.yml. */
abstract class PluginTest {

    @TempDir
    File folder;
    Server server;

    @BeforeEach
    void start() throws Exception {
        CoinsUtils.data.clear();
        CoinsUtils.Names.clear();
        server = new Server(folder);
        server.load(new File("target/classes"));
    }

    /** Runs console lines, one tick after each. */
    void run(String... lines) {
        for (String line : lines) server.console(line);
    }

    /** Every message that the console (null) or a player got. */
    List<String> messages(String player) {
        Sender sender = player == null ? server.console : server.player(player);
        return sender.messages;
    }

    /** The last message that the console (null) or a player got. */
    String said(String player) {
        List<String> messages = messages(player);
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
    }

    /** Replaces a text in the plug-in's config.yml and reloads it. */
    void config(String from, String to) throws IOException {
        Path config = folder.toPath().resolve("plugins/DivineCoins/config.yml");
        Files.writeString(config, Files.readString(config).replace(from, to));
        run("coins reload");
    }

    int coins(String player) {
        return CoinsUtils.data.get(CoinsUtils.nametoID(player));
    }
}
