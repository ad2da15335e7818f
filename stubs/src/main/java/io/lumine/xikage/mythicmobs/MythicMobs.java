package io.lumine.xikage.mythicmobs;

import java.io.File;

import io.lumine.xikage.mythicmobs.items.ItemManager;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the MythicMobs plug-in: its items come from items.yml in its data folder. */
public class MythicMobs extends JavaPlugin {
	private static MythicMobs inst;
	private ItemManager itemManager;

	@Override
	public void onEnable() {
		itemManager = new ItemManager(YamlConfiguration.loadConfiguration(new File(getDataFolder(), "items.yml")));
		inst = this;
	}

	public static MythicMobs inst() {
		return inst;
	}

	public ItemManager getItemManager() {
		return itemManager;
	}
}
