// Stands in for the Bukkit API; not the real thing.
package org.bukkit.command;

import org.bukkit.permissions.ServerOperator;

public interface CommandSender extends ServerOperator {
    void sendMessage(String message);
}
