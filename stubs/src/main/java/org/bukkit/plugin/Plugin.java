package org.bukkit.plugin;

/** Stand-in for a plug-in as the server holds it. */
public interface Plugin {
	void onEnable();

	void onDisable();
}
