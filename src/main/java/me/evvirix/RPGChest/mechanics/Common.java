package me.evvirix.RPGChest.mechanics;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Common {

	/**
	 * The block types that container create accepts.
	 */
	public static final List<Material> containerList = Arrays.asList(Material.CHEST, Material.TRAPPED_CHEST,
			Material.FURNACE, Material.DISPENSER, Material.DROPPER, Material.HOPPER, Material.BREWING_STAND,
			Material.SHULKER_BOX);

	/**
	 * The server has no getter for its command map, so it is read from its commandMap field.
	 */
	public static void registerCommand(Command command) {
		try {
			// getDeclaredField skips inherited fields, so the field must be declared on the
			// server's own class; setAccessible lets a non-public field be read.
			Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
			field.setAccessible(true);
			((CommandMap) field.get(Bukkit.getServer())).register("rpgchest", command);
		} catch (ReflectiveOperationException e) {
			// On failure the command is only logged, and the plug-in runs on without it.
			System.out.println("[RPGChest] Couldn't register the command " + command.getName());
			e.printStackTrace();
		}
	}

	public static String colorize(String message) {
		// "&cHi" becomes "§cHi"; an & not followed by a colour or format code is kept.
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	public static void tell(CommandSender toWhom, String message) {
		toWhom.sendMessage(colorize(message));
	}

	/**
	 * True for a whole number that fits an int and is not negative.
	 */
	public static boolean isInt(String text) {
		try {
			// "-1" parses but is refused, "+5" is accepted, and "2147483648" overflows the int and
			// throws, so it gives false.
			return Integer.parseInt(text) >= 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Null when nobody of that name is online.
	 */
	public static Player getOnlinePlayer(String name) {
		return Bukkit.getPlayerExact(name);
	}
}
