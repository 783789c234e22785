// Stands in for the Bukkit API; not the real thing.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Objects;

/**
 * A class that can be constructed here, while Bukkit's ItemMeta is an interface.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : List.copyOf(lore);
    }

    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public boolean equals(Object other) {
        return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName) && Objects.equals(lore, ((ItemMeta) other).lore);
    }

    public int hashCode() {
        return Objects.hash(displayName, lore);
    }

    public String toString() {
        return (displayName == null ? "" : " " + displayName) + (lore == null ? "" : " " + lore);
    }
}
