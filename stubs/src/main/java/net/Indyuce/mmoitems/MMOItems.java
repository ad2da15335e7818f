package net.Indyuce.mmoitems;

import java.io.File;

import net.Indyuce.mmoitems.api.Type;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the MMOItems plug-in: items.yml in its data folder holds TYPE, then ID, then material and name. */
public class MMOItems extends JavaPlugin {
	public static MMOItems plugin;
	public YamlConfiguration items;

	@Override
	public void onEnable() {
		items = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "items.yml"));
		plugin = this;
	}

	/** A new stack of the item; null when the type has no item of this id. */
	public ItemStack getItem(Type type, String id) {
		ConfigurationSection section = items.getConfigurationSection(type.getId()).getConfigurationSection(id);
		if (section == null) return null;
		ItemStack item = new ItemStack(Material.valueOf(section.getString("material").toUpperCase()));
		ItemMeta meta = item.getItemMeta();
		if (section.contains("name")) meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', section.getString("name")));
		item.setItemMeta(meta);
		return item;
	}
}
