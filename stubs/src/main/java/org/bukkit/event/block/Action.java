package org.bukkit.event.block;

/** Stand-in for the kinds of a player's interaction. */
public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
