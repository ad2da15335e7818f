package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.sucy.skill.SkillAPI;

import io.lumine.xikage.mythicmobs.MythicMobs;

import net.Indyuce.mmoitems.MMOItems;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Minecraft server's console, which here also plays the players: it enables the
 * stand-in plug-ins named on the command line and the jars in plugins/, then runs one line at a time.
 */
public class Console {
	private final Server server;
	private final World world;
	private Player player;

	public Console(File pluginFolder, String... standIns) throws Exception {
		// In this stub Server is a class built from a plug-in folder, unlike Bukkit, where it is
		// an interface.
		server = new Server(pluginFolder);
		Bukkit.setServer(server);
		world = server.getWorld("world");
		player = server.join("Steve");
		PluginManager plugins = server.getPluginManager();
		for (Class<?> standIn : new Class<?>[] { SkillAPI.class, MythicMobs.class, MMOItems.class }) {
			if (Arrays.asList(standIns).contains(standIn.getSimpleName())) {
				plugins.enablePlugin(standIn.getSimpleName(), (JavaPlugin) standIn.getDeclaredConstructor().newInstance());
			}
		}
		File[] jars = pluginFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) plugins.loadPlugin(jar);
		}
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("plugins"), args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && console.run(line)) {
		}
		console.server.getPluginManager().disablePlugins();
	}

	/** Prints a line without its colour codes. */
	public static void say(String text) {
		System.out.println(text.replaceAll("\u00A7.", ""));
	}

	/** Runs one console line; false once it is stop. */
	public boolean run(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (line.startsWith("/")) {
				if (!server.dispatchCommand(player, line.substring(1))) say("Unknown command.");
				return true;
			}
			switch (words[0]) {
			case "stop": return false;
			case "as": player = server.join(words[1]); break;
			case "op": player.setOp(true); break;
			case "deop": player.setOp(false); break;
			case "perm": player.givePermission(words[1]); break;
			case "level": player.setLevel(Integer.parseInt(words[1])); break;
			case "place": block(words, 2).setType(Material.valueOf(words[1])); break;
			case "look": player.setTarget(block(words, 1)); break;
			case "hold": player.getInventory().setItem(0, new ItemStack(Material.valueOf(words[1]))); break;
			case "inv": print(player.getInventory()); break;
			case "click":
				Block block = block(words, 1);
				if (!fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block), false)) {
					// Here getState gives a Chest directly, unlike Bukkit, where it returns
					// BlockState and needs a cast.
					Chest state = block.getState();
					say(block.getType() + " '" + state.getCustomName() + "'");
					print(state.getInventory());
				}
				break;
			case "break": fire(new BlockBreakEvent(block(words, 1), player), true); break;
			case "burn": fire(new BlockBurnEvent(block(words, 1)), true); break;
			case "ignite": fire(new BlockIgniteEvent(block(words, 1)), true); break;
			case "change": fire(new EntityChangeBlockEvent(block(words, 1)), true); break;
			case "explode": fire(new BlockExplodeEvent(relative(words, 1), blast(words)), true); break;
			case "blast": fire(new EntityExplodeEvent(blast(words)), true); break;
			case "piston": fire(new BlockPistonExtendEvent(relative(words, -1), blast(words)), true); break;
			default: say("Unknown console command: " + words[0]);
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		return true;
	}

	private Block block(String[] words, int from) {
		return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	/** The block dy above the one that the line's x y z name. */
	private Block relative(String[] words, int dy) {
		return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]) + dy, Integer.parseInt(words[3]));
	}

	private List<Block> blast(String[] words) {
		return Collections.singletonList(block(words, 1));
	}

	/** Calls the event; says "cancelled", or "allowed" when told to; returns whether it was cancelled. */
	private boolean fire(Event event, boolean sayAllowed) {
		server.getPluginManager().callEvent(event);
		// Here every Event has isCancelled, unlike Bukkit, where only Cancellable events do.
		if (event.isCancelled()) say("cancelled");
		else if (sayAllowed) say("allowed");
		return event.isCancelled();
	}

	private void print(Inventory inventory) {
		for (ItemStack item : inventory.getContents()) {
			if (item != null) say("  " + item);
		}
	}
}
