package com.sucy.skill;

import java.io.File;

import com.sucy.skill.api.player.PlayerClass;
import com.sucy.skill.api.player.PlayerData;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the SkillAPI plug-in: players.yml in its data folder gives a player's main class level. */
public class SkillAPI extends JavaPlugin {
	private static YamlConfiguration players = new YamlConfiguration();

	@Override
	public void onEnable() {
		players = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "players.yml"));
	}

	/** The player's data; a player not listed has no class. */
	public static PlayerData getPlayerData(Player player) {
		String name = player.getName();
		return new PlayerData(players.contains(name) ? new PlayerClass(players.getInt(name)) : null);
	}
}
