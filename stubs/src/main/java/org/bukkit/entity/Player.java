package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

import standin.Console;

/** Stand-in for a player: name, op, permissions, experience level, inventory and the block looked at. */
public class Player implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<String>();
	private boolean op;
	private int level;
	private Block target;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		Console.say("[" + name + "] " + message);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String node) {
		// Op grants nothing here, while on Bukkit an op holds every permission that defaults to
		// op.
		return permissions.contains(node);
	}

	public void givePermission(String node) {
		permissions.add(node);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void setTarget(Block target) {
		this.target = target;
	}

	/** The block looked at, whatever it is; null when none. */
	public Block getTargetBlockExact(int maxDistance) {
		return target;
	}

	/**
	 * Both arguments are ignored here and null can come back, while Bukkit's walks the line of
	 * sight and always gives a block.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		return target;
	}
}
