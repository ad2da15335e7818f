/*
 * Builds random loot lists from the tables configuration for containers and commands.
 * loadRandomItems reads a table's Min, Max and Items sections, sums every item's Chance into one
 * total, and repeatedly passes over the items. On each pass it hands each item to a vanilla,
 * custom or external generator that rolls against that total, and keeps results not already in the
 * list. The other methods parse potion types, drop duplicates, check that a table exists, and
 * write a table link into the container file, which is then saved and reloaded.
 */
package me.evvirix.RPGChest.Managers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import me.evvirix.RPGChest.RPGChest;
import me.evvirix.RPGChest.SoftDependencies.MMOItemsDependencies;
import me.evvirix.RPGChest.SoftDependencies.MythicMobsDependencies;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class TableManager {

    /**
     * Returns the rolled items for a table, or null when the table key is absent; callers such as
     * generateTable check isValid first, so they never meet that null.
     */
    public static List<ItemStack> loadRandomItems(String tableName) {

        if (tableName == "") {
            System.out.println("A container has an empty or no table attached to it. please check the console for further informations and make sure the configuration files are properly set.");
            return new ArrayList<ItemStack>();
        }

        List<ItemStack> itemList = new ArrayList<ItemStack>();

        // A table missing from tables.yml yields null, unlike the empty-name case above, which
        // yields an empty list.
        if (!RPGChest.fileManager.tables.contains(tableName)) return null;

        ConfigurationSection tableSection = RPGChest.fileManager.tables.getConfigurationSection(tableName);
        int minAmount = tableSection.getInt("Min");
        int maxAmount = tableSection.getInt("Max");
        int relativeChance = 0;
        int count = 0;
        int i = 0;
        // Caps the number of passes over the item list, so a table whose Min can't be reached
        // still ends.
        int security = 500;

        ConfigurationSection itemsSection = tableSection.getConfigurationSection("Items");

        // Sums the weights, so each item's odds are Chance over this total; with chances 10 and 30
        // the total is 40 and the first item wins a roll of 1..40 at most 10 times in 40.
        for (String itemName : itemsSection.getKeys(false)) {
            relativeChance += itemsSection.getInt(itemName + ".Chance");
        }

        // Each pass gives every item one roll; passes repeat until Min distinct items are
        // collected, and the break below stops them after 500.
        while (count < minAmount || i >= security) {

            for (String itemName : itemsSection.getKeys(false)) {
                ItemStack item;
                // Checked before each item, so the list stops growing as soon as Max is reached,
                // even mid-pass.
                if (count >= maxAmount) return itemList;
                ConfigurationSection itemSection = itemsSection.getConfigurationSection(itemName);

                if (itemSection.contains("Material")) {
                    String materialName = itemSection.getString("Material");
                    // A Material naming a saved custom item takes precedence over a vanilla
                    // material of the same name.
                    if (ItemManager.getItemList().contains(materialName)) {
                        item = generateCustomItem(itemSection, relativeChance, materialName);
                        // isNotHere is false for null, so a failed roll adds nothing and does not
                        // raise count.
                        if (isNotHere(item, itemList)) {
                            itemList.add(item);
                            count++;
                        }
                    }
                    else {
                        item = generateVanillaItem(itemSection, relativeChance);
                        if (isNotHere(item, itemList)) {
                            itemList.add(item);
                            count++;
                        }
                    }
                }
                else if (itemSection.contains("Provider")) {
                    item = generateExternalItem(itemSection, relativeChance);
                    if (isNotHere(item, itemList)) {
                        itemList.add(item);
                        count++;
                    }
                }
            }
            i++;
            if (i >= security) break;
        }
        return itemList;
    }

    /**
     * Rolls one vanilla item, turning POTION entries with a valid Effect into a potion of that
     * type and Level, which defaults to 1; returns null on a failed roll or an unknown material.
     */
    private static ItemStack generateVanillaItem(ConfigurationSection itemSection, int relativeChance) {
        int chance = itemSection.getInt("Chance");
        int min = itemSection.getInt("Min");
        int max = itemSection.getInt("Max");
        String material = itemSection.getString("Material");

         if (Material.matchMaterial(material) != null && randInt(1, relativeChance) <= chance) {
             ItemStack item = new ItemStack(Material.valueOf(material.toUpperCase()));
             if (item.getType().equals(Material.POTION) && itemSection.contains("Effect")) {

                 PotionType type = getPotionType(itemSection.getString("Effect"));
                 if (type != null) {
                     int level = 1;
                     if (itemSection.contains("Level")) {
                         level = itemSection.getInt("Level");
                     }
                     Potion potion = new Potion(type, level);
                     item = potion.toItemStack(1);
                 }
             }
             // Set after any potion conversion, so the random stack size also applies to potion
             // stacks.
             item.setAmount(randInt(min,max));
             return item;
         }
         return null;
    }

    /**
     * Rolls for a custom item saved under itemName and gives it a random stack size, or returns
     * null when the roll fails.
     */
    private static ItemStack generateCustomItem(ConfigurationSection itemSection, int relativeChance, String itemName) {
        int chance = itemSection.getInt("Chance");
        int min = itemSection.getInt("Min");
        int max = itemSection.getInt("Max");

        ItemStack item;
        if (randInt(1, relativeChance) <= chance) {
            item = ItemManager.getItem(itemName);
            item.setAmount(randInt(min, max));
            return item;
        }
        return null;
    }

    /**
     * Rolls for an item from MythicMobs or MMOItems, matching Provider without regard to case. An
     * unknown provider, a provider whose plugin isn't loaded, or a failed roll yields null.
     */
    private static ItemStack generateExternalItem(ConfigurationSection itemSection, int relativeChance) {
        int chance = itemSection.getInt("Chance");
        int min = itemSection.getInt("Min");
        int max = itemSection.getInt("Max");
        String providerName = itemSection.getString("Provider");
        String itemName = itemSection.getString("Name");

        ItemStack item;
        if (randInt(1, relativeChance) <= chance) {
            // The chance roll happens before the provider is checked, so a missing plugin is only
            // logged when the roll succeeds.
            if (providerName.toLowerCase().equals("mythicmobs")) {
                if (RPGChest.getMMAPI() != null) {
                    item = MythicMobsDependencies.getMMItem(itemName);
                    if (item != null) {
                        item.setAmount(randInt(min, max));
                    }
                    return item;
                }
                else {
                    System.out.println("[RPGChest] Couldn't load " + itemName + " in its table. MythicMobs is not loaded");
                }
            }
            else if (providerName.toLowerCase().equals("mmoitems")) {
                if (RPGChest.getMI() != null) {
                    String itemType = itemSection.getString("Type");
                    item = MMOItemsDependencies.getMIItem(itemType, itemName);
                    if (item != null) {
                        item.setAmount(randInt(min, max));
                    }
                    return item;
                }
                else {
                    System.out.println("[RPGChest] Couldn't load " + itemName + " in its table. MMOItems is not loaded");
                }

            }
        }
        return null;
    }



    /**
     * PotionType.valueOf needs the exact enum constant name, so the match is case-sensitive; on a
     * bad name the method logs the error and returns null, and the caller then leaves the item a
     * plain potion.
     */
    public static PotionType getPotionType(String typeName) {

        PotionType potionType = null;

        try {
            potionType = PotionType.valueOf(typeName);
        }
        catch (IllegalArgumentException e) {
            System.out.println("[RPGChest] Invalid potion effect in tables.yml");
            System.out.println(e);
        }

        return potionType;
    }

    /**
     * isSimilar compares everything except amount, so two stacks of the same item with different
     * sizes count as duplicates and only the first stays.
     */
    private static boolean isNotHere(ItemStack itemToAdd, List<ItemStack> itemList) {
        if (itemToAdd != null) {
            boolean isNotHere = true;
            for (ItemStack itemInList : itemList) {
                if (itemToAdd.isSimilar(itemInList)) {
                   isNotHere = false;
                }
            }
            return isNotHere;
        }
        return false;
    }

    public static boolean isValid(String tableName) {
        if (!RPGChest.fileManager.tables.contains(tableName)) return false;
        return true;
    }

    /**
     * Saving and then reloading keeps the in-memory container config in step with the file just
     * written.
     */
    public static void linkTable(String containerName, String tableName) {
        ConfigurationSection containerSection = RPGChest.fileManager.container.getConfigurationSection(containerName);
        containerSection.set("table", tableName);
        RPGChest.fileManager.saveContainerFile();
        RPGChest.fileManager.reloadContainerFile();
    }

    /**
     * Both bounds are inclusive because the upper bound passed to nextInt is max + 1; randInt(2,
     * 4) gives 2, 3 or 4. min must not exceed max, and a total weight of 0 gives nextInt an empty
     * range, which throws.
     */
    private static int randInt(int min, int max){
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
