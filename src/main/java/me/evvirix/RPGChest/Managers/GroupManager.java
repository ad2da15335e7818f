/*
 * Links containers to groups through the group key of each container's entry, and checks group
 * names against the groups file. The container methods use getGroupName for their group fallbacks.
 */
package me.evvirix.RPGChest.Managers;

import me.evvirix.RPGChest.RPGChest;

import org.bukkit.configuration.ConfigurationSection;

public class GroupManager {

	/**
	 * Saves then reloads, as the other container changes do.
	 */
	public static void setContainerGroup(String containerName, String groupName) {
		// Unknown containers are skipped; the group name itself is not checked against the groups
		// file.
		if (RPGChest.fileManager.container.contains(containerName) == false) {
			return;
		}
		
		RPGChest.fileManager.container.set(containerName + ".group", groupName);
		RPGChest.fileManager.saveContainerFile();
		RPGChest.fileManager.reloadContainerFile();
	}
	
	public static String getGroupName(String containerName) {

		// The container must exist, since a missing section is dereferenced. The empty string
		// marks a container without a group.
		ConfigurationSection containerSection = RPGChest.fileManager.container.getConfigurationSection(containerName);
		
		if (containerSection.contains("group")) {
			return containerSection.getString("group");
		} else {
			return "";
		}
	}
	
	public static boolean isGroup(String groupName) {
		if (RPGChest.fileManager.groups.contains(groupName) == false) {
			return false;
		} else {
			return true;
		}
	}
}
