/*
 * Converts between ItemStacks and named item sections in the items YAML. getItem builds a stack
 * from the keys Material, Displayed name, Lore, Unbreakable, Enchantments and Flags, and loadItem
 * writes those same keys from a stack. Names written by loadItem are therefore read back by
 * getItem. getItemList returns the top-level item names.
 */
package me.evvirix.RPGChest.Managers;

import java.util.ArrayList;
import java.util.List;

import me.evvirix.RPGChest.RPGChest;
import me.evvirix.RPGChest.mechanics.Common;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {

    public static ItemStack getItem(String itemName) {
        YamlConfiguration items = RPGChest.fileManager.items;
        
        if (items.contains(itemName) == false) {
            // An unknown name yields null rather than an empty stack.
            return null;
        }

        ConfigurationSection itemSection = items.getConfigurationSection(itemName);

        // Material.valueOf needs an exact enum constant name and throws IllegalArgumentException
        // otherwise.
        ItemStack item = new ItemStack(Material.valueOf(itemSection.getString("Material")));
        ItemMeta itemMeta = item.getItemMeta();

        if (itemSection.contains("Displayed name")) {
            itemMeta.setDisplayName(Common.colorize(itemSection.getString("Displayed name")));
        }
        
        if (itemSection.contains("Lore")) {
            List<String> configLore = itemSection.getStringList("Lore");
            List<String> itemLore = new ArrayList<String>();

            for (String line : configLore) {
                itemLore.add(Common.colorize(line));
            }
            
            itemMeta.setLore(itemLore);
        }

        if (itemSection.contains("Unbreakable")) {
            itemMeta.setUnbreakable(itemSection.getBoolean("Unbreakable"));
        }

        if (itemSection.contains("Enchantments")) {
            ConfigurationSection itemEnchantSection = itemSection.getConfigurationSection("Enchantments");

            for (String enchant : itemEnchantSection.getKeys(false)) {
                // The true argument ignores the enchantment's normal level cap, so stored levels
                // above the usual maximum are applied as written.
                itemMeta.addEnchant(Enchantment.getByName(enchant), itemEnchantSection.getInt(enchant), true);
            }
        }

        if (itemSection.contains("Flags")) {
            for (String flagName : itemSection.getStringList("Flags")) {
                // Each flag must be an exact ItemFlag constant name, or valueOf throws.
                itemMeta.addItemFlags (ItemFlag.valueOf(flagName));
            }
            
        }

        item.setItemMeta(itemMeta);
        return item;
    }

    public static void loadItem(ItemStack item, String name) {
        // createSection replaces any item already saved under this name.
        ConfigurationSection section = RPGChest.fileManager.items.createSection(name);
        
		// Written in the upper-case form that getItem passes to Material.valueOf.
		section.set("Material", item.getType().toString().toUpperCase());

        if (item.hasItemMeta()) {
            ItemMeta meta = item.getItemMeta();
            

            if(meta.hasDisplayName()) {
                // The display name is stored with & codes already translated to color codes.
                section.set("Displayed name", ChatColor.translateAlternateColorCodes('&', meta.getDisplayName()));
            }

            if(meta.hasLore()) {
                section.set("Lore", meta.getLore());
            }

            // Only true is written; a missing key leaves getItem at the stack's default.
            if(meta.isUnbreakable()) {
                section.set("Unbreakable", true);
            }

            if(meta.hasEnchants()) {
            	section.createSection("Enchantments");
                for (Enchantment enchant : meta.getEnchants().keySet()) {
                    int level = meta.getEnchantLevel(enchant);
                    // Stored under the upper-cased enchantment name, which getItem resolves again
                    // with Enchantment.getByName.
                    section.set("Enchantments." + enchant.getName().toUpperCase(), level);
                }
            }

            if(!meta.getItemFlags().isEmpty()) {
                List<String> flags = new ArrayList<String>();
                for (ItemFlag flag : meta.getItemFlags()) {
                    // Enum names are stored, so ItemFlag.valueOf reads them back.
                    flags.add(flag.toString());
                }
                
                section.set("Flags", flags);
            }

        }

        // Saved without a reload, unlike the container writes.
        RPGChest.fileManager.saveItemsFile();
    }
    
    public static ArrayList<String> getItemList() {
    	YamlConfiguration items = RPGChest.fileManager.items;
    	// A new list, so callers can change it without touching the config.
    	ArrayList<String> itemList = new ArrayList<String>();
    	for (String itemName : items.getKeys(false)){
    		itemList.add(itemName);
    	}
    	
    	return itemList;
    }
}
