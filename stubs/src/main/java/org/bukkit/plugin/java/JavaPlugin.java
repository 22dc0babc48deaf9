// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	public Server server;
	public Properties description;
	private final Map<String, Command> commands = new HashMap<>();

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	// a command is a key with no value below "commands:"
	public Command getCommand(String name) {
		return "".equals(description.getProperty(name)) && !name.equals("commands") ? commands.computeIfAbsent(name, Command::new) : null;
	}
}
