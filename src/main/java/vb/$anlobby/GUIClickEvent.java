/*
 * Reports a click in a plugin GUI: GUIManager fills it with the GUI id, the raw slot and the
 * clicker taken from an inventory click, then fires it through the plugin manager.
 */
package vb.$anlobby;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class GUIClickEvent extends Event {

   private static final HandlerList handlers = new HandlerList();
   private final String id;
   private final int slot;
   private final HumanEntity whoClicked;

   public GUIClickEvent(String id, int slot, HumanEntity whoClicked) {
      this.id = id;
      this.slot = slot;
      this.whoClicked = whoClicked;
   }

   public String getID() {
      return id;
   }

   public int getSlot() {
      return slot;
   }

   public HumanEntity getWhoClicked() {
      return whoClicked;
   }

   public HandlerList getHandlers() {
      return handlers;
   }

   public static HandlerList getHandlerList() {
      return handlers;
   }
}
