// Stands in for the Bukkit API; not the real thing.
package org.bukkit;

public enum Material {
    GRASS_BLOCK, DIAMOND, COMPASS, CLOCK, BOOK, FEATHER, PAPER, EMERALD, NETHER_STAR, ENDER_PEARL, BLAZE_ROD;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
