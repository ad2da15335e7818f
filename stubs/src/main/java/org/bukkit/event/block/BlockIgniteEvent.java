package org.bukkit.event.block;

import org.bukkit.block.Block;

/** Stand-in for the event: a block is set on fire. */
public class BlockIgniteEvent extends BlockEvent {
	public BlockIgniteEvent(Block block) {
		super(block);
	}
}
