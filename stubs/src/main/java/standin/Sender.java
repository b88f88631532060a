/* Stand-in for the Minecraft server (see README.md): what it does for the plug-in, and no more. */
package standin;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import org.bukkit.command.CommandSender;

/** The console, and the base of each player: messages are printed and kept, colour codes stripped. */
public class Sender implements CommandSender {

    private final String name;
    public final List<String> messages = new ArrayList<>();

    public Sender(String name) {
        this.name = name;
    }

    @Override
    public void sendMessage(String message) {
        message = ChatColor.stripColor(message);
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public boolean hasPermission(String permission) {
        String permissionDefault = Server.instance.permissionDefault(permission);
        return isOp() && !"false".equals(permissionDefault) || "true".equals(permissionDefault);
    }
}
