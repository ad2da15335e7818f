package me.evvirix.RPGChest.SoftDependencies;

import com.sucy.skill.SkillAPI;
import com.sucy.skill.api.player.PlayerClass;

import me.evvirix.RPGChest.RPGChest;

import org.bukkit.entity.Player;

public class SkillAPIDependencies {

    /**
     * Returns the level of the player's main class, or 0 when SkillAPI is missing or the player has
     * no class.
     */
    public static int getSkillLevel(Player player) {
        // Without SkillAPI every player counts as level 0, as does a player with no main class.
        if (RPGChest.getSkillAPI() != null) {
            PlayerClass mainClass = SkillAPI.getPlayerData(player).getMainClass();
            if (mainClass != null) {
                return mainClass.getLevel();
            }
        }
        return 0;
    }
}
