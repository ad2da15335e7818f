/*
 * Runs the /rpgchest items sub-commands. These fetch or give a saved item through ItemManager,
 * save the held main-hand item under a name, or roll a loot table through TableManager. Rolled
 * items go straight into the caller's inventory. Every handler validates the argument count and
 * the lookups before changing any inventory.
 */
package me.evvirix.RPGChest.commands;

import me.evvirix.RPGChest.Managers.ItemManager;
import me.evvirix.RPGChest.Managers.TableManager;
import me.evvirix.RPGChest.mechanics.Common;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemCommands {

    public static void getItem(Player player, String[] args, String prefix) {
        if (args.length < 3) {
            Common.tell(player,prefix + " &cPlease specify the item name.");
            return;
        }
        // ItemManager.getItem is called twice, once to check that the item exists and once for the
        // stack actually given.
        if (ItemManager.getItem(args[2]) == null) {
            Common.tell(player,prefix + " &cThis item does not exist.");
            return;
        }
        player.getInventory().addItem(ItemManager.getItem(args[2]));
    }

    /**
     * Gives the item named in args[3] to the online player named in args[2], with an optional
     * integer amount in args[4]; without one, the stack from ItemManager is given as it is and
     * reported as 1.
     */
    public static void giveItem(Player player, String[] args, String prefix) {
        if (args.length < 3) {
            Common.tell(player,prefix + " &cPlease specify the player to give the item to.");
            return;
        }

        Player target = Common.getOnlinePlayer(args[2]);

        if (target == null) {
            Common.tell(player,prefix + " &cUnknown player.");
            return;
        }

        if (args.length < 4) {
            Common.tell(player,prefix + " &cPlease specify the item name.");
            return;
        }

        ItemStack item = ItemManager.getItem(args[3]);

        if (item == null) {
            Common.tell(player,prefix + " &cThis item does not exist.");
            return;
        }

        if (args.length >= 5) {
            if (!Common.isInt(args[4])) {
                Common.tell(player,prefix + " &cThe item amount must be a positive integer.");
                return;
            }
            int amount = Integer.parseInt(args[4]);
            item.setAmount(amount);
            target.getInventory().addItem(item);
            Common.tell(player,prefix + " &aSuccessfully gave &9" + amount + " " + args[3] + " &ato &9" + args[2] + "&a.");
            return;
        }
        target.getInventory().addItem(item);
        Common.tell(player,prefix + " &aSuccessfully gave 1 &9" + args[3] + " &ato &9" + args[2] + "&a.");
    }

    public static void generateTable(Player player, String[] args, String prefix) {
        if (args.length < 3) {
            Common.tell(player,prefix + " &cPlease specify the table name.");
            return;
        }
        // The isValid check keeps loadRandomItems from returning null for an unknown table, so the
        // loop below can iterate its result directly.
        if (!TableManager.isValid(args[2])) {
            Common.tell(player,prefix + " &cUnknown table name.");
            return;
        }
        for (ItemStack item : TableManager.loadRandomItems(args[2])) {
            player.getInventory().addItem(item);
        }
        Common.tell(player,prefix + " &aItems randomly received.");
    }

    /**
     * Saves the main-hand item under the name in args[2]; an empty hand, seen as null or AIR, is
     * rejected before ItemManager is called.
     */
    public static void loadItem(Player player, String[] args, String prefix) {
        if (args.length < 3) {
            Common.tell(player,prefix + " &cPlease specify the item name to be saved with.");
            return;
        }
        if (player.getInventory().getItemInMainHand() == null || player.getInventory().getItemInMainHand().getType() == Material.AIR) {
            Common.tell(player,prefix + " &cPlease hold the item in your main hand.");
            return;
        }
        ItemManager.loadItem(player.getInventory().getItemInMainHand(), args[2]);
        Common.tell(player,prefix + " &aSuccessfully loaded the item as &8" + args[2] + "&a.");
    }


}
