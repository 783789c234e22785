// Stands in for the Bukkit API; not the real thing.
package org.bukkit.configuration;

public interface ConfigurationSection {
    Object get(String path);
}
