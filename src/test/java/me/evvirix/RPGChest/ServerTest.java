package me.evvirix.RPGChest;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import me.evvirix.RPGChest.mechanics.Cooldown;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/** Runs the plug-in in the stand-in server, loaded as the console loads a jar, and reads what it prints. */
abstract class ServerTest {
	/** Two DIAMOND from "one"; in group g a level 3 condition, no cooldown and its own name; group bare sets only a table. */
	static final String TABLES = "one: {Min: 1, Max: 1, Items: {gem: {Material: DIAMOND, Chance: 100, Min: 2, Max: 2}}}";
	static final String GROUPS = "g: {table: one, displayed name: Group chest, cooldown: 0, conditions: {level: 3}}\nbare: {table: one}";

	@TempDir
	File plugins;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private Console console;

	/** Starts the server with these stand-in plug-ins; returns what it printed. */
	String start(String... standIns) throws Exception {
		// Autoflush puts each printed line in the buffer at once.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The cooldown map is static and outlives a test, so each start clears it.
		Cooldown.containerList.clear();
		console = new Console(plugins, standIns);
		// The plug-in loads from target/classes, so the main classes must be compiled before the
		// tests run.
		Bukkit.getServer().getPluginManager().loadPlugin(new File("target/classes"));
		return run();
	}

	/** Starts with the test tables and groups, as op, looking at a chest at 0 64 0. */
	void startAtChest() throws Exception {
		write("RPGChest/tables.yml", TABLES);
		write("RPGChest/groups.yml", GROUPS);
		start();
		run("op", "place CHEST 0 64 0", "look 0 64 0");
	}

	/** Runs console lines; returns what they printed, which holds no exception. */
	String run(String... lines) throws IOException {
		for (String line : lines) console.run(line);
		String text = out.toString("UTF-8");
		// Reset so that each run returns only its own output.
		out.reset();
		// Any exception printed fails the test, even when the command gave its answer.
		assertFalse(text.contains("Exception"), text);
		return text;
	}

	void write(String path, String text) throws IOException {
		file(path).getParentFile().mkdirs();
		// Written as a list of lines, so the file ends with a line separator.
		Files.write(file(path).toPath(), Arrays.asList(text));
	}

	File file(String path) {
		return new File(plugins, path);
	}

	YamlConfiguration read(String path) {
		return YamlConfiguration.loadConfiguration(file(path));
	}

	@AfterEach
	void stop() {
		// Disabling plug-ins lets the next test start with none loaded.
		Bukkit.getServer().getPluginManager().disablePlugins();
		System.setOut(stdout);
	}
}
