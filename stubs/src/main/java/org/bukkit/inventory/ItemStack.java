// Stands in for the Bukkit API; not the real thing.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public void setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta.clone();
    }

    /**
     * Compares only type and meta; Bukkit's also compares amount, which this stub lacks.
     */
    public boolean equals(Object other) {
        return other instanceof ItemStack && type == ((ItemStack) other).type && meta.equals(((ItemStack) other).meta);
    }

    public int hashCode() {
        return Objects.hash(type, meta);
    }

    public String toString() {
        return type + "" + meta;
    }
}
