/*
 * Guards registered RPG containers and refills them when players use them. A right-click on a
 * chest or trapped chest looks the block up by location through ContainerManager. For a registered
 * container it sets the colored display name and checks the open conditions. Once the container's
 * cooldown has run out, it wipes the inventory and fills it from the container's loot table. The
 * other handlers cancel breaking, burning, ignition, explosions, piston pushes and entity block
 * changes that involve a registered block. Every lookup reads the container file held in
 * RPGChest.fileManager.
 */
package me.evvirix.RPGChest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.evvirix.RPGChest.Managers.ContainerManager;
import me.evvirix.RPGChest.Managers.TableManager;
import me.evvirix.RPGChest.mechanics.Common;
import me.evvirix.RPGChest.mechanics.Cooldown;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Registered as a Bukkit listener in RPGChest.onEnable; each handler works only from its event and
 * the shared container file.
 */
public class CommonListener implements Listener {

	/**
	 * Static, so every instance and any other class share one map, keyed by UUID.
	 */
	public static Map<UUID, Location> containerLocation = new HashMap<UUID, Location>();
	public static Map<UUID, String> containerType = new HashMap<UUID, String>();

	@EventHandler
	private void playerInteract(PlayerInteractEvent event) {
		// Left-clicks and clicks in the air fall through untouched.
		if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			Block block = event.getClickedBlock();
            // Chests and trapped chests are handled on right-click, as break protection covers both.
            if (event.getClickedBlock().getType().equals(Material.CHEST)
            		|| event.getClickedBlock().getType().equals(Material.TRAPPED_CHEST)) {
                // The cast relies on the type check above, since both chest kinds have a Chest
                // state. The state is a snapshot, so the name change below reaches the world only
                // through update().
                Chest chest = (Chest) event.getClickedBlock().getState();
                // Yields the empty string when no container entry has this block's exact location.
                String containerName = ContainerManager.getRPGContainer(block);
                if (containerName != "") {
                	// The name is written before the open check, so a refused player still sees
                	// the container's title.
                	String displayName = ContainerManager.getContainerDisplayName(containerName);
                	// set custom chest name
                    chest.setCustomName(Common.colorize(displayName));
                    chest.update();
                    
                    // if container can't be opened then cancel event
                	if (!ContainerManager.canOpen(containerName, event.getPlayer())) {
                		Common.tell(event.getPlayer(), "&cYou can't open that chest.");
                		// A refused player rolls no loot and starts no cooldown.
                		event.setCancelled(true);
                		return;
                	}

                	// if container is not in cooldown then loot
                	if (!Cooldown.isInCooldown(containerName)) {
                		// Replacing the storage with a one-slot array of air discards the previous
                		// roll before new items are added.
                		ItemStack reset[] = { new ItemStack(Material.AIR)};
                		chest.getInventory().setStorageContents(reset);
                		// activate cooldown
                		Cooldown.setContainerCooldown(containerName, System.currentTimeMillis());
                		// Loot the chest
                    	for (ItemStack item : TableManager.loadRandomItems(ContainerManager.getTableName(containerName))) {
							chest.getInventory().addItem(item);
						}
                	}
                }

            }
        }
	}
	
    // Break Block Event
    // breaking RPGchest not allowed
    @EventHandler
    private void onPlayerBreakBlock(BlockBreakEvent event) {
    	if (event.getBlock().getType().equals(Material.CHEST) 
    			|| event.getBlock().getType().equals(Material.TRAPPED_CHEST)) {
    		
    		// The whole container file is scanned here by coordinates rather than through
    		// ContainerManager.getRPGContainer.
    		Location brokenChestLoc = event.getBlock().getLocation();
    		
    		// creates locations of all chests to compare
    		for (String chestSection : RPGChest.fileManager.container.getKeys(false)) {
    			ConfigurationSection checkedChestSection = RPGChest.fileManager.container.getConfigurationSection(chestSection);
    			World world = Bukkit.getServer().getWorld(checkedChestSection.getString("world"));
    			Location checkedLocation = new Location(world, checkedChestSection.getDouble("x"),
														checkedChestSection.getDouble("y"),
														checkedChestSection.getDouble("z"));
    			
    			// checks if case is a RPG chest
    			if (brokenChestLoc.equals(checkedLocation)) {
	    			Common.tell(event.getPlayer(), "&cYou cannot break that chest.");
	    			event.setCancelled(true);
    			}
    		}
    	}
    }

    // burn event
    @EventHandler
    private void onBlockBurn(BlockBurnEvent event) {
    	// Burning is cancelled only for a block that is itself registered.
    	Block block = event.getBlock();
        String containerName = ContainerManager.getRPGContainer(block);
        if (containerName != "") {
        	event.setCancelled(true);
        }
    }
    
    // explosion event
    @EventHandler
    private void onBlockExplode(BlockExplodeEvent event) {
    	// One registered block in the blast list cancels the whole explosion.
        for (Block block : event.blockList()) {
        	if (ContainerManager.getRPGContainer(block) != "") {
        		event.setCancelled(true);
        	}
        }
    }
    /**
     * Covers explosions whose source is an entity; the loop also does not stop at the first
     * registered block.
     */
    @EventHandler
    private void onEntityExplode(EntityExplodeEvent event) {
        for (Block block : event.blockList()) {
        	if (ContainerManager.getRPGContainer(block) != "") {
        		event.setCancelled(true);
        	}
        }
    }
    
    // piston event
    @EventHandler
    private void onBlockMove(BlockPistonExtendEvent event) {
        // Any registered block in the pushed list blocks the whole piston extension.
        for (Block block : event.getBlocks()) {
	    	if (ContainerManager.getRPGContainer(block) != "") {
	    		event.setCancelled(true);
	    	}
        }
    }

    // block material change 
    @EventHandler
    private void onBlockChange(EntityChangeBlockEvent event) {
    	// Stops an entity from changing a registered block's material.
    	Block block = event.getBlock();
        String containerName = ContainerManager.getRPGContainer(block);
        if (containerName != "") {
        	event.setCancelled(true);
        }
    }
    
    // fire event
    @EventHandler
    private void onBlockIgnite(BlockIgniteEvent event) {
    	// Fire is stopped only where ignition targets the registered block itself.
    	Block block = event.getBlock();
        String containerName = ContainerManager.getRPGContainer(block);
        if (containerName != "") {
        	event.setCancelled(true);
        }
    }

}
