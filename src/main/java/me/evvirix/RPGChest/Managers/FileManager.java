/*
 * Creates the plug-in's data folder and its four YAML files, then loads each file into a public
 * field that other code reads and changes directly. The constructor creates or copies every file
 * before the reloads run, so each load finds a file on disk. Container and items data have save
 * methods here, while tables and groups are only ever reloaded.
 */
package me.evvirix.RPGChest.Managers;

import java.io.File;
import java.io.IOException;

import me.evvirix.RPGChest.RPGChest;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds the four data files of the data folder. container.yml and items.yml start empty;
 * tables.yml and groups.yml start from the bundled defaults.
 */
public class FileManager {
	private final RPGChest plugin;
	public YamlConfiguration container;
	public YamlConfiguration items;
	public YamlConfiguration tables;
	public YamlConfiguration groups;

	public FileManager(RPGChest plugin) {
		this.plugin = plugin;
		plugin.getDataFolder().mkdirs();
		try {
			// createNewFile does nothing when the file already exists, so saved data survives a
			// restart; a failure is only printed, and the reloads below still run.
			getFile("container.yml").createNewFile();
			getFile("items.yml").createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The exists check means an edited copy is never replaced by the bundled default.
		if (!getFile("tables.yml").exists()) plugin.saveResource("tables.yml", false);
		if (!getFile("groups.yml").exists()) plugin.saveResource("groups.yml", false);

		reloadContainerFile();
		reloadItemsFile();
		reloadTablesFile();
		reloadGroupsFile();
	}

	private File getFile(String name) {
		return new File(plugin.getDataFolder(), name);
	}

	private void save(YamlConfiguration config, String name) {
		try {
			config.save(getFile(name));
		} catch (IOException e) {
			System.out.println("[RPGChest] Couldn't save " + name);
			e.printStackTrace();
		}
	}

	public void saveContainerFile() {
		save(container, "container.yml");
	}

	public void reloadContainerFile() {
		container = YamlConfiguration.loadConfiguration(getFile("container.yml"));
	}

	public void saveItemsFile() {
		save(items, "items.yml");
	}

	public void reloadItemsFile() {
		items = YamlConfiguration.loadConfiguration(getFile("items.yml"));
	}

	public void reloadTablesFile() {
		tables = YamlConfiguration.loadConfiguration(getFile("tables.yml"));
	}

	public void reloadGroupsFile() {
		groups = YamlConfiguration.loadConfiguration(getFile("groups.yml"));
	}
}
