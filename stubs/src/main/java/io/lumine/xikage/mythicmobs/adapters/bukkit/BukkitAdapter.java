package io.lumine.xikage.mythicmobs.adapters.bukkit;

import io.lumine.xikage.mythicmobs.adapters.AbstractItemStack;

import org.bukkit.inventory.ItemStack;

/** Stand-in for MythicMobs' adapter to Bukkit types. */
public class BukkitAdapter {
	public static ItemStack adapt(AbstractItemStack item) {
		return item.getItem();
	}
}
