/*
 * Tests what a right-click does on a registered container: the container is named and filled from
 * its table, and cooldowns and level conditions decide whether it opens. The container's own
 * settings win over its group's, and the group's win over config. The tests also check that
 * settings written through TableManager and GroupManager are saved to disk. Protection must cancel
 * block events only on registered containers.
 */
package me.evvirix.RPGChest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.evvirix.RPGChest.Managers.ContainerManager;
import me.evvirix.RPGChest.Managers.GroupManager;
import me.evvirix.RPGChest.Managers.TableManager;
import me.evvirix.RPGChest.mechanics.Cooldown;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** Registered containers: right-clicks, the lookups behind them, and protection. */
class ChestTest extends ServerTest {

	@Test
	void rightClickNamesAndFillsTheChestThenWaitsForItsCooldown() throws Exception {
		startAtChest();
		run("/rpgc container create a one");
		String out = run("click 0 64 0");
		assertTrue(out.contains("CHEST 'Treasure chest'\n  2 DIAMOND\n"), out);
		assertTrue(Cooldown.isInCooldown("a"));
		// Emptying the chest lets the next click show whether it refilled; while the cooldown runs
		// it must stay free of DIAMOND.
		Bukkit.getWorld("world").getBlockAt(0, 64, 0).getState().getInventory().setStorageContents(new ItemStack[0]);
		assertFalse(run("click 0 64 0").contains("DIAMOND"));
	}

	@Test
	void aTrappedChestIsFilledToo() throws Exception {
		startAtChest();
		run("place TRAPPED_CHEST 0 64 0", "/rpgc container create a one");
		assertTrue(run("click 0 64 0").contains("TRAPPED_CHEST 'Treasure chest'\n  2 DIAMOND"));
	}

	@Test
	void aPlayerWhoFailsTheConditionsIsRefusedWithoutLootOrCooldown() throws Exception {
		startAtChest();
		run("/rpgc container create a one", "/rpgc container condition a add level 3");
		String out = run("click 0 64 0");
		assertTrue(out.contains("You can't open that chest.\ncancelled"), out);
		assertFalse(out.contains("DIAMOND"));
		// A refused click leaves no cooldown entry at all, so once the player reaches level 3 the
		// same chest fills at once.
		assertFalse(Cooldown.containerList.containsKey("a"));
		assertTrue(run("level 3", "click 0 64 0").contains("2 DIAMOND"));
	}

	@Test
	void theContainerComesBeforeItsGroupAndTheGroupBeforeConfig() throws Exception {
		startAtChest();
		// Container a uses group g, which sets level 3, cooldown 0 and its own name; b uses bare,
		// which sets only a table, so b's name and its 300 second cooldown come from config.
		run("/rpgc container create a g", "place CHEST 1 64 0", "look 1 64 0", "/rpgc container create b bare");
		assertEquals("one", ContainerManager.getTableName("a"));
		assertEquals("Group chest", ContainerManager.getContainerDisplayName("a"));
		assertEquals("&6Treasure chest", ContainerManager.getContainerDisplayName("b"));
		assertEquals(0L, ContainerManager.getCooldown("a"));
		assertEquals(300L, ContainerManager.getCooldown("b"));
		assertFalse(ContainerManager.canOpen("a", Bukkit.getPlayerExact("Steve")));
		assertTrue(ContainerManager.canOpen("b", Bukkit.getPlayerExact("Steve")));

		write("RPGChest/tables.yml", TABLES + "\ntwo: {Min: 0, Max: 0, Items: {}}");
		// Giving a's own entry table two, cooldown 9, a name and a level 0 condition shows that
		// each key set on the container overrides the same key in group g.
		write("RPGChest/container.yml", "a: {world: world, x: 0.0, y: 64.0, z: 0.0, group: g, table: two, cooldown: 9, displayed name: Own, conditions: {level: 0}}");
		run("/rpgc reload");
		assertEquals("two", ContainerManager.getTableName("a"));
		assertEquals("Own", ContainerManager.getContainerDisplayName("a"));
		assertEquals(9L, ContainerManager.getCooldown("a"));
		assertTrue(ContainerManager.canOpen("a", Bukkit.getPlayerExact("Steve")));
	}

	@Test
	void linkTableAndSetContainerGroupStayAfterAReload() throws Exception {
		startAtChest();
		run("/rpgc container create a one");
		TableManager.linkTable("a", "two");
		GroupManager.setContainerGroup("a", "g");
		run("/rpgc reload");
		// The values are read from the reloaded file, so the links must have been saved to disk,
		// not just kept in memory.
		assertEquals("two", RPGChest.fileManager.container.getString("a.table"));
		assertEquals("g", RPGChest.fileManager.container.getString("a.group"));
	}

	@Test
	void aRegisteredContainerIsProtected() throws Exception {
		startAtChest();
		run("place TRAPPED_CHEST 1 64 0", "look 1 64 0", "/rpgc container create a one", "place CHEST 2 64 0");
		// Each event is tried on the registered trapped chest at 1 64 0 and on the unregistered
		// chest beside it.
		for (String event : new String[] { "break", "burn", "ignite", "change", "explode", "blast", "piston" }) {
			assertTrue(run(event + " 1 64 0").endsWith("cancelled\n"), event);
			assertTrue(run(event + " 2 64 0").endsWith("allowed\n"), event);
		}
		assertTrue(run("break 1 64 0").contains("You cannot break that chest."));
	}
}
