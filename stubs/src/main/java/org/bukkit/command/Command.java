/* Stand-in for the Minecraft server's Bukkit API (see README.md): only what the plug-in and SmartInvs call. */
package org.bukkit.command;

public abstract class Command {

    private final String name;
    private final String usage;

    protected Command(String name, String usage) {
        this.name = name;
        this.usage = usage == null ? "" : usage;
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        return usage;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
