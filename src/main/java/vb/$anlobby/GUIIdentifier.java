/*
 * Marks an inventory as a plugin GUI by holding its id, which GUIManager reads back from the
 * inventory's holder on each click.
 */
package vb.$anlobby;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class GUIIdentifier implements InventoryHolder {

   private final String id;

   public GUIIdentifier(String id) {
      this.id = id;
   }

   public String getID() {
      return id;
   }

   public Inventory getInventory() {
      return null;
   }
}
