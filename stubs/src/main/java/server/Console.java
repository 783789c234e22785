// Stands in for a Minecraft server: loads a plug-in and lets typed lines act as players; not the real thing.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public class Console implements org.bukkit.Server, ConsoleCommandSender {
    private static final String USAGE = "Usage: join NAME [op] | quit NAME | kick NAME | cmd NAME|console COMMAND [ARGS] | move NAME X Y Z"
            + " | gamemode NAME MODE | break NAME | use NAME SLOT | click NAME SLOT | drop NAME SLOT | ping | stop";
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;

    public Console(ClassLoader classLoader, File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        world.setSpawnLocation(new Location(world, 0, 64, 0));
        plugin = JavaPluginLoader.loadPlugin(classLoader, pluginsFolder);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        if (args.length != 1) {
            System.out.println("Usage: java -jar bukkit-stand-in-1.0.jar PLUGIN.jar");
            return;
        }
        Console console = new Console(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader()), new File("plugins"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
            console.run(line);
        }
        console.plugin.onDisable();
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            boolean withoutPlayer = words[0].equals("ping") || words[0].equals("join") || words[0].equals("cmd") && words[1].equals("console");
            Player player = withoutPlayer ? null : Objects.requireNonNull(players.get(words[1]));
            switch (words[0]) {
                case "join" -> {
                    // New players start at 10, 64, 10 and not at the spawn set in the constructor,
                    // unlike a real server, which places them near the world spawn.
                    Player joined = new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world, 10, 64, 10));
                    players.put(words[1], joined);
                    System.out.println(call(new PlayerJoinEvent(joined, words[1] + " joined the game")).getJoinMessage());
                    System.out.println(words[1] + " holds " + joined.getInventory());
                }
                case "quit" -> System.out.println(call(new PlayerQuitEvent(players.remove(words[1]), words[1] + " left the game")).getQuitMessage());
                case "kick" -> {
                    // The player leaves the map before the event fires, and the event carries no
                    // player, unlike Bukkit, whose PlayerKickEvent holds the kicked player.
                    players.remove(words[1]);
                    PlayerKickEvent event = call(new PlayerKickEvent("Kicked by an operator", words[1] + " left the game"));
                    System.out.println(event.getLeaveMessage() + " (reason: " + event.getReason() + ")");
                }
                case "cmd" -> dispatchCommand(player == null ? this : player, line.trim().split("\\s+", 3)[2]);
                case "move" -> player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                case "gamemode" -> player.setGameMode(GameMode.valueOf(words[2].toUpperCase()));
                case "break" -> System.out.println("break cancelled: " + call(new BlockBreakEvent(player)).isCancelled());
                case "use" -> call(new PlayerInteractEvent(player, player.getInventory().getItem(Integer.parseInt(words[2]))));
                case "click" -> {
                    Inventory inventory = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
                    System.out.println("click cancelled: " + call(new InventoryClickEvent(player, inventory, Integer.parseInt(words[2]))).isCancelled());
                }
                case "drop" -> {
                    int slot = Integer.parseInt(words[2]);
                    PlayerDropItemEvent event = call(new PlayerDropItemEvent(new Item(player.getInventory().getItem(slot))));
                    System.out.println("drop cancelled: " + event.isCancelled());
                    if (!event.isCancelled()) {
                        player.getInventory().setItem(slot, null);
                    }
                }
                case "ping" -> {
                    ServerListPingEvent event = call(new ServerListPingEvent("A Minecraft Server", 20));
                    System.out.println("MOTD: " + event.getMotd() + ", max players: " + event.getMaxPlayers() + ", icon set: " + (event.getServerIcon() != null));
                }
                default -> throw new IllegalArgumentException(words[0]);
            }
        } catch (RuntimeException e) {
            System.out.println(USAGE);
        }
    }

    private <T extends org.bukkit.event.Event> T call(T event) {
        pluginManager.callEvent(event);
        return event;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // Only command names listed in plugin.yml match here and aliases are ignored, unlike
        // Bukkit, which also registers each command's aliases.
        if (!plugin.getDescription().getCommands().containsKey(words[0].toLowerCase())) {
            sender.sendMessage("Unknown command: " + commandLine);
            return false;
        }
        if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            // A false result only echoes /label here, unlike Bukkit, which sends the usage text
            // from plugin.yml.
            sender.sendMessage("/" + words[0]);
            return false;
        }
        return true;
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public boolean isOp() {
        return true;
    }
}
