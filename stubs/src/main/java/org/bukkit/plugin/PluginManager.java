// Stands in for the Bukkit API; not the real thing.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Handler> handlers = new ArrayList<>();

    private record Handler(Listener listener, Method method) {
    }

    /**
     * The plugin argument is ignored here; Bukkit throws IllegalPluginAccessException when the
     * plugin is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Handler(listener, method));
            }
        }
    }

    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Handler handler : handlers) {
                Method method = handler.method();
                // Unlike Bukkit, ignoreCancelled is never checked, so these handlers also get
                // cancelled events.
                if (method.getAnnotation(EventHandler.class).priority() == priority && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(handler.listener(), event);
                    } catch (ReflectiveOperationException e) {
                        System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.listener().getClass().getName());
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
