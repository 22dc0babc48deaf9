/*
 * Scales each experience gain by a per-player percentage taken from xpmodifier.<n> permissions,
 * with 100 percent when none match.
 */
package com.dordavan.bartbarrow.xpmultiplier;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class XPMultiplier extends JavaPlugin implements Listener {

	private HashMap<String, Integer> playerModifiers;

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		playerModifiers = new HashMap<>();
	}

	@EventHandler
	public void onXPChange(PlayerExpChangeEvent evt) {
		// getModifier returns double, so this divides in floating point: 150 gives 1.5.
		double percent = getModifier(evt.getPlayer()) / 100;
		// The cast truncates, so 3 XP at 50 percent gives 1.5, stored as 1.
		int amount = (int) (evt.getAmount() * percent);
		evt.setAmount(amount);
	}

	public double getModifier(Player player) {
		if (playerModifiers.containsKey(player.getName()))
			return playerModifiers.get(player.getName());
		// The highest matching xpmodifier.<n> permission wins and is cached per player name
		boolean found = false;
		// Ascending order from 0 to 1000 lets each later match overwrite earlier ones.
		for (int i = 0; i <= 1000; i++) {
			if (player.hasPermission("xpmodifier." + i)) {
				playerModifiers.put(player.getName(), i);
				found = true;
			}
		}
		if (found) {
			return playerModifiers.get(player.getName());
		}
		// Unmatched players are not cached, so the scan repeats on each gain.
		return 100;
	}
}
