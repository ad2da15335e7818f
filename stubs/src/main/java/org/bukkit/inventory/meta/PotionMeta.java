package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionType;

/** Stand-in for a potion's meta: its type and level beside the rest. */
public class PotionMeta extends ItemMeta {
	private final PotionType type;
	private final int level;

	public PotionMeta(PotionType type, int level) {
		this.type = type;
		this.level = level;
	}

	@Override
	public String toString() {
		return super.toString() + " potion " + type + " " + level;
	}
}
