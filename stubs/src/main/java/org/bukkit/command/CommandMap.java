package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the server's command map: commands by name, alias and prefix:name. */
public class CommandMap {
	private final Map<String, Command> commands = new HashMap<String, Command>();

	public boolean register(String fallbackPrefix, Command command) {
		// Overwrites taken names; Bukkit keeps the existing command and returns false.
		commands.put(command.getName().toLowerCase(), command);
		commands.put(fallbackPrefix.toLowerCase() + ":" + command.getName().toLowerCase(), command);
		for (String alias : command.getAliases()) commands.put(alias.toLowerCase(), command);
		return true;
	}

	/** Runs the command line without its slash; false when no command has that name. */
	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) return false;
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
