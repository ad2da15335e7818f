/*
 * Handles the /rpgchest container sub-commands, which are create, remove, condition and name. Each
 * reads its container name from args[2] and any further values from args[3] onward. Each checks
 * the argument count and existence before calling ContainerManager or writing the container file,
 * and replies to the player with the given prefix.
 */
package me.evvirix.RPGChest.commands;

import java.util.Set;

import me.evvirix.RPGChest.Managers.ContainerManager;
import me.evvirix.RPGChest.Managers.GroupManager;
import me.evvirix.RPGChest.Managers.TableManager;
import me.evvirix.RPGChest.RPGChest;
import me.evvirix.RPGChest.mechanics.Common;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class ContainerCommands {

	/**
	 * Registers the block the player looks at, within 10 blocks, under args[2], linked to the
	 * table or group named in args[3].
	 */
	public static void CreateContainer(Player player, String[] args, String prefix) {
		//* get containerName
		//* get tableName
		//* get containerType

		Block targetedBlock = null;


		// On servers whose version string lacks 1.13.2 the legacy call with a null transparent set
		// is used, so only air is looked through.
		if (!Bukkit.getServer().getVersion().contains("1.13.2")) targetedBlock = player.getTargetBlock((Set<Material>) null, 10);
		else                                                     targetedBlock = player.getTargetBlockExact(10);

		String containerType = null;

		// getTargetBlockExact gives null when no block is targeted.
		if (targetedBlock == null || !Common.containerList.contains(targetedBlock.getType())) {
			Common.tell(player,prefix + " &cYou must target a valid container before using this command.");
			return;
		}

		if (ContainerManager.getRPGContainer(targetedBlock) != "") {
			Common.tell(player,prefix + " &cThis container is already an RPGChest.");
			return;
		}

		// containerType stays null for every container type other than a chest or trapped chest.
		if (targetedBlock.getType().equals(Material.CHEST) || targetedBlock.getType().equals(Material.TRAPPED_CHEST)) {
			containerType = "chest";
		}

		if (args.length < 3) {
			Common.tell(player,prefix + " &cPlease specify a container name.");
			return;
		}

		String containerName = args[2];

		if (args.length < 4) {
			Common.tell(player,prefix + " &cPlease specify a table or group name.");
			return;
		}
		String additionalInfo = args[3];

		// args[3] is accepted if it names either an existing table or an existing group.
		if (!TableManager.isValid(additionalInfo) && ! GroupManager.isGroup(additionalInfo)) {
			Common.tell(player,prefix + " &cUnknown table or group name.");
			return;
		}

		ContainerManager.registerContainer(targetedBlock.getLocation(), containerName, additionalInfo, containerType, player);
		Common.tell(player,prefix + " &aSuccessfully set the chest &9" + containerName + "&a.");
	}

	public static void removeContainer(Player player, String[] args, String prefix) {
		if (args.length < 3) {
			Common.tell(player,prefix + " &cPlease specify a container name.");
			return;
		}

		String containerName = args[2];

		// The outcome returned by ContainerManager.removeContainer picks which of the two messages
		// the player sees.
		if (ContainerManager.removeContainer(containerName)) Common.tell(player,prefix + "&aSuccessfully removed the container &9" + args[2] + "&a.");

		else Common.tell(player,prefix + " &cThis container does not exist.");
	}

	/**
	 * Adds or removes a level or skill-level condition on an existing container. Add needs an
	 * integer in args[5], and the skill-level form needs SkillAPI loaded. An unrecognised action
	 * or condition name falls through without any reply.
	 */
	public static void editCondition(Player player, String[] args, String prefix) {
		if (args.length < 3) {
			Common.tell(player,prefix + " &cPlease specify a container name.");
			return;
		}

		String containerName = args[2];

        if (!ContainerManager.isContainer(containerName)) {
            Common.tell(player,prefix + " &cThis container does not exist.");
            return;
        }

		if (args.length < 4) {
			Common.tell(player,prefix + "&a Valid sub-commands: &9add, &aremove.");
			return;
		}

		if (args[3].equals("add") || args[3].equals("a")) {

			if (args.length < 5) {
				Common.tell(player,prefix + " &aCondition list: &9level, &askill-level.");
				return;
			}

			if (args[4].equals("level")) {
				if (args.length < 6) {
					Common.tell(player,prefix + " &cPlease specify the required level.");
					return;
				}
				if (!Common.isInt(args[5])) {
					Common.tell(player,prefix + " &cThe level must be a positive integer.");
					return;
				}
				ContainerManager.addLevelCondition(args[2], Integer.parseInt(args[5]));
				Common.tell(player,prefix + " &aCondition successfully set.");
			}

			// Unlike level, this check fails early when SkillAPI is absent, before the argument
			// count is checked.
			if (args[4].equals("skill-level")) {
					if (RPGChest.getSkillAPI() == null) {
						Common.tell(player,prefix + " &cSkillAPI is not installed on the server.");
						return;
					}
				if (args.length < 6) {
					Common.tell(player,prefix + " &cPlease specify the required skill-level.");
					return;
				}
				if (!Common.isInt(args[5])) {
					Common.tell(player,prefix + " &cThe skill-level must be a positive integer.");
					return;
				}
				ContainerManager.addSkillLevelCondition(args[2], Integer.parseInt(args[5]));
				Common.tell(player,prefix + " &aCondition successfully set.");
			}
		}
		else if (args[3].equals("remove") || args[3].equals("r")) {
			if (args.length < 5) {
				Common.tell(player,prefix + " &aCondition list: &9level, &askill-level.");
				return;
			}

			// Removal takes no value; the condition name alone is passed to ContainerManager.
			if (args[4].equals("level")) {
				ContainerManager.removeCondition(args[2], "level");
				Common.tell(player,prefix + " &aSuccessfully removed the condition.");
			}

			else if (args[4].equals("skill-level")) {
				ContainerManager.removeCondition(args[2], "skill-level");
				Common.tell(player,prefix + " &aSuccessfully removed the condition.");
			}
		}
	}

	public static void setName(Player player, String[] args, String prefix) {
        if (args.length < 3) {
            Common.tell(player,prefix + " &cPlease specify a container name.");
            return;
        }

        String containerName = args[2];

        if (!ContainerManager.isContainer(containerName)) {
            Common.tell(player,prefix + " &cThis container does not exist.");
            return;
        }

        if (args.length < 4) {
            Common.tell(player,prefix + " &cPlease specify the custom displayed name.");
            return;
        }

        // The colorized name is used only for this reply; the raw text with its & codes is what
        // goes into the file.
        Common.tell(player,prefix + " &aSuccessfully set the custom displayed name to " + Common.colorize(args[3]) + "&a.");
        RPGChest.fileManager.container.getConfigurationSection(containerName).set("displayed name", args[3]);
        RPGChest.fileManager.saveContainerFile();
    }
}
