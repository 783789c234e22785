// Stands in for the Bukkit API; not the real thing.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends Entity, InventoryHolder {
    GameMode getGameMode();

    PlayerInventory getInventory();

    void openInventory(Inventory inventory);
}
