/*
 * Keeps one shared registry that maps GUI ids to inventory builders and lock flags. register
 * stores both under the same id, and open calls the builder with the player and shows whatever
 * inventory it returns. The click listener spots GUI inventories by their GUIIdentifier holder. It
 * cancels the click when that id is locked and then re-fires the click as a GUIClickEvent.
 */
package vb.$anlobby;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class GUIManager implements Listener {

   private static final GUIManager instance = new GUIManager();
   private final Map<String, Function<Player, Inventory>> builders = new HashMap<>();
   private final Map<String, Boolean> locks = new HashMap<>();

   public static GUIManager getInstance() {
      return instance;
   }

   public void register(String id, Function<Player, Inventory> builder, boolean lock) {
      builders.put(id, builder);
      locks.put(id, lock);
   }

   public void open(String id, Player player) {
      player.openInventory(builders.get(id).apply(player));
   }

   @EventHandler
   public void onInventoryClick(InventoryClickEvent event) {
      if (event.getInventory().getHolder() instanceof GUIIdentifier) {
         String id = ((GUIIdentifier)event.getInventory().getHolder()).getID();
         // locks.get is unboxed here, so a GUIIdentifier id that was never registered throws.
         if (locks.get(id)) {
            event.setCancelled(true);
         }

         // Fired whether or not the click was cancelled, so listeners also see clicks in locked
         // GUIs.
         Bukkit.getPluginManager().callEvent(new GUIClickEvent(id, event.getRawSlot(), event.getWhoClicked()));
      }
   }
}
