package org.bukkit.plugin;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the server's plug-in manager: loads and enables plug-ins, and passes events to their listeners. */
public class PluginManager {
	private final File pluginFolder;
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public PluginManager(File pluginFolder) {
		this.pluginFolder = pluginFolder;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	/** Loads the plug-in of a jar, or of a folder of classes, by its plugin.yml, and enables it. */
	public void loadPlugin(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		YamlConfiguration description = new YamlConfiguration();
		try (Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
			description.load(reader);
		}
		Object plugin = loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		enablePlugin(description.getString("name"), (JavaPlugin) plugin);
	}

	/** Enables the plug-in under this name, with plugins/name as its data folder. */
	public void enablePlugin(String name, JavaPlugin plugin) {
		plugin.init(new File(pluginFolder, name));
		plugins.put(name, plugin);
		plugin.onEnable();
	}

	public void disablePlugins() {
		for (Plugin plugin : plugins.values()) plugin.onDisable();
		plugins.clear();
		handlers.clear();
	}

	/** Registers every @EventHandler method of the listener, private ones too. */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only the listener's own methods; Bukkit also finds inherited public handlers.
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/** Runs the handlers of the event's type; one that throws is reported and the others still run. */
	public void callEvent(Event event) {
		// Registration order, cancelled events included; Bukkit orders by priority and honours
		// ignoreCancelled.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[0], event);
			} catch (Exception e) {
				System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + method.getName());
				e.printStackTrace(System.out);
			}
		}
	}
}
