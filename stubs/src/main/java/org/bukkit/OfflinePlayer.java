// Stands in for the Bukkit API; not the real thing.
package org.bukkit;

import org.bukkit.permissions.ServerOperator;

public interface OfflinePlayer extends ServerOperator {
    String getName();
}
