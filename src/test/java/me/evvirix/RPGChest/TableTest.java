/*
 * Calls TableManager.loadRandomItems directly on small tables written before start. The tests
 * check the number and size of the stacks, that similar stacks are dropped, and how saved items
 * and potions are resolved.
 */
package me.evvirix.RPGChest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.evvirix.RPGChest.Managers.TableManager;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** One roll of a table, as a chest and items table make it. */
class TableTest extends ServerTest {

	@Test
	void aRollHoldsMinToMaxDifferentStacksOfMinToMaxItems() throws Exception {
		write("RPGChest/tables.yml", "t: {Min: 1, Max: 2, Items: {"
				+ "a: {Material: BREAD, Chance: 30, Min: 1, Max: 3}, b: {Material: APPLE, Chance: 30, Min: 1, Max: 3},"
				+ "c: {Material: COAL, Chance: 40, Min: 1, Max: 3}}}");
		start();
		// Rolls are random, so fifty rolls are checked against the bounds instead of against one
		// exact result.
		for (int roll = 0; roll < 50; roll++) {
			List<ItemStack> items = TableManager.loadRandomItems("t");
			assertTrue(items.size() >= 1 && items.size() <= 2, items.toString());
			for (ItemStack item : items) assertTrue(item.getAmount() >= 1 && item.getAmount() <= 3, items.toString());
		}
	}

	@Test
	void similarStacksAreSkipped() throws Exception {
		write("RPGChest/tables.yml", "t: {Min: 2, Max: 2, Items: {"
				+ "a: {Material: DIAMOND, Chance: 100, Min: 1, Max: 1}, b: {Material: DIAMOND, Chance: 100, Min: 2, Max: 2}}}");
		start();
		// Both entries always roll, but the second diamond stack is similar to the first, so only
		// one stack is kept even though Min is 2.
		assertEquals(1, TableManager.loadRandomItems("t").size());
	}

	@Test
	void savedItemsComeBeforeVanillaNamesAndPotionsKeepEffectAndLevel() throws Exception {
		// A saved item named DIAMOND that is really an emerald shows that items.yml is searched
		// before material names.
		write("RPGChest/items.yml", "DIAMOND: {Material: EMERALD, Displayed name: '&aFake'}");
		write("RPGChest/tables.yml", "t: {Min: 2, Max: 2, Items: {a: {Material: DIAMOND, Chance: 100, Min: 1, Max: 1},"
				+ "b: {Material: POTION, Effect: STRENGTH, Level: 2, Chance: 100, Min: 1, Max: 1}}}");
		start();
		List<ItemStack> items = TableManager.loadRandomItems("t");
		// The test accepts either order of the two stacks, so it picks each stack by its type.
		ItemStack saved = items.get(0).getType() == Material.EMERALD ? items.get(0) : items.get(1);
		ItemStack potion = items.get(0).getType() == Material.POTION ? items.get(0) : items.get(1);
		assertEquals("\u00A7aFake", saved.getItemMeta().getDisplayName());
		assertTrue(potion.toString().endsWith("potion STRENGTH 2"), potion.toString());
	}
}
