// Stand-in for the game server's Bukkit API (see README): hands each fired event to the handlers registered for it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private record Handler(EventHandler annotation, Listener listener, Method method) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	/** Takes the listener's @EventHandler methods; handlers run in priority order, then in the order registered. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(annotation, listener, method));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.annotation().priority()));
	}

	/** A handler that throws is reported, and the event goes on to the others. */
	public <T extends Event> T callEvent(T event) {
		for (Handler handler : handlers) {
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.listener().getClass().getSimpleName());
					(e.getCause() == null ? e : e.getCause()).printStackTrace();
				}
			}
		}
		return event;
	}
}
