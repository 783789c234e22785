// Stands in for the Bukkit API; not the real thing.
package org.bukkit.util;

public class CachedServerIcon {
}
