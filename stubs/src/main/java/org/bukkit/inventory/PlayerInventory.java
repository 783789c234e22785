// Stands in for the Bukkit API; not the real thing.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class PlayerInventory extends Inventory {
    public PlayerInventory(HumanEntity holder) {
        super(holder, 36, "inventory");
    }
}
