// Stands in for the Bukkit API; not the real thing.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/**
 * A class here, where Bukkit's Player is an interface, and each action prints a line to standard
 * output instead of reaching a client.
 */
public class Player implements HumanEntity, OfflinePlayer {
    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory openInventory;

    public Player(String name, boolean op, Location location) {
        this.name = name;
        this.op = op;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }

    /**
     * Bukkit's teleport returns whether it worked; this one returns nothing and always moves.
     */
    public void teleport(Location location) {
        this.location = location;
        System.out.println(name + " teleported to " + location);
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(name + " opened " + inventory);
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(name + " hears " + sound + " at " + location + ", volume " + volume + ", pitch " + pitch);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        System.out.println(name + " title: " + title + " / " + subtitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + ")");
    }

    public void setPlayerListHeaderFooter(String header, String footer) {
        System.out.println(name + " tab list: " + header + " / " + footer);
    }

    public boolean performCommand(String commandLine) {
        return Bukkit.getServer().dispatchCommand(this, commandLine);
    }
}
