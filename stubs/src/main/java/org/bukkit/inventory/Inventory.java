package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/** Stand-in for an inventory: slots of stacks of up to 64, air kept as an empty slot. */
public class Inventory {
	protected final ItemStack[] slots;

	public Inventory(int size) {
		slots = new ItemStack[size];
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	/** Puts the items in the first slots; the slots past the array are emptied. */
	public void setStorageContents(ItemStack[] items) {
		for (int i = 0; i < slots.length; i++) setItem(i, i < items.length ? items[i] : null);
	}

	/** Fills similar stacks first, then the first empty slots; returns what did not fit, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftOver = new HashMap<Integer, ItemStack>();
		for (int n = 0; n < items.length; n++) {
			int amount = items[n].getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < slots.length && amount > 0; i++) {
					if (pass == 0 ? !items[n].isSimilar(slots[i]) : slots[i] != null) continue;
					if (slots[i] == null) {
						setItem(i, items[n]);
						slots[i].setAmount(0);
					}
					// Every stack holds 64 here; Bukkit caps at the material's own maximum.
					int moved = Math.min(amount, 64 - slots[i].getAmount());
					slots[i].setAmount(slots[i].getAmount() + moved);
					amount -= moved;
				}
			}
			if (amount > 0) {
				ItemStack rest = items[n].clone();
				rest.setAmount(amount);
				leftOver.put(n, rest);
			}
		}
		return leftOver;
	}
}
