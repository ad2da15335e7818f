/*
 * Reads and writes container entries in the container YAML held by RPGChest.fileManager. Each
 * entry is a section named after the container, holding its world, x, y and z, its type, and an
 * optional table, group, cooldown, displayed name and conditions. Table, cooldown, display name
 * and conditions are looked up on the container's own entry first, then on its group's entry in
 * the groups file. Cooldown and display name then fall back to the plugin config. Each write saves
 * the file and then reloads it.
 */
package me.evvirix.RPGChest.Managers;

import me.evvirix.RPGChest.RPGChest;
import me.evvirix.RPGChest.SoftDependencies.SkillAPIDependencies;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ContainerManager {

	/**
	 * createSection replaces any existing entry of the same name, so registering a name twice
	 * keeps only the latest location.
	 */
	public static void registerContainer(Location location, String containerName, 
											String additionalInfo, String type, Player player) {
		YamlConfiguration container = RPGChest.fileManager.container;
		container.createSection(containerName);
        ConfigurationSection containerSection = container.getConfigurationSection(containerName);
        containerSection.set("world", location.getWorld().getName());
        containerSection.set("x", location.getX());
        containerSection.set("y", location.getY());
        containerSection.set("z", location.getZ());
        containerSection.set("type", type);
		
        // The extra argument is tested both as a table and as a group. A name valid as both is
        // stored under both keys, and a name valid as neither leaves the container with no table.
        if (TableManager.isValid(additionalInfo)) { containerSection.set("table", additionalInfo); }
        if (GroupManager.isGroup(additionalInfo)) { containerSection.set("group", additionalInfo); }
        
		RPGChest.fileManager.saveContainerFile();
		RPGChest.fileManager.reloadContainerFile();
	}
	
	/**
	 * The container must exist; otherwise getConfigurationSection returns null before any
	 * condition is set.
	 */
	public static void addLevelCondition(String containerName, int level) {
		ConfigurationSection containerSection = RPGChest.fileManager.container.getConfigurationSection(containerName);

		if (!containerSection.contains("conditions")) {
			containerSection.createSection("conditions");
		}
		containerSection.set("conditions.level", level);		
        
		RPGChest.fileManager.saveContainerFile();
		RPGChest.fileManager.reloadContainerFile();
	}
	
	public static void addSkillLevelCondition(String containerName, int level) {

		// Without SkillAPI installed, the call leaves the file untouched.
		if (RPGChest.getSkillAPI() != null) {
			ConfigurationSection containerSection = RPGChest.fileManager.container.getConfigurationSection(containerName);
			
			if (!containerSection.contains("conditions")) {
				containerSection.createSection("conditions");
			}
			containerSection.set("conditions.skill-level", level);		
	        
			RPGChest.fileManager.saveContainerFile();
			RPGChest.fileManager.reloadContainerFile();
		}
		
	}
	
	/**
	 * Returns false for an unknown name; setting the key to null deletes the whole entry.
	 */
	public static boolean removeContainer(String containerName) {
		if(RPGChest.fileManager.container.contains(containerName) == false) {
			return false;
		}
		
		RPGChest.fileManager.container.set(containerName, null);
		
		RPGChest.fileManager.saveContainerFile();
		RPGChest.fileManager.reloadContainerFile();
		
		return true;
	}
	
	public static boolean isContainer(String containerName) {
		
		if (RPGChest.fileManager.container.contains(containerName)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Scans every entry in key order and returns the first name whose location matches. Each
	 * protection handler in the listener calls this, so its cost grows with the number of
	 * containers.
	 */
	public static String getRPGContainer(Block container) {
    	Location chestLocation = container.getLocation();
		// creates locations of all containers to compare
		for (String containerName : RPGChest.fileManager.container.getKeys(false)) {
			ConfigurationSection containerSection = RPGChest.fileManager.container.getConfigurationSection(containerName);
			Location checkedLocation = new Location(Bukkit.getWorld(containerSection.getString("world")),
													containerSection.getDouble("x"),
													containerSection.getDouble("y"),
													containerSection.getDouble("z"));
			
			// checks if case is a RPG chest
			if (chestLocation.equals(checkedLocation)) {
    			return containerName;
			}
		}
    	return "";

	}
	
	/**
	 * The container's own table wins over its group's table. With neither present, a warning is
	 * printed and the empty string is returned, which the listener then passes to TableManager.
	 */
	public static String getTableName(String containerName) {
		String groupName = GroupManager.getGroupName(containerName);
		
		if (RPGChest.fileManager.container.contains(containerName + ".table")) {
			return RPGChest.fileManager.container.getConfigurationSection(containerName).getString("table");
		} else if (groupName != "" && RPGChest.fileManager.groups.contains(groupName + ".table")) {
			return RPGChest.fileManager.groups.getString(groupName + ".table");
		} else {
			System.out.println("Erro in the configurations: the container " + containerName + 
					" has no attache table. This may cause issues");
			return "";
		}
	}
	
	/**
	 * For example, a container without a cooldown key in group "vault" that has cooldown 600
	 * yields 600. Without either, the value comes from container-cooldown in the plugin config.
	 */
	public static Long getCooldown(String containerName) {
		
		String groupName = GroupManager.getGroupName(containerName);
		// if the container has its own cooldown
		if (RPGChest.fileManager.container.getConfigurationSection(containerName).contains("cooldown")) {
			return RPGChest.fileManager.container.getConfigurationSection(containerName).getLong("cooldown");
		// if the group she belongs has a cooldown
		} else if (groupName != "" && RPGChest.fileManager.groups.contains(groupName + ".cooldown")) {
			return RPGChest.fileManager.groups.getLong(groupName + ".cooldown");
		} else {
		// default value in config
			return RPGChest.getInstance().getConfig().getLong("container-cooldown");
		}
		
	}
	
	/**
	 * The result is colorized by the listener and set as the chest's custom name. The empty string
	 * is the last resort.
	 */
	public static String getContainerDisplayName(String containerName) {
		ConfigurationSection section = RPGChest.fileManager.container.getConfigurationSection(containerName);
		
		String groupName = GroupManager.getGroupName(containerName);
		
		if (section.contains("displayed name")) {
			return section.getString("displayed name");
		} else if (groupName != "" && RPGChest.fileManager.groups.contains(groupName + ".displayed name")) {
			return RPGChest.fileManager.groups.getString(groupName + ".displayed name");
		} else if (RPGChest.getInstance().getConfig().contains("container-default-name")) {
			return RPGChest.getInstance().getConfig().getString("container-default-name");
		} else {
			return "";
		}
	}
	
	/**
	 * A container's own conditions section replaces its group's section rather than merging with
	 * it. If the container sets level 5 and its group sets skill-level 3, only the level is
	 * checked.
	 */
	public static boolean canOpen(String containerName, Player player) {
		ConfigurationSection conditionSection = null;
		
		String groupName = GroupManager.getGroupName(containerName);
		// gets condition section
		if(RPGChest.fileManager.container.contains(containerName + ".conditions")) {
			conditionSection = RPGChest.fileManager.container.getConfigurationSection(containerName + ".conditions");
		}else if(groupName != "" && RPGChest.fileManager.groups.contains(groupName + ".conditions")) {
			conditionSection = RPGChest.fileManager.groups.getConfigurationSection(groupName + ".conditions");
		}
		
		// if no condition, player can open container
		if (conditionSection == null) {return true;}
		
		if (conditionSection.contains("level")) {
			int requiredLevel = conditionSection.getInt("level");
			// Uses the player's experience level; every present condition must pass.
			if (player.getLevel() < requiredLevel) {
				return false;
			}
		}
		
		if (conditionSection.contains("skill-level")) {
			int requiredSkillLevel = conditionSection.getInt("skill-level");
			if (SkillAPIDependencies.getSkillLevel(player) < requiredSkillLevel) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * The file is saved and reloaded even when the condition was absent.
	 */
	public static void removeCondition(String containerName, String conditionName) {
		
		if (RPGChest.fileManager.container.contains(containerName + ".conditions." + conditionName)) {
			RPGChest.fileManager.container.set(containerName + ".conditions." + conditionName, null);
		}
		
		RPGChest.fileManager.saveContainerFile();
		RPGChest.fileManager.reloadContainerFile();		
	}
}
