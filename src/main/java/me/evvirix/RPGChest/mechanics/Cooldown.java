package me.evvirix.RPGChest.mechanics;

import java.util.HashMap;
import java.util.Map;

import me.evvirix.RPGChest.Managers.ContainerManager;

public class Cooldown {

	/**
	 * Container name to the time in ms its cooldown began; reload clears it.
	 */
	public static Map<String, Long> containerList = new HashMap<String, Long>();

	public static void setContainerCooldown(String containerName, long time) {
		// A second call overwrites the start, so the cooldown starts again.
		containerList.put(containerName, time);
	}

	public static boolean isInCooldown(String containerName) {
		Long start = containerList.get(containerName);
		// Seconds become ms: a 300 s cooldown begun at 1000 ms lasts until 301000 ms; a cooldown
		// of 0 is never active.
		return start != null && System.currentTimeMillis() - start < ContainerManager.getCooldown(containerName) * 1000;
	}
}
