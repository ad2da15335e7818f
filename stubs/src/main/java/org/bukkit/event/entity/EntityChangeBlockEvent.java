package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.event.block.BlockEvent;

/** Stand-in for the event: an entity changes a block. */
public class EntityChangeBlockEvent extends BlockEvent {
	public EntityChangeBlockEvent(Block block) {
		super(block);
	}
}
