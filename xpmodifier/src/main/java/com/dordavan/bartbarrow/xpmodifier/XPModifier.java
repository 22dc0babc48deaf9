/*
 * Scales each experience gain by a per-player percentage taken from xpmodifier.<n> permissions,
 * defaulting to 100. The event handler calls getModifier, which reads a name-keyed cache filled on
 * first lookup. The xpm command toggles debug messages or empties that cache so changed
 * permissions are read again.
 */
package com.dordavan.bartbarrow.xpmodifier;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class XPModifier extends JavaPlugin implements Listener, CommandExecutor
{
	/**
	 * Only players holding some xpmodifier.<n> permission get an entry, so other players are
	 * rescanned on every change.
	 */
	private HashMap<String, Integer> playerModifiers;
	private boolean debug = false;
	
	@Override
	public void onEnable()
	{
		getServer().getPluginManager().registerEvents(this, this);
		
		playerModifiers = new HashMap<String, Integer>();
		
		getCommand("xpm").setExecutor(this);
	}
	
	@EventHandler
	public void onXPChange(PlayerExpChangeEvent evt)
	{
		// getModifier returns double, so the division is exact: 150 gives 1.5, and an amount of 7
		// becomes round(10.5) = 11.
		double percent = (getModifier(evt.getPlayer()) / 100);
		int amount = (int) Math.round(evt.getAmount() * percent);
		
		evt.setAmount(amount);
		if (debug)
		{
			evt.getPlayer().sendMessage("Your modifier is " + percent);
		}
	}
	
	public double getModifier(Player player)
	{
		if (playerModifiers.containsKey(player.getName()))
		{
			return playerModifiers.get(player.getName());
		}
		
		// Scan the xpmodifier.<n> permissions; the highest granted one is cached
		boolean found = false;
		// Each later put overwrites the earlier one, so the largest granted i remains.
		for (int i = 0; i <= 1000; ++i)
		{
			if (player.hasPermission("xpmodifier." + i))
			{
				playerModifiers.put(player.getName(), i);
				found = true;
			}
		}
		
		if (found)
		{
			return playerModifiers.get(player.getName());
		}
		
		
		return 100d;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("xpm"))
		{
			if (args.length != 1)
			{
				sender.sendMessage("Not enough args");
				return true;
			}
			
			if (args[0].equalsIgnoreCase("debug") && sender.hasPermission("xpmodifier.debug"))
			{
				// This single flag covers every player.
				debug = !debug;
				sender.sendMessage("Debug is now " + debug);
				return true;
			}
			
			if (args[0].equalsIgnoreCase("reload") && sender.hasPermission("xpmodifier.reload"))
			{
				playerModifiers.clear();
				sender.sendMessage("Cleared cache");
				return true;
			}
			
		}
		// Unknown subcommands and missing permissions also return false, so Bukkit shows the
		// command usage.
		return false;
	}
}
