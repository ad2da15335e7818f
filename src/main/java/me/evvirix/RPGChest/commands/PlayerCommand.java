/*
 * Rejects a sender that is not a player with a message and a false result, and otherwise hands the
 * player to the subclass's run. tell reaches that same player because execute stores it in a field
 * first, so tell only works once execute has run.
 */
package me.evvirix.RPGChest.commands;

import me.evvirix.RPGChest.mechanics.Common;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A command that only players run; tell answers the player running it, after the prefix.
 */
public abstract class PlayerCommand extends Command {
	private String prefix = "";
	private Player player;

	protected PlayerCommand(String name) {
		super(name);
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			Common.tell(sender, "&cOnly players can run this command.");
			return false;
		}
		player = (Player) sender;
		run(player, args);
		return true;
	}

	protected abstract void run(Player player, String[] args);

	protected void tell(String... messages) {
		for (String message : messages) {
			// Even with the default empty prefix, each message still begins with a space.
			Common.tell(player, prefix + " " + message);
		}
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getPrefix() {
		return prefix;
	}
}
