// Stands in for the Bukkit API; not the real thing.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Holds the quitting player and a settable quit message, but lacks Bukkit's static getHandlerList.
 */
public class PlayerQuitEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final Player player;
    private String quitMessage;

    public PlayerQuitEvent(Player player, String quitMessage) {
        this.player = player;
        this.quitMessage = quitMessage;
    }

    public Player getPlayer() {
        return player;
    }

    public String getQuitMessage() {
        return quitMessage;
    }

    public void setQuitMessage(String quitMessage) {
        this.quitMessage = quitMessage;
    }

    public HandlerList getHandlers() {
        return handlers;
    }
}
