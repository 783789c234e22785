// Stands in for the Bukkit API; not the real thing.
package org.bukkit.event.player;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerKickEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private String leaveMessage;
    private String reason;

    /**
     * Bukkit's constructor also takes the kicked player; this stub has no player.
     */
    public PlayerKickEvent(String reason, String leaveMessage) {
        this.reason = reason;
        this.leaveMessage = leaveMessage;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public HandlerList getHandlers() {
        return handlers;
    }
}
