/*
 * Drives each /rpgchest sub-command through the console as player Steve, then checks both the chat
 * reply and what the command wrote to the data files. Replies are matched with contains, so a
 * change to a message's wording breaks these tests. Each test first tries a command with missing
 * or wrong arguments and then runs it successfully. Later steps read the files that earlier steps
 * wrote.
 */
package me.evvirix.RPGChest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

/** The /rpgchest commands, typed by a player in the stand-in server. */
class CommandsTest extends ServerTest {

	@Test
	void startWritesTheFilesRegistersTheCommandAndReportsSoftDependencies() throws Exception {
		String out = start();
		// No test plug-ins are passed to start, so each soft dependency must be reported as
		// missing.
		for (String name : new String[] { "MythicMobs", "SkillAPI", "MMOItems" }) assertTrue(out.contains(name + " not detected"), out);
		for (String name : new String[] { "config", "container", "items", "tables", "groups" }) assertTrue(file("RPGChest/" + name + ".yml").exists(), name);
		// No test writes tables.yml here, so its content comes from the bundled default that
		// FileManager copies.
		assertTrue(read("RPGChest/tables.yml").contains("basic.Items"));
		assertTrue(run("/rpgchest").contains("Valid sub-commands: container, items, reload"));
	}

	@Test
	void groupsAreListedCheckedAndRefusedWithoutPermission() throws Exception {
		start();
		assertTrue(run("/rpgc").contains("Valid sub-commands: container, items, reload"));
		assertTrue(run("/rpgc foo").contains("Unknown command."));
		// No permission has been granted yet, so each of the three groups refuses.
		for (String group : new String[] { "container", "items", "reload" }) {
			assertTrue(run("/rpgc " + group).contains("You don't have the permission"), group);
		}
		// Granting rpgchest.items opens only the items group; container still refuses afterwards.
		assertTrue(run("perm rpgchest.items", "/rpgc items").contains("Valid sub-commands: list"));
		assertTrue(run("/rpgc items foo").contains("Invalid sub-command"));
		assertTrue(run("/rpgc container").contains("You don't have the permission"));
	}

	@Test
	void containerCreateRegistersTheTargetedContainerOrSaysWhy() throws Exception {
		start();
		run("op");
		// Nothing is placed yet, so the player targets no container; stone is refused next because
		// it is not an accepted block type.
		assertTrue(run("/rpgc container create a basic").contains("You must target a valid container"));
		assertTrue(run("place STONE 0 64 0", "look 0 64 0", "/rpgc container create a basic").contains("You must target a valid container"));
		run("place CHEST 0 64 0");
		// With a chest in sight, a missing name, a missing table and an unknown table each get
		// their own message.
		assertTrue(run("/rpgc container create").contains("Please specify a container name."));
		assertTrue(run("/rpgc container create a").contains("Please specify a table or group name."));
		assertTrue(run("/rpgc container create a nope").contains("Unknown table or group name."));
		assertTrue(run("/rpgc container create a basic").contains("Successfully set the chest a."));
		YamlConfiguration container = read("RPGChest/container.yml");
		// The saved entry holds the block type in lower case, the table name and the coordinates
		// as doubles, here y 64.0.
		assertEquals("chest basic 64.0", container.getString("a.type") + " " + container.getString("a.table") + " " + container.getDouble("a.y"));
		assertTrue(run("/rpgc container create b basic").contains("This container is already an RPGChest."));
		// The name common resolves as a group, so it is saved under group rather than table.
		run("place HOPPER 1 64 0", "look 1 64 0", "/rpgc container create h common");
		assertEquals("common", read("RPGChest/container.yml").getString("h.group"));
	}

	@Test
	void containerRemove() throws Exception {
		startAtChest();
		run("/rpgc container create a one");
		assertTrue(run("/rpgc container remove a").contains("Successfully removed the container a."));
		// No top-level key a may remain after the removal.
		assertFalse(read("RPGChest/container.yml").contains("a"));
		assertTrue(run("/rpgc container remove a").contains("This container does not exist."));
	}

	@Test
	void containerConditionAddsAndRemovesLevels() throws Exception {
		startAtChest();
		run("/rpgc container create a one");
		assertTrue(run("/rpgc container condition b add level 1").contains("This container does not exist."));
		assertTrue(run("/rpgc container condition a add level").contains("Please specify the required level."));
		// A word and a negative number are both refused with the same message.
		assertTrue(run("/rpgc container condition a add level x").contains("must be a positive integer"));
		assertTrue(run("/rpgc container condition a add level -1").contains("must be a positive integer"));
		// Without a SkillAPI plug-in, a skill-level condition is refused even when the number is
		// valid.
		assertTrue(run("/rpgc container condition a add skill-level 1").contains("SkillAPI is not installed"));
		assertTrue(run("/rpgc container condition a add level 3").contains("Condition successfully set."));
		assertEquals(3, read("RPGChest/container.yml").getInt("a.conditions.level"));
		assertTrue(run("/rpgc container condition a remove level").contains("Successfully removed the condition."));
		assertFalse(read("RPGChest/container.yml").contains("a.conditions.level"));
	}

	@Test
	void containerNameSetsTheDisplayedName() throws Exception {
		startAtChest();
		run("/rpgc container create a one");
		assertTrue(run("/rpgc container name a &cBoss").contains("Successfully set the custom displayed name to Boss"));
		// The file keeps the raw &c code as it was typed.
		assertEquals("&cBoss", read("RPGChest/container.yml").getString("a.displayed name"));
		assertTrue(run("click 0 64 0").contains("CHEST 'Boss'"));
	}

	@Test
	void reloadRereadsTheFilesAndForgetsCooldowns() throws Exception {
		startAtChest();
		// The click starts a's cooldown, and then the files are rewritten under the running
		// plug-in.
		run("/rpgc container create a one", "click 0 64 0");
		write("RPGChest/tables.yml", TABLES.replace("DIAMOND", "EMERALD"));
		write("RPGChest/config.yml", "container-cooldown: 300\ncontainer-default-name: Renamed");
		// Before the reload, the chest is still on cooldown and shows what the first click put in.
		assertTrue(run("click 0 64 0").contains("2 DIAMOND"));
		assertTrue(run("/rpgc reload").contains("Successfully reloaded the plugin."));
		// After the reload, the new name and table apply at once, so the reload both reread the
		// files and cleared a's cooldown.
		String out = run("click 0 64 0");
		assertTrue(out.contains("CHEST 'Renamed'") && out.contains("2 EMERALD"), out);
	}

	@Test
	void itemsLoadListGetAndGive() throws Exception {
		start();
		// Bob and Steve both join, and the following lines act as Steve, the last player named.
		run("op", "as Bob", "as Steve");
		assertTrue(run("/rpgc items load gem").contains("Please hold the item in your main hand."));
		assertTrue(run("hold DIAMOND", "/rpgc items load gem").contains("Successfully loaded the item as gem."));
		assertEquals("DIAMOND", read("RPGChest/items.yml").getString("gem.Material"));
		assertTrue(run("/rpgc items list").contains("Item list: [gem]."));
		assertTrue(run("/rpgc items get nope").contains("This item does not exist."));
		assertTrue(run("/rpgc items get gem", "inv").contains("2 DIAMOND"));
		assertTrue(run("/rpgc items give Nobody gem").contains("Unknown player."));
		assertTrue(run("/rpgc items give Bob nope").contains("This item does not exist."));
		assertTrue(run("/rpgc items give Bob gem x").contains("must be a positive integer"));
		// give takes an optional amount, and 3 yields exactly three diamonds in Bob's inventory.
		assertTrue(run("/rpgc items give Bob gem 3").contains("Successfully gave 3 gem to Bob."));
		assertTrue(run("as Bob", "inv").contains("3 DIAMOND"));
	}

	@Test
	void itemsLoadSavesNameLoreUnbreakableEnchantmentsAndFlags() throws Exception {
		start();
		run("op", "hold DIAMOND_SWORD");
		ItemStack held = Bukkit.getPlayerExact("Steve").getInventory().getItemInMainHand();
		ItemMeta meta = held.getItemMeta();
		meta.setDisplayName("\u00A7bShiny");
		meta.setLore(Arrays.asList("sharp"));
		meta.setUnbreakable(true);
		meta.addEnchant(Enchantment.DURABILITY, 3, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		held.setItemMeta(meta);
		// Reloading before get proves the item's meta came back from items.yml; holding stone
		// fills the hand, so the new blade lands in slot 1.
		run("/rpgc items load blade", "/rpgc reload", "hold STONE", "/rpgc items get blade");
		// isSimilar compares the type and the full meta, so the name, lore, unbreakable flag,
		// enchantment level and item flag must all survive the round trip.
		assertTrue(Bukkit.getPlayerExact("Steve").getInventory().getContents()[1].isSimilar(held));
	}

	@Test
	void itemsTableRollsIntoTheInventory() throws Exception {
		startAtChest();
		assertTrue(run("/rpgc items table nope").contains("Unknown table name."));
		// Table one always gives two diamonds, and they go straight into the player's inventory.
		assertTrue(run("/rpgc items table one").contains("Items randomly received."));
		assertTrue(run("inv").contains("2 DIAMOND"));
	}
}
