/*
 * Runs a lobby server. On enable it copies the bundled config.yml, hot-bar.yml, items.yml and
 * server.png into the data folder, prints a start banner and registers a 27-slot "worlds" selector
 * with GUIManager. Event handlers then shape each player's stay: they clear and refill the hotbar
 * on join, set titles, the tab header and footer, and join, quit and kick messages, block breaks,
 * drops and survival inventory clicks, and answer server-list pings. Almost every setting is read
 * by loading config.yml or hot-bar.yml from disk when it is needed, so edits to those files apply
 * on the next event. The selector's slots 10 and 14 are tied to the click handler, which runs cmd1
 * or cmd2.
 */
package vb.$anlobby;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts both as the plugin entry point and as an event listener, so onEnable registers it with
 * itself as the plugin.
 */
public class PluginMain extends JavaPlugin implements Listener {

   /**
    * Set at the start of onEnable. The static helpers and every handler reach the data folder
    * through it, so it is null until the plugin is enabled.
    */
   private static PluginMain instance;
   /**
    * Matches a '#' followed by six hex digits, each captured separately. Every message below is
    * rewritten with replaceAll("&x&$1&$2&$3&$4&$5&$6") before
    * ChatColor.translateAlternateColorCodes. For example, "#FF8800Hi" becomes "&x&F&F&8&8&0&0Hi",
    * and then the section-sign form Bukkit uses for hex colors. There is no word boundary, so any
    * '#' followed by six hex digits in message text is converted.
    */
   public static Pattern HEX_PATTERN = Pattern.compile("#([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])([A-Fa-f0-9])");

   public void onEnable() {
      // This must come first, because createResourceFile and the banner call getInstance(), which
      // returns null before this assignment.
      instance = this;
      getServer().getPluginManager().registerEvents(this, this);
      // Writes the bundled config.yml into the data folder only when it is not there yet, so an
      // edited copy survives restarts.
      saveDefaultConfig();

         // Each of these is copied once and never overwritten; deleting the file from the data
         // folder is what brings the default back on the next enable.
         createResourceFile("hot-bar.yml");
         createResourceFile("items.yml");
         createResourceFile("server.png");

       // The banner is cosmetic. The catch keeps a failure while printing it from stopping the GUI
       // registration that follows.
       try {
           getServer().getConsoleSender().sendMessage("------------------------------------------------------");
           getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3 &l  ___ &c&l  _  __  &6&l__   ____  ___  _____  __"));
           getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3&l  / _ | &c&l/ |/ / &6&l/ /  / __ \\/ _ )/ _ ) \\/ /"));
           getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3&l / __ |&c&l/    / &6&l/ /__/ /_/ / _  / _  |\\  / "));
           getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&3&l/_/ |_&c&l/_/|_/ &6&l/____/\\____/____/____/ /_/  "));
           getServer().getConsoleSender().sendMessage("------------------------------------------------------");
           getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&b&lAN&c&lLOBBY&6&l]>>  &a" )+getInstance().getDescription().getVersion() + ChatColor.translateAlternateColorCodes('&', "&9&lRUNNING...."));
           // getAuthors() returns a List, so createList hands back the same object, and string
           // concatenation prints it in List form, e.g. "[a, b]".
           getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&b&lAN&c&lLOBBY&6&l]>>&a" )+"Developed By  "+createList(getInstance().getDescription().getAuthors()));
           getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&b&lAN&c&lLOBBY&6&l]>>&a" )+ChatColor.translateAlternateColorCodes('&', "&a&lStarted......."));
           getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&b&lAN&c&lLOBBY&6&l]>>&a" )+"Check Our Spigot Page For Latest Updates " +"https://www.spigotmc.org/resources/an-lobby.107600/" );
       } catch (Exception e) {
           e.printStackTrace();
       }

       // GUIManager is registered as a listener in its own right, alongside this class.
       getServer().getPluginManager().registerEvents(GUIManager.getInstance(), this);
        // Registers the builder for the "worlds" selector. onPlayerInteract opens it by this id
        // and onGUIClick filters clicks on the same id, so the three strings must stay equal.
        GUIManager.getInstance().register("worlds", guiPlayer -> {
            try {


                // 27 slots make three rows of nine. The holder carries the "worlds" id, and
                // "Server selector" is the title shown.
                Inventory guiInventory = Bukkit.createInventory(new GUIIdentifier("worlds"), 27, "Server selector");
                // Slot 10 is row two, column two (9 + 1), and slot 14 is row two, column six (9 +
                // 5). onGUIClick maps exactly these slots to cmd1 and cmd2, so moving an item
                // means changing both places.
                guiInventory.setItem(10 , getNamedItemWithLore(Material.GRASS_BLOCK, "survival smp", new ArrayList<>(Arrays.asList("play survival"))));
                guiInventory.setItem(14 , getNamedItemWithLore(Material.DIAMOND, "sp", new ArrayList<>(Arrays.asList("play survival"))));
                return guiInventory;
            } catch (Exception e) {
                // A failure while building the inventory is logged, and null is handed back
                // instead of an inventory.
                e.printStackTrace();
                return null;
            }
        }, true);


   }

   public void onDisable() {
   }

   /**
    * Dispatches on the command name alone; label and arguments are not read. Returning false makes
    * Bukkit print the command's usage text. Here that happens only when one of the first two
    * commands throws.
    */
   public boolean onCommand(CommandSender commandSender, Command command, String label, String[] commandArgs) {
      if (command.getName().equalsIgnoreCase("lobby")) {
         // Teleports the sender to its own world's spawn and plays the configured sound there. The
         // sender is cast to Entity and Player, so a console sender gives a ClassCastException. An
         // unknown "sound" name makes Sound.valueOf throw IllegalArgumentException, and a missing
         // "volume" or "pitch" gives null and a NullPointerException. Each case reaches the catch
         // and returns false; in the sound cases the teleport has already happened.
         try {
            ((Entity)commandSender).teleport(((Entity)commandSender).getWorld().getSpawnLocation());
            ((Player)commandSender).playSound(((Entity)commandSender).getWorld().getSpawnLocation(),Sound.valueOf(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("sound")))),((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("volume"))).floatValue(),((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("pitch"))).floatValue());
         } catch (Exception e) {
            e.printStackTrace();
            return false;
         }

         return true;
      } else if (command.getName().equalsIgnoreCase("ansetlobby")) {
         // Stores the sender's current location as its world's spawn, which /lobby and the join
         // teleport use afterwards. A sender that is not an entity fails the cast, and the command
         // returns false.
         try {
            ((Entity)commandSender).getWorld().setSpawnLocation(((Entity)commandSender).getLocation());
         } catch (Exception e) {
            e.printStackTrace();
            return false;
         }

         return true;
      } else if (command.getName().equalsIgnoreCase("anlobby")) {
         // The two isOp checks are complementary, so exactly one message is sent, and this branch
         // returns true either way.
         try {
            if (commandSender.isOp()) {
               commandSender.sendMessage("Hi {player}");
            }

            if (!commandSender.isOp()) {
               commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&b&lAN&c&lLOBBY&6&l]>>  &a You Dont Have Permission"));
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return true;
      } else {
         // Any command name not matched above also ends here and returns true.
         if (command.getName().equalsIgnoreCase("anreload")) {
            try {
               if (commandSender.isOp()) {
                  // reloadConfig refreshes the plugin's cached getConfig() copy. The handlers in
                  // this class never use that copy; they reread config.yml from disk each time, so
                  // their settings change even without this command.
                  getInstance().reloadConfig();
                  commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&b&lAN&c&lLOBBY&6&l]>>  &a Plugin Reload completed"));
               }

               if (!commandSender.isOp()) {
                  commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l[&b&lAN&c&lLOBBY&6&l]>>  &a You Dont Have Permission"));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         return true;
      }
   }

   public static void procedure(String procedure, List procedureArgs) throws Exception {
   }

   public static Object function(String function, List functionArgs) throws Exception {
      return null;
   }

   /**
    * Turns obj into a List. A List is returned as the same object rather than a copy, so changes
    * made through the result reach the caller's list. obj must be non-null because getClass is
    * called on it.
    */
   public static List createList(Object obj) {
      if (obj instanceof List) {
         return (List)obj;
      } else {
         List list = new ArrayList();
         // Arrays are read through java.lang.reflect.Array, which also handles primitive arrays:
         // an int[] {1, 2} becomes a list of two boxed Integers.
         if (obj.getClass().isArray()) {
            int length = Array.getLength(obj);

            for(int i = 0; i < length; ++i) {
               list.add(Array.get(obj, i));
            }

            return list;
         } else {
            // Other collections are copied in iteration order, and an Iterator is drained, leaving
            // it exhausted. Any other object becomes a one-element list.
            if (obj instanceof Collection) {
               list.addAll((Collection)obj);
            } else if (obj instanceof Iterator) {
               ((Iterator)obj).forEachRemaining(list::add);
            } else {
               list.add(obj);
            }

            return list;
         }
      }
   }

   /**
    * Copies the bundled resource with the same relative path into the data folder, once. An
    * existing file is left as it is; the check is also needed because Files.copy without
    * REPLACE_EXISTING fails when the target exists.
    */
   public static void createResourceFile(String path) {
      Path file = getInstance().getDataFolder().toPath().resolve(path);
      if (Files.notExists(file)) {
         try {
            // Resources are looked up from the jar root, hence the leading slash: "hot-bar.yml"
            // becomes "/hot-bar.yml".
            InputStream resource = PluginMain.class.getResourceAsStream("/" + path);

            try {
               // Creates the data folder, and any subfolder named in path, first, since Files.copy
               // does not create parent directories.
               Files.createDirectories(file.getParent());
               Files.copy(resource, file);
            } catch (Throwable copyError) {
               if (resource != null) {
                  try {
                     resource.close();
                  } catch (Throwable closeError) {
                     copyError.addSuppressed(closeError);
                  }
               }

               throw copyError;
            }

            // Closes the stream on the success path, completing the pairing with the catch above.
            if (resource != null) {
               resource.close();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

   }


    /**
     * Returns the instance stored at the top of onEnable; null before the plugin is enabled.
     */
    public static PluginMain getInstance() {
        return instance;
    }

    /**
     * Only non-operators are restricted; operators can always break blocks. A missing boolean key
     * in config.yml yields null, and the (Boolean) unboxing throws a NullPointerException, which
     * ends the handler without cancelling the break.
     */
    @EventHandler(
            priority = EventPriority.NORMAL
    )
    public void onBlockBreak(BlockBreakEvent event) throws Exception {

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("block-break") && !event.getPlayer().isOp()){

            if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("warn-on-break")){
                // The warning goes through the hex rewrite and '&' translation. A missing
                // "warn-message" key is sent as the text "null", since String.valueOf on a null
                // object returns that.
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("warn-message"))).replaceAll("&x&$1&$2&$3&$4&$5&$6") ));

            }

            // Rereads "block-break", which is true inside this branch, so the break is always
            // cancelled here.
            event.setCancelled((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("block-break"));
        }

    }

    /**
     * Steps run in this order: clear the inventory, send the title, set the tab list, set the join
     * message, teleport to spawn, then place hotbar items. Each key is loaded from disk
     * separately. A missing boolean key throws at that step and leaves the later steps undone.
     */
    @EventHandler(
            priority = EventPriority.NORMAL
    )
    public void onPlayerJoin(PlayerJoinEvent event) throws Exception {
        // Clearing first means the inventory ends up holding only the items configured below,
        // whatever the player carried before.
        event.getPlayer().getInventory().clear();


        // The three times are in ticks. Each is read as a Number, has one added and is truncated,
        // so title-fade-in 10 gives 11 ticks and 2.5 gives 3.
        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("title-enable")){
            event.getPlayer().sendTitle(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("title"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("sub-title"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")   ), (int)(((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("title-fade-in"))).doubleValue()+1), (int)(((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("title-stay"))).doubleValue()+1), (int)(((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("title-fade-out"))).doubleValue()+1));
        }


        // The header stays one line. In the footer, every comma is turned into a line break after
        // color translation but before PlaceholderAPI fills in player placeholders, so
        // "Welcome,Have fun" shows as two lines, while commas produced by placeholders are not
        // split.
        event.getPlayer().setPlayerListHeaderFooter(
                PlaceholderAPI.setPlaceholders(event.getPlayer(),
                        ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("tab-list-head-line-1"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")   )
                ),
                PlaceholderAPI.setPlaceholders(event.getPlayer(),
                        ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("tab-list-footer"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")   ).replace(",", "\n"))
        );



        // Non-operators get join-message and operators get join-message-admin, each only when its
        // own flag is true. With a flag off, the server's default join message is kept for that
        // group.
        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("join-message-enable") && !event.getPlayer().isOp()){
            event.setJoinMessage(
                    PlaceholderAPI.setPlaceholders(event.getPlayer(),
                            ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("join-message"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")   )
                    ));
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("join-message-admin-enable")&& event.getPlayer().isOp()){
            event.setJoinMessage(
                    PlaceholderAPI.setPlaceholders(event.getPlayer(),
                            ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("join-message-admin"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")   )
                    ));
        }

        // With lobby-spawn on, every join lands at the world spawn (as set by /ansetlobby) and
        // plays the same sound /lobby uses, read from sound, volume and pitch.
        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("lobby-spawn")){
            event.getPlayer().teleport(event.getPlayer().getWorld().getSpawnLocation());
            event.getPlayer().playSound(event.getPlayer().getWorld().getSpawnLocation(),Sound.valueOf(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("sound")))),((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("volume"))).floatValue(),((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("pitch"))).floatValue());

        }


        // Blocks 1 to 9 repeat one pattern. When enable-object-N-slot is true, an item of
        // object-N-material named object-N-name is put at inventory index object-N-slot (indices 0
        // to 8 are the hotbar). Material.getMaterial returns null for an unknown name. Two entries
        // with the same slot leave the later one there. onPlayerInteract and onPlayerDropItem
        // rebuild the same items from these keys, so the name formatting must match in all three
        // places.
        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-1-slot")){
            event.getPlayer().getInventory().setItem(((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-1-slot"))).intValue(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-1-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-1-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )));
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-2-slot")){
            event.getPlayer().getInventory().setItem(((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-2-slot"))).intValue(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-2-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-2-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )));
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-3-slot")){
            event.getPlayer().getInventory().setItem(((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-3-slot"))).intValue(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-3-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-3-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )));
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-4-slot")){
            event.getPlayer().getInventory().setItem(((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-4-slot"))).intValue(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-4-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-4-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )));
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-5-slot")){
            event.getPlayer().getInventory().setItem(((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-5-slot"))).intValue(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-5-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-5-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )));
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-6-slot")){
            event.getPlayer().getInventory().setItem(((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-6-slot"))).intValue(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-6-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-6-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )));
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-7-slot")){
            event.getPlayer().getInventory().setItem(((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-7-slot"))).intValue(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-7-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-7-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )));
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-8-slot")){
            event.getPlayer().getInventory().setItem(((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-8-slot"))).intValue(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-8-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-8-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )));
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-9-slot")){
            event.getPlayer().getInventory().setItem(((Number)(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-9-slot"))).intValue(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-9-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-9-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )));
        }



    }

    /**
     * HIGH priority runs after NORMAL listeners, so these messages replace quit messages those
     * set. The same operator and non-operator split as on join applies; with both flags off, the
     * default quit message stays.
     */
    @EventHandler(
            priority = EventPriority.HIGH
    )
    public void onPlayerQuit(PlayerQuitEvent event) throws Exception {

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("quit-message-enable") && !event.getPlayer().isOp()){
            event.setQuitMessage(

                    PlaceholderAPI.setPlaceholders(event.getPlayer(),
                            ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("quit-message"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")   )
                    ));
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("quit-message-admin-enable") && event.getPlayer().isOp()){
            event.setQuitMessage(
                    PlaceholderAPI.setPlaceholders(event.getPlayer(),
                            ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("quit-message-admin"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")   )
                    ));
        }


    }

    /**
     * Always replaces the broadcast leave message and the reason shown to the kicked player with
     * kick-message and kick-reason, whatever the cause of the kick. Unlike join and quit, there is
     * no enable flag and no PlaceholderAPI pass.
     */
    @EventHandler(
            priority = EventPriority.NORMAL
    )
    public void onPlayerKick(PlayerKickEvent event) throws Exception {

        event.setLeaveMessage(
                ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("kick-message"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")   )
        );


        event.setReason(
                ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("kick-reason"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")   )
        );

    }

    /**
     * Reacts only to the "worlds" GUI. A click on slot 10 runs cmd1 and on slot 14 runs cmd2, as
     * if the clicking player typed the command. Clicks on other slots do nothing, and checkEquals
     * compares the slot numbers as doubles.
     */
    @EventHandler
    public void onGUIClick(GUIClickEvent event) throws Exception {
        if(event.getID().equalsIgnoreCase("worlds")) {

            if(checkEquals(event.getSlot(), 10)) {

                ((Player)event.getWhoClicked()).performCommand(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("cmd1")));

            }

            if(checkEquals(event.getSlot(), 14)) {

                ((Player)event.getWhoClicked()).performCommand(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("cmd2")));

            }


            return;
        }


    }

    @EventHandler(
            priority = EventPriority.NORMAL
    )
    public void onPlayerInteract(PlayerInteractEvent event) throws Exception {

        // Opens the selector when the used item equals a freshly built object-1 item.
        // ItemStack.equals also compares amount, so it matches a single item of the configured
        // material and display name: a stack of two does not match, and an empty hand gives null
        // and no match. enable-object-1-slot is not consulted here.
        if(checkEquals(event.getItem(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-1-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-1-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )))){
            GUIManager.getInstance().open("worlds", event.getPlayer());

        }

    }

    @EventHandler(
            priority = EventPriority.NORMAL
    )
    public void onInventoryClick(InventoryClickEvent event) throws Exception {

        // Every click by a player in survival mode is cancelled, so such players cannot move items
        // in any inventory. Creative, adventure and spectator players are unaffected. For enum
        // constants, checkEquals falls back to equals, which is identity.
        if(checkEquals(event.getWhoClicked().getGameMode(),GameMode.SURVIVAL)){
            event.setCancelled(true);}

    }

    /**
     * HIGHEST runs after lower priorities, so this decision overrides theirs. Each enabled slot is
     * checked in turn, rebuilding the item from hot-bar.yml, and any match cancels the drop, which
     * keeps the item in the inventory. The comparison includes amount, so only single items of
     * that kind are matched.
     */
    @EventHandler(
            priority = EventPriority.HIGHEST
    )
    public void onPlayerDropItem(PlayerDropItemEvent event) throws Exception {

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-1-slot")&& checkEquals(event.getItemDrop().getItemStack(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-1-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-1-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )))){
            event.setCancelled(true);
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-2-slot")&& checkEquals(event.getItemDrop().getItemStack(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-2-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-2-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )))){
            event.setCancelled(true);
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-3-slot")&& checkEquals(event.getItemDrop().getItemStack(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-3-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-3-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )))){
            event.setCancelled(true);
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-4-slot")&& checkEquals(event.getItemDrop().getItemStack(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-4-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-4-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )))){
            event.setCancelled(true);
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-5-slot")&& checkEquals(event.getItemDrop().getItemStack(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-5-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-5-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )))){
            event.setCancelled(true);
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-6-slot")&& checkEquals(event.getItemDrop().getItemStack(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-6-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-6-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )))){
            event.setCancelled(true);
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-7-slot")&& checkEquals(event.getItemDrop().getItemStack(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-7-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-7-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )))){
            event.setCancelled(true);
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-8-slot")&& checkEquals(event.getItemDrop().getItemStack(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-8-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-8-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )))){
            event.setCancelled(true);
        }

        if((Boolean) ((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("enable-object-9-slot")&& checkEquals(event.getItemDrop().getItemStack(), getNamedItem(Material.getMaterial(String.valueOf((((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-9-material")))), ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "hot-bar.yml"))).get("object-9-name"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  )))){
            event.setCancelled(true);
        }


    }

    @EventHandler(
            priority = EventPriority.NORMAL
    )
    public void onServerListPing(ServerListPingEvent event) throws Exception {
        // The value is turned into a string and parsed as a double, so 20, 20.0 or "20" all work
        // and 20.9 becomes 20. A missing key becomes "null", and parseDouble throws
        // NumberFormatException.
        event.setMaxPlayers((int)(Double.parseDouble(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("maxplayer")))));
        // The MOTD gets the same hex and '&' treatment as chat messages but no placeholders, since
        // a ping has no player.
        event.setMotd(ChatColor.translateAlternateColorCodes('&', HEX_PATTERN.matcher(String.valueOf(((ConfigurationSection)YamlConfiguration.loadConfiguration(new File(String.valueOf(getInstance().getDataFolder()), "config.yml"))).get("server-motd"))).replaceAll("&x&$1&$2&$3&$4&$5&$6")  ));
        // The icon is loaded from disk on every ping. loadServerIcon throws when the image cannot
        // be used, which ends the handler after max players and MOTD are already set.
        event.setServerIcon(Bukkit.loadServerIcon(new File(String.valueOf(getInstance().getDataFolder()), "server.png")));
    }



    /**
     * Builds a single item of the material with the given display name and lore. getItemMeta can
     * return null, for instance for air, and then a plain unnamed item is returned.
     */
    public static ItemStack getNamedItemWithLore(Material material, String name, List<String> lore){
        ItemStack item = new ItemStack(material);
        ItemMeta itemMeta = item.getItemMeta();
        if(itemMeta!= null){
            itemMeta.setDisplayName(name);
            itemMeta.setLore(lore);
            item.setItemMeta(itemMeta);
        }
        return item;
    }

    /**
     * Same as getNamedItemWithLore, without lore. The item has amount 1, which the equality checks
     * in onPlayerInteract and onPlayerDropItem depend on.
     */
    public static ItemStack getNamedItem(Material material, String name){
        ItemStack item = new ItemStack(material);
        ItemMeta itemMeta = item.getItemMeta();
        if(itemMeta!= null){
            itemMeta.setDisplayName(name);
            item.setItemMeta(itemMeta);
        }
        return item;
    }


    /**
     * Null on either side never counts as equal, even null against null. Two Numbers compare by
     * doubleValue, so Integer 10 equals Long 10 and Double 10.0; everything else uses
     * o1.equals(o2).
     */
    public static boolean checkEquals(Object o1, Object o2){
        if(o1==null || o2 == null)return false;
        if(o1 instanceof Number && o2 instanceof Number){
            return ((Number)o1).doubleValue () == ((Number)o2).doubleValue();
        }else {
            return o1.equals(o2);
        }
    }



}
