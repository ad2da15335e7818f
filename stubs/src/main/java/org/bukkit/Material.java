package org.bukkit;

/** Stand-in for Bukkit's materials: the 1.13 containers and a choice of blocks and loot. */
public enum Material {
	AIR, STONE, DIRT, GRASS_BLOCK, OAK_PLANKS, OAK_LOG, GLASS, SAND, TNT, PISTON, RED_BED,
	CHEST, TRAPPED_CHEST, FURNACE, DISPENSER, DROPPER, HOPPER, BREWING_STAND, SHULKER_BOX,
	APPLE, BREAD, COOKED_BEEF, GOLDEN_APPLE, COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD, ARROW, BOW,
	STICK, PAPER, BOOK, ENCHANTED_BOOK, EXPERIENCE_BOTTLE, POTION, IRON_SWORD, DIAMOND_SWORD,
	DIAMOND_PICKAXE, IRON_HELMET, IRON_CHESTPLATE, DIAMOND_CHESTPLATE, SHIELD;

	/** The material of this name, in any case; null when there is none. */
	public static Material matchMaterial(String name) {
		try {
			// No minecraft: prefix or punctuation stripping, unlike Bukkit.
			return valueOf(name.toUpperCase().replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
