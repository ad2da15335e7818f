package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;

/** Stand-in for Bukkit's legacy potion: a type and a level, made into a potion stack. */
public class Potion {
	private final PotionType type;
	private final int level;

	public Potion(PotionType type, int level) {
		this.type = type;
		this.level = level;
	}

	public ItemStack toItemStack(int amount) {
		ItemStack item = new ItemStack(Material.POTION, amount);
		item.setItemMeta(new PotionMeta(type, level));
		return item;
	}
}
