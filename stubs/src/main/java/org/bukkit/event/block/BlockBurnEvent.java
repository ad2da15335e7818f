package org.bukkit.event.block;

import org.bukkit.block.Block;

/** Stand-in for the event: a block burns away. */
public class BlockBurnEvent extends BlockEvent {
	public BlockBurnEvent(Block block) {
		super(block);
	}
}
