// Stands in for the Bukkit API; not the real thing.
package org.bukkit.event.server;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.util.CachedServerIcon;

public class ServerListPingEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private String motd;
    private int maxPlayers;
    private CachedServerIcon serverIcon;

    public ServerListPingEvent(String motd, int maxPlayers) {
        this.motd = motd;
        this.maxPlayers = maxPlayers;
    }

    public String getMotd() {
        return motd;
    }

    public void setMotd(String motd) {
        this.motd = motd;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public CachedServerIcon getServerIcon() {
        return serverIcon;
    }

    /**
     * Bukkit's base event throws UnsupportedOperationException here; this stub just stores the
     * icon.
     */
    public void setServerIcon(CachedServerIcon icon) {
        serverIcon = icon;
    }

    public HandlerList getHandlers() {
        return handlers;
    }
}
