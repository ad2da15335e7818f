/*
 * Plugin entry point that wires the other parts together. onEnable publishes the instance, creates
 * the FileManager that the managers read through the static fileManager field, and writes the
 * default config. It then registers the event listener and the command, and logs which optional
 * plugins are present. The static getters look those plugins up on each call.
 */
package me.evvirix.RPGChest;

import com.sucy.skill.SkillAPI;

import io.lumine.xikage.mythicmobs.MythicMobs;

import me.evvirix.RPGChest.Managers.FileManager;
import me.evvirix.RPGChest.commands.RPGChestCommands;
import me.evvirix.RPGChest.mechanics.Common;

import net.Indyuce.mmoitems.MMOItems;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class RPGChest extends JavaPlugin {
	private static RPGChest instance;
	public static FileManager fileManager;
	
	@Override
	public void onEnable() {
		// Set first, so anything enabled below can already call getInstance.
		instance = this;
		
		// Must exist before the listener is registered, since every handler reads the container
		// file through this field.
		fileManager = new FileManager(this);
		
		this.getConfig().options().copyDefaults();
        // Writes config.yml only when it does not exist yet.
        saveDefaultConfig();
		
		getServer().getPluginManager().registerEvents(new CommonListener(), this);
		
		Common.registerCommand(new RPGChestCommands());
		
		System.out.println("[RPGChest] Enabled");
		if(getMMAPI() != null) System.out.println("[RPGChest] |v|-===MythicMobs detected===-|v|");
		else System.out.println("[RPGChest] |x|-===MythicMobs not detected===-|x|");
		if(getSkillAPI() != null) System.out.println("[RPGChest] |v|-===SkillAPI detected===-|v|");
		else System.out.println("[RPGChest] |x|-===SkillAPI not detected===-|x|");
		if(getMI() != null) System.out.println("[RPGChest] |v|-===MMOItems detected===-|v|");
		else System.out.println("[RPGChest] |x|-===MMOItems not detected===-|x|");
	}

	@Override
	public void onDisable() {

		// After disable, getInstance returns null.
		instance = null;
	}
	
	public static MythicMobs getMMAPI() {
		Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("MythicMobs");
		// Returns null when the plugin is absent or is not of the expected class.
		return plugin instanceof MythicMobs ? (MythicMobs) plugin : null;
	}
	
	public static MMOItems getMI() {
		Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("MMOItems");
		return plugin instanceof MMOItems ? (MMOItems) plugin : null;
	}

	public static SkillAPI getSkillAPI() {
		Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("SkillAPI");
		return plugin instanceof SkillAPI ? (SkillAPI) plugin : null;
	}
	
	public static RPGChest getInstance() {
		return instance;
	}
	
}
