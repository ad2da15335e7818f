package com.sucy.skill.api.player;

/** Stand-in for SkillAPI's player data: only the main class. */
public class PlayerData {
	private final PlayerClass mainClass;

	public PlayerData(PlayerClass mainClass) {
		this.mainClass = mainClass;
	}

	public PlayerClass getMainClass() {
		return mainClass;
	}
}
