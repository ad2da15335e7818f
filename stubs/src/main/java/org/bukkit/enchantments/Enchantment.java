package org.bukkit.enchantments;

/** Stand-in for Bukkit's enchantments, under their 1.13 Bukkit names. */
public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, PROTECTION_FIRE, THORNS, DAMAGE_ALL, DAMAGE_UNDEAD, KNOCKBACK, FIRE_ASPECT,
	LOOT_BONUS_MOBS, DIG_SPEED, SILK_TOUCH, DURABILITY, LOOT_BONUS_BLOCKS, ARROW_DAMAGE, ARROW_INFINITE, MENDING;

	/** The enchantment of this name; null when there is none. */
	public static Enchantment getByName(String name) {
		for (Enchantment enchantment : values()) {
			if (enchantment.name().equals(name)) return enchantment;
		}
		return null;
	}

	public String getName() {
		return name();
	}
}
