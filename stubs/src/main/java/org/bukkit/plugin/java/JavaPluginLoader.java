// Stands in for the Bukkit API; not the real thing.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {
    public static JavaPlugin loadPlugin(ClassLoader classLoader, File pluginsFolder) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(classLoader.getResourceAsStream("plugin.yml"));
        // Unlike Bukkit, there is no check that the main class extends JavaPlugin; a mismatch
        // throws ClassCastException.
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, classLoader).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        return plugin;
    }
}
