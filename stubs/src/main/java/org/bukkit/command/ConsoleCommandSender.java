// Stands in for the Bukkit API; not the real thing.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
