// Stands in for the Bukkit API; not the real thing.
package org.bukkit.permissions;

public interface ServerOperator {
    boolean isOp();
}
