/*
 * Drives the xpmodifier plugin through the stub server: a cached 150 permission keeps scaling exp
 * after it is removed, until a permitted reload clears the cache, and debug mode reports the
 * modifier.
 */
package com.dordavan.bartbarrow.xpmodifier;

import static org.junit.Assert.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class XPModifierTest
{
	@Test
	public void scalesCachesReloadsAndDebugs() throws Exception
	{
		Server server = new Server();
		Player steve = new Player("steve");
		steve.permissions.add("xpmodifier.150");
		// 7 × 1.5 = 10.5, which the plugin turns into 11.
		assertEquals(11, server.giveExp(steve, 7));
		steve.permissions.clear();
		assertEquals(11, server.giveExp(steve, 7));
		assertFalse(server.dispatchCommand(steve, "xpm reload"));
		steve.permissions.add("xpmodifier.reload");
		assertTrue(server.dispatchCommand(steve, "xpm reload"));
		// With no permissions left after the reload, the modifier is 1.0, so 7 stays 7.
		assertEquals(7, server.giveExp(steve, 7));
		server.dispatchCommand(steve, "xpm");
		steve.permissions.add("xpmodifier.debug");
		server.dispatchCommand(steve, "xpm debug");
		server.giveExp(steve, 7);
		assertEquals(java.util.List.of("Cleared cache", "Not enough args", "Debug is now true", "Your modifier is 1.0"), steve.messages);
	}
}
