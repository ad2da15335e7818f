package io.lumine.xikage.mythicmobs.items;

import io.lumine.xikage.mythicmobs.adapters.AbstractItemStack;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for a MythicMobs item: a material and a display name under an internal name. */
public class MythicItem {
	private final String internalName;
	private final String id;
	private final String display;

	public MythicItem(String internalName, String id, String display) {
		this.internalName = internalName;
		this.id = id;
		this.display = display;
	}

	public String getInternalName() {
		return internalName;
	}

	public AbstractItemStack generateItemStack(int amount) {
		ItemStack item = new ItemStack(Material.valueOf(id.toUpperCase()), amount);
		ItemMeta meta = item.getItemMeta();
		if (display != null) meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', display));
		item.setItemMeta(meta);
		return new AbstractItemStack(item);
	}
}
