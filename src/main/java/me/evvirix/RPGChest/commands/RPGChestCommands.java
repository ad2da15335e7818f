/*
 * Defines the /rpgchest command, with alias rpgc, for players. It routes args[0] to the container,
 * items or reload groups and args[1] to the handlers in ContainerCommands and ItemCommands. Each
 * group is allowed for operators or holders of its own rpgchest permission node.
 */
package me.evvirix.RPGChest.commands;

import java.util.Arrays;

import me.evvirix.RPGChest.Managers.ItemManager;
import me.evvirix.RPGChest.RPGChest;
import me.evvirix.RPGChest.mechanics.Cooldown;

import org.bukkit.entity.Player;

public class RPGChestCommands extends PlayerCommand {

	/**
	 * Sets the command name, alias, description and the prefix that getPrefix later passes to
	 * every sub-command handler.
	 */
	public RPGChestCommands(){
		super("rpgchest");
		setAliases(Arrays.asList("rpgc"));
		setDescription("RPGChestSystem general command");
		setPrefix("&f[&e&lRPG &aChest&f]");

	}

	@Override
	protected void run(Player player, String[] args) {

		if (args.length == 0) {
			tell("&aValid sub-commands: &9container, &aitems, &9reload. &7Alias: rpgc.");
			return;
		}

		// Short aliases depend on position: "c" means container in args[0] but create in args[1],
		// and "r" likewise means reload or remove.
		if (args[0].equals("container") || args[0].equals("c")) {
			if (player.isOp() || player.hasPermission("rpgchest.container")) {
				if (args.length > 1) {
					if (args[1].equals("create") || args[1].equals("c"))
						ContainerCommands.CreateContainer(player, args, getPrefix());

					else if (args[1].equals("remove") || args[1].equals("r"))
						ContainerCommands.removeContainer(player, args, getPrefix());

					else if (args[1].equals("condition"))
						ContainerCommands.editCondition(player, args, getPrefix());

					else if ("name".equals(args[1]) || "n".equals(args[1]))
						ContainerCommands.setName(player, args, getPrefix());

					else
						tell("&cInvalid sub-command. Please use /rpgc container to list them.");
				}
				else
					tell("&aValid sub-commands: &9create, &aremove, &9condition.");
			} else
				tell("&cYou don't have the permission to run this command.");
		}
		else if (args[0].equals("reload") || args[0].equals("r")) {
			// Reloads the four data files and the main config, then empties Cooldown.containerList
			// so no entry from before the reload remains.
			if (player.isOp() || player.hasPermission("rpgchest.reload")) {
				RPGChest.fileManager.reloadContainerFile();
				RPGChest.fileManager.reloadItemsFile();
				RPGChest.fileManager.reloadTablesFile();
				RPGChest.fileManager.reloadGroupsFile();
				RPGChest.getInstance().reloadConfig();
				Cooldown.containerList.clear();
				tell("&aSuccessfully reloaded the plugin.");
			}
			else
				tell("&cYou don't have the permission to run this command.");
		}
		else if (args[0].equals("items") || args[0].equals("i")) {
			if (player.isOp() || player.hasPermission("rpgchest.items")) {
				if (args.length > 1) {
					// Prints the list returned by ItemManager.getItemList, which TableManager also
					// uses to tell custom materials from vanilla ones.
					if (args[1].equals("list") || args[1].equals("l"))
						tell("&aItem list: &9" + ItemManager.getItemList() + ".");

					else if (args[1].equals("get") || args[1].equals("g"))
						ItemCommands.getItem(player, args, getPrefix());

					else if (args[1].equals("give"))
						ItemCommands.giveItem(player, args, getPrefix());

					else if (args[1].equals("table") || args[1].equals("t"))
						ItemCommands.generateTable(player, args, getPrefix());

					else if (args[1].equals("load") || args[1].equals("lo"))
						ItemCommands.loadItem(player, args, getPrefix());

					else tell("&cInvalid sub-command. Please use /rpgc items to list them.");
				}
				else
					tell("&aValid sub-commands: &9list, &aget, &9table.");
			}
			else
				tell("&cYou don't have the permission to run this command.");
		}
		else
			tell("&cUnknown command. Please use /rpgchest or /rpgc to list them.");
	}
}
