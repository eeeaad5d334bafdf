// Stand-in for Bukkit's PluginManager: the enabled plug-ins by name, and their listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	
	public final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>(); //the enabled plug-ins, in the order they were enabled.
	final List<Listener> listeners = new ArrayList<Listener>();
	
	public void registerEvents(Listener listener, Plugin plugin){
		listeners.add(listener);
	}
	
	public Plugin getPlugin(String name){
		return plugins.get(name);
	}
	
	//calls every EventHandler method whose parameter type the event is an instance of.
	public void callEvent(Object event){
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
