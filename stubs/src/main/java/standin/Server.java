/* Stand-in for the Minecraft server (see README.md): what it does for the plug-in, and no more. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: started in a server folder, it loads each jar in plugins/, then takes console lines
 * from standard input and runs one tick after each (see README.md for the lines).
 */
public class Server implements PluginManager, BukkitScheduler {

    /** The running server, which Bukkit hands on. */
    public static Server instance;

    public final File folder;
    public final Sender console = new Sender("CONSOLE");
    /** The plugin.yml of the plug-in being created, which JavaPlugin's constructor reads. */
    public Map<?, ?> loading;
    final Set<String> ops = new HashSet<>();
    private final List<Map<?, ?>> descriptions = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, StandInBlock> blocks = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private int lastTaskId;

    private record Handler(EventPriority priority, boolean ignoreCancelled, Listener listener, Method method) {}

    private static final class Task implements BukkitTask {
        final int id;
        final Runnable body;
        final long period;
        long due;

        Task(int id, Runnable body, long due, long period) {
            this.id = id;
            this.body = body;
            this.due = due;
            this.period = period;
        }
    }

    public Server(File folder) {
        this.folder = folder;
        instance = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars != null) {
            // Jars load in file-name order, where Bukkit orders plug-ins by the depend entries of
            // their plugin.yml.
            Arrays.sort(jars);
            for (File jar : jars) server.load(jar);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && server.console(line)) {
            // one line, then one tick
        }
        server.stop();
    }

    /** Loads a plug-in jar (or class folder) by its plugin.yml, and enables it. */
    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            loading = new Yaml().load(in);
        }
        descriptions.add(loading);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) loading.get("main")).getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        System.out.println("Enabling " + loading.get("name") + " " + loading.get("version"));
        plugin.onEnable();
        return plugin;
    }

    /** Disables each plug-in: PluginDisableEvent, then its onDisable. */
    public void stop() {
        // A disabled plug-in's handlers and tasks stay registered, where Bukkit cancels its tasks
        // and unregisters its listeners.
        for (JavaPlugin plugin : plugins) {
            callEvent(new PluginDisableEvent());
            plugin.onDisable();
        }
        plugins.clear();
    }

    /** Runs one console line, then one tick; false for stop. */
    public boolean console(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "stop":
                    return false;
                case "join":
                    StandInPlayer joined = players.computeIfAbsent(words[1], StandInPlayer::new);
                    joined.online = true;
                    callEvent(new PlayerJoinEvent(joined));
                    break;
                case "quit":
                    StandInPlayer quit = player(words[1]);
                    callEvent(new PlayerQuitEvent(quit));
                    quit.closeInventory();
                    quit.online = false;
                    break;
                case "as":
                    dispatchCommand(player(words[1]), line.trim().split(" +", 3)[2].replaceFirst("^/", ""));
                    break;
                case "place":
                case "break":
                    block(words);
                    break;
                case "click":
                    InventoryView view = player(words[1]).getOpenInventory();
                    if (view == null) throw new IllegalStateException(words[1] + " has no inventory open");
                    // Only the event fires and no item moves, where on a real server an
                    // uncancelled pickup lifts the item onto the cursor.
                    callEvent(new InventoryClickEvent(view, Integer.parseInt(words[2]),
                            words[3].equals("right") ? InventoryAction.PICKUP_HALF : InventoryAction.PICKUP_ALL));
                    break;
                case "close":
                    player(words[1]).closeInventory();
                    break;
                case "inv":
                    System.out.println(player(words[1]).getInventory());
                    break;
                case "":
                    break;
                default:
                    dispatchCommand(console, line.trim());
            }
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
        }
        // Ticks advance one per console line, where a real server runs twenty ticks a second
        // whatever the input.
        runTick();
        return true;
    }

    /** An online player, by name. */
    public StandInPlayer player(String name) {
        StandInPlayer player = players.get(name);
        if (player == null || !player.online) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    /** The online player, else the player last seen under that UUID this run, else one with no name. */
    public OfflinePlayer getOfflinePlayer(UUID id) {
        for (StandInPlayer player : players.values()) {
            if (player.getUniqueId().equals(id)) return player;
        }
        return new OfflinePlayer() {
            public String getName() {
                return null;
            }

            public UUID getUniqueId() {
                return id;
            }

            public boolean isOnline() {
                return false;
            }
        };
    }

    World world(String name) {
        return worlds.computeIfAbsent(name, key -> () -> key);
    }

    /** place|break player material x y z [world]: the block at that spot fires the event. */
    private void block(String[] words) {
        StandInPlayer player = player(words[1]);
        String world = words.length > 6 ? words[6] : "world";
        String spot = world + " " + Integer.parseInt(words[3]) + " " + Integer.parseInt(words[4]) + " " + Integer.parseInt(words[5]);
        StandInBlock block = blocks.computeIfAbsent(spot, key -> new StandInBlock(world(world)));
        Material before = block.type;
        block.type = Material.valueOf(words[2].toUpperCase());
        if (words[0].equals("place")) {
            BlockPlaceEvent event = new BlockPlaceEvent(block);
            callEvent(event);
            if (event.isCancelled()) block.type = before;
        } else {
            BlockBreakEvent event = new BlockBreakEvent(block, player);
            callEvent(event);
            if (!event.isCancelled()) block.type = Material.AIR;
        }
    }

    /** A plug-in's command by its plugin.yml name, else give or op, else an unknown-command reply. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) return command.execute(sender, words[0], args);
        }
        // give and op here run for any sender, with none of the operator check that the real
        // server makes.
        if (words[0].equalsIgnoreCase("give") && args.length >= 2) {
            ItemStack item = new ItemStack(Material.valueOf(args[1].toUpperCase()), args.length > 2 ? Integer.parseInt(args[2]) : 1);
            player(args[0]).getInventory().addItem(item);
            sender.sendMessage("Gave " + item.getAmount() + " " + item.getType() + " to " + args[0]);
            return true;
        }
        if (words[0].equalsIgnoreCase("op") && args.length == 1) {
            ops.add(args[0]);
            sender.sendMessage("Made " + args[0] + " a server operator");
            return true;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    /** The default that a plug-in's plugin.yml gives a permission; "op" when none declares it. */
    String permissionDefault(String permission) {
        for (Map<?, ?> description : descriptions) {
            if (description.get("permissions") instanceof Map<?, ?> permissions
                    && permissions.get(permission) instanceof Map<?, ?> declared) {
                return String.valueOf(declared.get("default"));
            }
        }
        return "op";
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plug-in argument is ignored and only the listener class's own declared methods are
        // scanned, where Bukkit also takes inherited public handler methods and refuses a plug-in
        // that is not enabled.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler == null || method.getParameterCount() != 1) continue;
            method.setAccessible(true);
            handlers.add(new Handler(handler.priority(), handler.ignoreCancelled(), listener, method));
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    /** Calls the handlers for the event, LOWEST first; ignoreCancelled ones skip a cancelled event. */
    @Override
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (!handler.method.getParameterTypes()[0].isInstance(event) || handler.ignoreCancelled && event.isCancelled()) continue;
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException e) {
                e.getCause().printStackTrace(System.out);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return schedule(task, delay, 0).id;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(task, 0, 0);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, period);
    }

    private Task schedule(Runnable body, long delay, long period) {
        Task task = new Task(++lastTaskId, body, tick + Math.max(delay, 1), period);
        tasks.add(task);
        return task;
    }

    /** One server tick: runs the tasks that are due. */
    public void runTick() {
        tick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.due > tick) continue;
            if (task.period > 0) task.due += task.period;
            else tasks.remove(task);
            try {
                task.body.run();
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
    }
}
