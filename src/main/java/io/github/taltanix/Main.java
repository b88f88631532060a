package io.github.taltanix;

import com.github.cliftonlabs.json_simple.JsonArray;
import com.github.cliftonlabs.json_simple.JsonException;
import com.github.cliftonlabs.json_simple.JsonObject;
import com.github.cliftonlabs.json_simple.Jsoner;

import fr.minuskube.inv.InventoryManager;

import io.github.taltanix.Listeners.BlocksListener;
import io.github.taltanix.Listeners.CoinsListener;
import io.github.taltanix.divinecoins.shade.tryferalib.FilesUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Balances are stored in data.yml as "<uuid> <amount>" lines, and names with
 * UUIDs in playerLog.json.
 */
public class Main extends JavaPlugin implements Listener, CommandExecutor {

    private static Plugin instance;
    public String fileName = getDataFolder() + "/data.yml";
    public String JsonFile = getDataFolder() + "/playerLog.json";

    private static InventoryManager inventoryManager;

    public void onEnable() {
        // Must be set first, because CoinsConfig.Reload calls getInstance.
        instance = this;

        // Runs before Reload so config.yml exists when it is read.
        this.saveDefaultConfig();//Creates the default config.yml if it is missing

        CoinsConfig.Reload();//Loads all information from config.yml / reloads it too

        Bukkit.getPluginManager().registerEvents(new CoinsListener(), this);//Register the listeners
        Bukkit.getPluginManager().registerEvents(new BlocksListener(), this);
        this.getCommand("coins").setExecutor(new CoinsCommands());

        this.getCommand("coin").setExecutor(new CoinsCommands());//Alias of the coins command


        if (!getDataFolder().exists()) {
            getDataFolder().mkdir();//Creates the plugin data folder
        }

        File file = new File(getDataFolder(), "data.yml");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs after data.yml has been created, so there is a file to read.
        readFromFile();//Loads the stored balances

        File json = new File(getDataFolder(), "playerLog.json");
        if (!json.exists()) {
            try {
                json.createNewFile();
            } catch (IOException ee) {
                ee.printStackTrace();
            }
        }

        // A JSON error is only logged, and enabling continues with whatever names were loaded.
        try {
            readFromJson();
        } catch (IOException | JsonException e) {
            e.printStackTrace();
        }
        inventoryManager = new InventoryManager(this);
        inventoryManager.init();

    }

    public static InventoryManager getInventoryManager() {
        return inventoryManager;
    }

    public void onDisable() {
        try {
            // If writeToFile throws, writeToJson is skipped.
            writeToFile();
            writeToJson();
        } catch (IOException e) {
            System.out.println("DivineCoins: There was an error while trying to write on file.");
        }
        instance = null;

    }

    public void readFromFile() {// Loads data from data.yml. Input is the UUID and Amount is saved as Value.
        String lines = FilesUtils.readFile(fileName);

        if (lines.equalsIgnoreCase(" ") || lines.equalsIgnoreCase("")) return;//if its empty

        for (String line : lines.split(System.lineSeparator())) {// readFile joins lines with this separator
            String[] split = line.split(" ");
            // Each line must be a UUID and an integer separated by one space. A malformed line
            // throws and stops the load.
            UUID key = UUID.fromString(split[0]);
            int value = Integer.parseInt(split[1]);
            // putIfAbsent keeps any balance already held in memory for that UUID.
            CoinsUtils.data.putIfAbsent(key, value);

        }

    }

    public void writeToFile() throws IOException {//Saves data from variable to data.yml. Input is the UUID and Amount is saved as Value.

        // With no balances nothing is written, and data.yml keeps its previous content.
        if (CoinsUtils.data.isEmpty()) return;//if its empty
        UUID[] ids = CoinsUtils.data.keySet().toArray(new UUID[]{});//Creates array for -id
        Integer[] values = CoinsUtils.data.values().toArray(new Integer[]{});//Creates array for -amount-

        // Uses the same keySet and values pairing as coinsTop.
        String toWrite = ids[0] + " " + values[0] + "\n";//First entry, one "<uuid> <amount>" pair per line

        for (int i = 1; i < ids.length; i++) {
            toWrite += ids[i] + " " + values[i] + "\n";//Appends the remaining entries one by one
        }

        FilesUtils.writeFile(fileName, toWrite);

    }

    public void writeToJson() throws IOException {

        // Returns before the file is opened, so an empty name map leaves playerLog.json untouched.
        if (CoinsUtils.Names.isEmpty()) return;

        // Opening with default options truncates the existing file.
        BufferedWriter writer = Files.newBufferedWriter(Paths.get(JsonFile));//We open JSON file

        JsonArray PlayerList = new JsonArray();
        for (String name : CoinsUtils.Names.keySet()) {
            JsonObject PlayerInfo = new JsonObject();
            JsonObject Player = new JsonObject();
            PlayerInfo.put("PlayerName", name);
            PlayerInfo.put("PlayerID", CoinsUtils.Names.get(name).toString());//UUID is stored as a string
            Player.put("Player", PlayerInfo);

            PlayerList.add(Player);
        }

        JsonObject Players = new JsonObject();

        Players.put("Players", PlayerList);

        if (!PlayerList.isEmpty()) {
            Jsoner.serialize(Players, writer);
        }

        writer.close();

    }

    public void readFromJson() throws IOException, JsonException {

        try (Reader reader = Files.newBufferedReader(Paths.get(JsonFile))) {

            JsonObject root = (JsonObject) Jsoner.deserialize(reader);

            // Expected shape: {"Players":[{"Player":{"PlayerName":..., "PlayerID":...}}]}.
            if (root.isEmpty()) return;

            JsonArray Players = (JsonArray) root.get("Players");

            Players.forEach((entry) -> {
                JsonObject player = (JsonObject) entry;
                JsonObject Info = (JsonObject) player.get("Player");

                // A later entry with the same name overwrites an earlier one.
                CoinsUtils.Names.put((String) Info.get("PlayerName"), UUID.fromString((String) Info.get("PlayerID")));

            });

        }

    }

    public static Plugin getInstance() {
        return instance;
    }

}
