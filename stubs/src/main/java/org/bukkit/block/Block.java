package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

/** Stand-in for a block: its type, and the inventory and custom name that a container keeps. */
public class Block {
	private final Location location;
	private Material type = Material.AIR;
	final Inventory inventory = new Inventory(27);
	String customName;

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/** A snapshot of the block's state; every state here is a container's. */
	public Chest getState() {
		return new Chest(this);
	}
}
