package io.github.taltanix;

import io.github.taltanix.divinecoins.shade.tryferalib.Colors;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Balances are keyed by UUID, and player names are mapped to UUIDs. Both maps are static and
 * shared, and Main fills them from data.yml and playerLog.json.
 */
public class CoinsUtils {


    /**
     * give, take, pay and checkOther unbox data.get directly, so callers must confirm the key
     * exists first.
     */
    public static HashMap<UUID, Integer> data = new HashMap<>();//Data stored during runtime

    public static HashMap<String, UUID> Names = new HashMap<>();//Data stored during runtime

    public static String idtoName(UUID id) {//if input is id, get Name.
        OfflinePlayer player = Bukkit.getOfflinePlayer(id);
        return player.getName();
    }

    /**
     * An exact match wins. Otherwise the first case-insensitive match is returned, in HashMap
     * iteration order. Returns null when no name matches.
     */
    public static UUID nametoID(String name) {//if input is Name, get id.
        if (Names.containsKey(name)) return Names.get(name);//If we have stored that Player's Name

        for (String playerName : Names.keySet()) {
            if (playerName.equalsIgnoreCase(name)) return Names.get(playerName);
        }

        return null;
    }

    /**
     * Returns -1 to mean rejected. No accepted amount can be -1, because anything at or below 0
     * fails.
     */
    public static int CheckCorrect(CommandSender player, String amount) {//Retrieve & Check the input number
        int number = 0;
        try {
            number = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            player.sendMessage(Colors.color(CoinsConfig.prefix + "&cPlease provide a valid number."));
            return -1;
        }

        // The number <= 0 test keeps zero and negative amounts out even when min is configured as 0 or
        // less.
        if (number < CoinsConfig.min || number <= 0) {
            player.sendMessage(
                    Colors.color(
                            CoinsConfig.prefix + "&cPlease provide a positive number or a number higher than &6"
                                    + CoinsConfig.min + "&c."));
            return -1;
        }
        if (number >= CoinsConfig.max) {
            player.sendMessage(Colors.color(
                    CoinsConfig.prefix + "&cPlease provide a number lower than " + CoinsConfig.max + "."));
            return -1;
        }
        return number;
    }

    public static String coinsTop(CommandSender player) {//Makes a Hash table thing into a message
        // Pairing ids[i] with values[i] relies on keySet and values walking the same entries in
        // the same order.
        UUID[] ids = data.keySet().toArray(new UUID[] {});
        Integer[] values = data.values().toArray(new Integer[] {});
        String top = "&7&m-------------[ " + CoinsConfig.prefix + "&7&m]-------------\n";
        String bottom = "&7&m--------------------------\n";
        // A single entry is returned directly. With no entries the loops below do nothing, and
        // only the frame is returned.
        if (ids.length == 1) {
            return top + "&b1. &e" + idtoName(ids[0]) + " &6" + values[0] + " coins." + "\n" + bottom;
        }
        // Sorts from highest to lowest, swapping ids together with values so the pairs stay
        // aligned. For example, [5, 20, 10] becomes [20, 10, 5].
        for (int i = 0; i < ids.length; i++) {//Simple bubble-sort for the top players
            for (int j = 0; j < ids.length - i - 1; j++) {
                if (values[j] < values[j + 1]) {
                    Integer temp = values[j + 1];
                    values[j + 1] = values[j];
                    values[j] = temp;
                    UUID temp2 = ids[j + 1];
                    ids[j + 1] = ids[j];
                    ids[j] = temp2;
                }
            }
        }

        String msg = top;
        int size = 10;
        if (ids.length < 10) {
            size = ids.length;
        }

        // Stays 0 for the console or for a sender with no balance, so no position line is added.
        int position = 0;
        if (player instanceof Player) {//Gets player's position
            Player pl = (Player) player;
            for (int i = 0; i < values.length; i++) {
                // The first index with an equal balance is used, so tied players share the best
                // rank. With sorted values [50, 30, 30], a sender holding 30 is shown as #2.
                if (values[i].equals(data.get(pl.getUniqueId()))) {//Has the same amount of coins and therefore has the same
                    // position.
                    position = i + 1;//Tables start at 0, but for counting we have 1 as placement number.
                    break;
                }
            }

        }


        for (int i = 0; i < size; i++) {//Adds to the message all top players
            int place = i + 1;
            msg += "&b" + place + ". &e" + idtoName(ids[i]) + " &6" + values[i] + " coins." + "\n";
            // The position line is added only after the last listed entry, and only when the
            // sender ranks below 10th.
            if (i == size - 1 && player instanceof Player && position > 10) {//If the player who typed /coins top is not in the top 10
                msg += "&bYour position is &l#" + position + "&b out of &n" + data.size() + "&b players\n";//Adds where the player
                // is
            }
        }
        msg += bottom;
        return msg;
    }

    public static void give(CommandSender fromPlayer, String toPlayer, String payment) {//Gives coins to another player
        UUID toid = nametoID(toPlayer);//retrieves id from Name
        int Amount = CheckCorrect(fromPlayer, payment);//retrieves & checks if given number for payment is correct.
        if (Amount == -1) return;//if number isn't correct we quit.
        OfflinePlayer player = Bukkit.getOfflinePlayer(toid);
        Player pl;

        if (player.isOnline()) {
            pl = (Player) player;
            // %Player% is always "Console" here, whoever sent the command.
            pl.sendMessage(Colors.color(CoinsConfig.prefix + CoinsConfig.receive.
                    replace("%Player%", "Console")
                    .replace("%Amount%", String.valueOf(Amount))));//sends the message to other player
        }

        fromPlayer.sendMessage(Colors.color(CoinsConfig.prefix + CoinsConfig.give.
                replace("%Player%", toPlayer).
                replace("%Amount%", String.valueOf(Amount))));

        // data.get unboxes, so the target must already have an entry.
        data.put(toid, data.get(toid) + Amount);//gives coins to other player
    }

    public static void take(CommandSender fromPlayer, String toPlayer, String toTake) {//Takes coins from another player
        UUID receiver = nametoID(toPlayer);//retrieve ID
        int Amount = CheckCorrect(fromPlayer, toTake);//Check payment
        if (Amount == -1) return;
        int receiverBal = data.get(receiver);

        // Refuses an amount above the balance. Taking exactly the balance leaves 0.
        if (Amount > receiverBal) {//If the amount is more than the target player's balance
            fromPlayer.sendMessage(Colors.color(CoinsConfig.prefix + "&cPlayer &4" + toPlayer + " &conly has &4" + receiverBal + "&c."));
            return;
        }

        fromPlayer.sendMessage(Colors.color(CoinsConfig.prefix + CoinsConfig.take).replace("%Player%", toPlayer).replace("%Amount%", String.valueOf(Amount)));

        data.put(receiver, data.get(receiver) - Amount);//takes coins from player
    }

    /**
     * Does not use CheckCorrect, so min and max do not apply. 0 and values at or above max are
     * accepted; only negatives and non-numbers are rejected.
     */
    public static void set(CommandSender fromPlayer, String toPlayer, String toSet) {//Sets another player's coins
        UUID receiver = nametoID(toPlayer);//Gets his ID
        int Amount = 0;
        try {
            Amount = Integer.parseInt(toSet);//Takes the input and checks if it's a number.
            if (Amount < 0)
                throw new NullPointerException();//a negative number is reported through the second catch
        } catch (NumberFormatException e) {
            fromPlayer.sendMessage(Colors.color(CoinsConfig.prefix + "&cPlease provide a valid number."));
            return;
        } catch (NullPointerException ee) {
            fromPlayer.sendMessage(Colors.color(CoinsConfig.prefix + "&cPlease provide a positive number."));
            return;
        }

        fromPlayer.sendMessage(Colors.color(CoinsConfig.prefix + CoinsConfig.set.replace("%Player%", toPlayer).replace(
                "%Amount%", String.valueOf(Amount))));

        data.put(receiver, Amount);//sets his coins

    }

    public static void pay(Player fromPlayer, String toPlayer, String toPay) {//moves coins from player to another player.
        UUID receiver = nametoID(toPlayer);
        int Amount = CheckCorrect(fromPlayer, toPay);
        if (Amount == -1) return;
        // The sender must have an entry in data, or unboxing fails.
        if (data.get(fromPlayer.getUniqueId()) < Amount) {
            fromPlayer.sendMessage(Colors.color(CoinsConfig.prefix + "&cYou do not have enough coins to send."));
            return;
        }

        Player pl;
        OfflinePlayer Receiver = Bukkit.getOfflinePlayer(receiver);
        if (Receiver.isOnline()) {
            pl = (Player) Receiver;
            pl.sendMessage(Colors.color(CoinsConfig.prefix + CoinsConfig.receive.replace(
                    "%Player%", fromPlayer.getDisplayName())
                    .replace("%Amount%", String.valueOf(Amount))));//sends the message to other player
        }

        fromPlayer.sendMessage(Colors.color(CoinsConfig.prefix + CoinsConfig.pay.replace("%Player%", toPlayer).replace("%Amount%", String.valueOf(Amount))));
        // The receiver is credited before the sender is debited. When paying yourself, a balance
        // of 50 with an amount of 20 becomes 70 and then 50, so it is unchanged.
        data.put(receiver, data.get(receiver) + Amount);
        UUID fromPl = fromPlayer.getUniqueId();
        data.put(fromPl, data.get(fromPl) - Amount);

    }

    public static void checkOther(CommandSender fromPlayer, String toCheck) {//checks other player balance
        UUID Checked = nametoID(toCheck);
        int amount = data.get(Checked);
        fromPlayer.sendMessage(Colors.color(CoinsConfig.prefix + CoinsConfig.checkOthers.replace("%Player%", toCheck).replace("%Amount%", String.valueOf(amount))));

    }

    public static void checkSelf(Player player) {//checks player's balance
        // checkSelf callers do not check the map, so the missing key is handled here.
        if (!data.containsKey(player.getUniqueId())) {
            player.sendMessage(Colors.color("&cAn error has occurred, please try re-logging."));
            return;
        }
        int amount = data.get(player.getUniqueId());
        player.sendMessage(Colors.color(CoinsConfig.prefix + CoinsConfig.checkSelf.replace("%Amount%", String.valueOf(amount))));

    }

}
