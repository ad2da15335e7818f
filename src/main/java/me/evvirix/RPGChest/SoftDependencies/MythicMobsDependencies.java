/*
 * Looks up a MythicMobs item by its internal name and returns a one-item Bukkit stack of it, or
 * null when MythicMobs is absent or the name is unknown.
 */
package me.evvirix.RPGChest.SoftDependencies;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.adapters.AbstractItemStack;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.items.MythicItem;

import me.evvirix.RPGChest.RPGChest;

import org.bukkit.inventory.ItemStack;

public class MythicMobsDependencies {

    public static ItemStack getMMItem(String itemName) {
        if (RPGChest.getMMAPI() != null) {
            // Scans every registered item for the name first, so the Optional from getItem is only
            // unwrapped when a match exists.
            for (MythicItem mmItem : MythicMobs.inst().getItemManager().getItems()) {
                if (mmItem.getInternalName().equals(itemName)) {
                    MythicItem mythicItem = MythicMobs.inst().getItemManager().getItem(itemName).get();
                    AbstractItemStack abstractItem = mythicItem.generateItemStack(1);
                    return BukkitAdapter.adapt(abstractItem);
                }
            }
        }
        return null;
    }
}
