package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** Stand-in for a Spigot 1.13.2 server: one world named "world", its players, plug-ins and commands. */
public class Server {
	// Like Spigot's, the command map has no getter: plug-ins reach it through this field by reflection.
	private final CommandMap commandMap = new CommandMap();
	private final PluginManager pluginManager;
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<String, Player>();

	public Server(File pluginFolder) {
		pluginManager = new PluginManager(pluginFolder);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public String getVersion() {
		return "git-Spigot (MC: 1.13.2)";
	}

	public World getWorld(String name) {
		// Case-sensitive here; CraftBukkit ignores case.
		return world.getName().equals(name) ? world : null;
	}

	public Player getPlayerExact(String name) {
		// Case-sensitive here; CraftBukkit ignores case.
		return players.get(name);
	}

	/** The player of this name, who joins the first time. */
	public Player join(String name) {
		if (!players.containsKey(name)) players.put(name, new Player(name));
		return players.get(name);
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		return commandMap.dispatch(sender, commandLine);
	}
}
