package me.evvirix.RPGChest.SoftDependencies;

import net.Indyuce.mmoitems.MMOItems;
import net.Indyuce.mmoitems.api.Type;

import org.bukkit.inventory.ItemStack;

public class MMOItemsDependencies {

    /**
     * Returns a new stack of the MMOItems item of this type and name, or null when the type or the
     * item is unknown.
     */
    public static ItemStack getMIItem(String type, String name) {
        // Checked first so that getItem is never handed a null type.
        Type itemType = Type.get(type);
        if (itemType == null) {
            return null;
        }
        return MMOItems.plugin.getItem(itemType, name);
    }
}
