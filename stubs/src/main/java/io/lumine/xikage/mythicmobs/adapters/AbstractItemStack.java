package io.lumine.xikage.mythicmobs.adapters;

import org.bukkit.inventory.ItemStack;

/** Stand-in for MythicMobs' platform-free item stack: here it wraps a Bukkit one. */
public class AbstractItemStack {
	private final ItemStack item;

	public AbstractItemStack(ItemStack item) {
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}
}
