/*
 * Tests the optional SkillAPI, MythicMobs and MMOItems support in two ways. First it uses test
 * plug-ins that read their data from files written before start; then it runs with none, where the
 * table's other items must still roll. startWith writes those files and checks that start reported
 * each plug-in as detected or not detected. It then registers chest a with table ext.
 */
package me.evvirix.RPGChest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** SkillAPI skill levels, and MythicMobs and MMOItems loot, with the stand-in plug-ins and without them. */
class SoftDependenciesTest extends ServerTest {
	/**
	 * Min and Max are both 3 and all three entries always roll, so every roll yields a MythicMobs
	 * item, an MMOItems item and two bread.
	 */
	static final String TABLES = "ext: {Min: 3, Max: 3, Items: {"
			+ "mm: {Provider: mythicmobs, Name: blade, Chance: 100, Min: 1, Max: 1},"
			+ "mi: {Provider: MMOItems, Type: sword, Name: FIRE, Chance: 100, Min: 1, Max: 1},"
			+ "bread: {Material: BREAD, Chance: 100, Min: 2, Max: 2}}}";

	void startWith(String... standIns) throws Exception {
		write("RPGChest/tables.yml", TABLES);
		// Steve's main class is level 2 and Alex's is level 5; Bob is not listed, so he has no
		// class.
		write("SkillAPI/players.yml", "Steve: 2\nAlex: 5");
		write("MythicMobs/items.yml", "blade: {Id: IRON_SWORD, Display: '&cBlade'}");
		write("MMOItems/items.yml", "SWORD: {FIRE: {material: DIAMOND_SWORD, name: Fire}}");
		String out = start(standIns);
		for (String name : new String[] { "MythicMobs", "SkillAPI", "MMOItems" }) {
			assertTrue(out.contains(name + (standIns.length > 0 ? " detected" : " not detected")), out);
		}
		run("op", "place CHEST 0 64 0", "look 0 64 0", "/rpgc container create a ext");
	}

	@Test
	void skillLevelConditionsFollowTheMainClassLevel() throws Exception {
		startWith("SkillAPI", "MythicMobs", "MMOItems");
		assertTrue(run("/rpgc container condition a add skill-level 4").contains("Condition successfully set."));
		assertEquals(4, read("RPGChest/container.yml").getInt("a.conditions.skill-level"));
		// Steve at level 2 and Bob with no class fail the skill-level 4 condition, while Alex at
		// level 5 passes.
		assertTrue(run("click 0 64 0").contains("You can't open that chest."));
		assertTrue(run("as Alex", "click 0 64 0").contains("CHEST 'Treasure chest'"));
		assertTrue(run("as Bob", "click 0 64 0").contains("You can't open that chest."));
		run("as Steve", "/rpgc container condition a remove skill-level", "/rpgc reload");
		assertTrue(run("click 0 64 0").contains("CHEST 'Treasure chest'"));
	}

	@Test
	void tablesRollMythicMobsAndMMOItemsItems() throws Exception {
		startWith("SkillAPI", "MythicMobs", "MMOItems");
		// The same table is checked both through a chest click and through the items table
		// command.
		for (String out : new String[] { run("click 0 64 0"), run("/rpgc items table ext", "inv") }) {
			assertTrue(out.contains("1 IRON_SWORD 'Blade'") && out.contains("1 DIAMOND_SWORD 'Fire'") && out.contains("2 BREAD"), out);
		}
	}

	@Test
	void withoutThemTheRestOfTheTableStillRolls() throws Exception {
		startWith();
		String out = run("/rpgc items table ext", "inv");
		assertTrue(out.contains("Couldn't load blade in its table. MythicMobs is not loaded"), out);
		assertTrue(out.contains("Couldn't load FIRE in its table. MMOItems is not loaded"), out);
		assertTrue(out.contains("2 BREAD"), out);
		assertFalse(out.contains("SWORD"), out);
		assertTrue(run("/rpgc container condition a add skill-level 4").contains("SkillAPI is not installed"));
	}
}
