package com.sucy.skill.api.player;

/** Stand-in for a player's SkillAPI class: only its level. */
public class PlayerClass {
	private final int level;

	public PlayerClass(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}
}
