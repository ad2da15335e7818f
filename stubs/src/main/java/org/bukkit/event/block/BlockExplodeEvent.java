package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

/** Stand-in for the event: a block explodes, destroying the blocks of its blast list. */
public class BlockExplodeEvent extends BlockEvent {
	private final List<Block> blocks;

	public BlockExplodeEvent(Block block, List<Block> blocks) {
		super(block);
		this.blocks = blocks;
	}

	public List<Block> blockList() {
		return blocks;
	}
}
