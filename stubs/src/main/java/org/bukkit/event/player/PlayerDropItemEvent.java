// Stands in for the Bukkit API; not the real thing.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerDropItemEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private final Item itemDrop;
    private boolean cancelled;

    /**
     * Bukkit's constructor also takes the dropping player; this stub keeps only the item.
     */
    public PlayerDropItemEvent(Item itemDrop) {
        this.itemDrop = itemDrop;
    }

    public Item getItemDrop() {
        return itemDrop;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    public HandlerList getHandlers() {
        return handlers;
    }
}
