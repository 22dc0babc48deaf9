// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Sent messages are stored in a list, not shown.
 */
public class Player implements CommandSender {
	public final List<String> permissions = new ArrayList<>();
	public final List<String> messages = new ArrayList<>();
	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}
}
