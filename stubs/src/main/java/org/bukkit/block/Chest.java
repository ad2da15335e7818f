package org.bukkit.block;

import org.bukkit.inventory.Inventory;

/** Stand-in for a container's block state: its name is written back by update, its inventory is live. */
public class Chest {
	private final Block block;
	private String customName;

	Chest(Block block) {
		this.block = block;
		customName = block.customName;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public Inventory getInventory() {
		return block.inventory;
	}

	public boolean update() {
		block.customName = customName;
		return true;
	}
}
