package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Bukkit's command: a name, aliases and a description, run by execute. */
public abstract class Command {
	private final String name;
	private List<String> aliases = new ArrayList<String>();
	private String description = "";

	protected Command(String name) {
		this.name = name;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() {
		return name;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public Command setAliases(List<String> aliases) {
		this.aliases = aliases;
		return this;
	}

	/**
	 * Nothing here reads the description back, while Bukkit's Command has getDescription.
	 */
	public Command setDescription(String description) {
		this.description = description;
		return this;
	}
}
