// Stands in for the Bukkit API; not the real thing.
package org.bukkit;

public class World {
    private Location spawnLocation;

    public Location getSpawnLocation() {
        return spawnLocation;
    }

    public void setSpawnLocation(Location location) {
        spawnLocation = location;
    }
}
