package io.lumine.xikage.mythicmobs.items;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;

/** Stand-in for MythicMobs' item manager: items by internal name, each with Id (a material) and Display. */
public class ItemManager {
	private final Map<String, MythicItem> items = new LinkedHashMap<String, MythicItem>();

	public ItemManager(ConfigurationSection config) {
		for (String name : config.getKeys(false)) {
			items.put(name, new MythicItem(name, config.getString(name + ".Id"), config.getString(name + ".Display")));
		}
	}

	public Collection<MythicItem> getItems() {
		return items.values();
	}

	public Optional<MythicItem> getItem(String name) {
		return Optional.ofNullable(items.get(name));
	}
}
