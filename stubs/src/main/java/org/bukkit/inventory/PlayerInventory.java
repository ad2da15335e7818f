package org.bukkit.inventory;

/** Stand-in for a player's inventory; the first slot is the main hand. */
public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36);
	}

	public ItemStack getItemInMainHand() {
		// Null when empty; Bukkit gives an air stack.
		return slots[0];
	}
}
