package io.github.taltanix;

import io.github.taltanix.divinecoins.shade.tryferalib.Colors;
import io.github.taltanix.inventories.CoinsMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles both /coins and /coin. Each known subcommand replies and returns true, so the server
 * shows the usage text only when false is returned at the end.
 */
public class CoinsCommands implements CommandExecutor{
    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {//Read comments of every method to see what they do (CoinsUtils)

        //If /coins or if argument[0] is null open Menu
        try{
            // With no arguments, reading args[0] throws ArrayIndexOutOfBoundsException. The null
            // check sends a null first argument into the same catch, so both cases open the menu.
            if(args[0]==null) {
                throw new ArrayIndexOutOfBoundsException();
            }
        }catch (ArrayIndexOutOfBoundsException e){
            // A console sender with no arguments gets no reply, and the command still counts as
            // handled.
            if(sender instanceof Player){
                Player player = (Player) sender;
                if(CoinsConfig.guienabled)
                    CoinsMenu.open(player);

            }

            return true;
        }
        //Give or Set or Take
        if(args[0].equalsIgnoreCase("give")||args[0].equalsIgnoreCase("set")||args[0].equalsIgnoreCase("take")){//Correct usage: /coins give/set/take <player> <number>
            // Only players are checked for op or divinecoins.admin. The console always passes.
            if(sender instanceof Player){
                Player player = (Player) sender;
                if (!(player.isOp()||player.hasPermission(CoinsConfig.adminpermission))){
                    player.sendMessage(Colors.color(CoinsConfig.prefix + "&cYou do not have permission to execute this command."));
                    return true;
                }
            }
            try{//Check for either Player is null, not found on DB, number is null, both argument lengths
                if(args[1]==null){throw new ArrayIndexOutOfBoundsException();}
                // nametoID returns null for an unknown name, and that null is never a key in data.
                // The NullPointerException thrown here is caught below and reported as "Player not
                // found".
                if(!CoinsUtils.data.containsKey(CoinsUtils.nametoID(args[1]))) {throw new NullPointerException();}
            }catch (ArrayIndexOutOfBoundsException e){
                sender.sendMessage(Colors.color(CoinsConfig.prefix + "&4Icorrect usage of the command."));
                return true;

            }catch (NullPointerException ee){
                sender.sendMessage(Colors.color(CoinsConfig.prefix + "&cPlayer not found."));
                return true;
            }
            // The amount is checked only after the player, so a missing player is reported before
            // a missing number.
            try{
                if(args[2]==null) {throw new ArrayIndexOutOfBoundsException();}
            }catch (ArrayIndexOutOfBoundsException e){
                sender.sendMessage(Colors.color(CoinsConfig.prefix + "&cPlease provide a number."));
                return true;
            }
            //We know everything is right, execute the command
            if(args[0].equalsIgnoreCase("give")){
                CoinsUtils.give(sender,args[1],args[2]);
                return true;
            }
            if(args[0].equalsIgnoreCase("take")){
                CoinsUtils.take(sender,args[1],args[2]);
                return true;
            }
            // Only "set" can reach this line, because give and take have already returned.
            CoinsUtils.set(sender,args[1],args[2]);
            return true;
        }

        //Check/Bal
        if(args[0].equalsIgnoreCase("check")||args[0].equalsIgnoreCase("bal")||args[0].equalsIgnoreCase("balance")){

            // If the name is missing, a player sees their own balance and the console is asked for
            // a name.
            try{//Check for 1 or more arguments
                if(args[1]==null){throw new ArrayIndexOutOfBoundsException();}
            }catch (ArrayIndexOutOfBoundsException e){
                if(!(sender instanceof Player)){
                    sender.sendMessage("Please provide a player name.");
                    return true;
                }
                //Check self-balance
                CoinsUtils.checkSelf((Player) sender);
                return true;
            }
            // Same lookup as give/set/take. checkOther reads data.get without checking, so the key
            // must exist here.
            if(!CoinsUtils.data.containsKey(CoinsUtils.nametoID(args[1]))){
                //If a player does not exist.
                sender.sendMessage(Colors.color(CoinsConfig.prefix + "&cPlayer not found."));
                return true;
            }
            //Check other's balance
            CoinsUtils.checkOther(sender,args[1]);
            return true;
        }
        //Player sending command to another player.
        if(args[0].equalsIgnoreCase("pay")||args[0].equalsIgnoreCase("send")){
            if(!(sender instanceof Player)){
                //If Console try to use pay/send command.
                sender.sendMessage("You need to be a player in order to use pay-send!");
                return true;
            }
            Player player = (Player) sender;
            // All three checks reuse one exception type. Its message carries the colour-coded
            // reply that is sent to the player.
            try{//Check for either Player is null, not found on DB, number is null, both argument lengths
                if(args.length < 2 || args[1]==null){throw new ArrayIndexOutOfBoundsException("&cPlease provide a player name.");}
                if(!CoinsUtils.data.containsKey(CoinsUtils.nametoID(args[1]))) {throw new ArrayIndexOutOfBoundsException("&cPlayer not found.");}
                if(args.length < 3 || args[2]==null) {throw new ArrayIndexOutOfBoundsException("&cPlease provide a valid number.");}

            }catch (ArrayIndexOutOfBoundsException e){
                player.sendMessage(Colors.color(CoinsConfig.prefix + e.getMessage()));
                return true;
            }
            //We know everything is right, execute the command
            CoinsUtils.pay(player, args[1], args[2]);
            return true;

        }

        //leaderboards
        if(args[0].equalsIgnoreCase("top")||args[0].equalsIgnoreCase("leaderboard")||args[0].equalsIgnoreCase("leaderboards")){
            sender.sendMessage(Colors.color(CoinsUtils.coinsTop(sender)));
            return true;
        }

        // Uses the same permission rule as give/set/take.
        if(args[0].equalsIgnoreCase("reload")){
            if(sender instanceof Player){//Checks for permission
                Player player = (Player) sender;
                if (!(player.isOp()||player.hasPermission(CoinsConfig.adminpermission))){
                    player.sendMessage(Colors.color(CoinsConfig.prefix + "&cYou do not have permission to execute this command."));
                    return true;
                }
            }


            // Re-reads config.yml only. Balances and names in memory are left as they are.
            CoinsConfig.Reload();//Reloads the config.yml file
            sender.sendMessage(Colors.color(CoinsConfig.prefix + CoinsConfig.reload));
            return true;
        }
        //Any other argument returns false, so the command usage is shown
        return false;
    }
}
