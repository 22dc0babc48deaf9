/*
 * Checks that when two xpmodifier permissions are held, the higher one (150) applies and the
 * result is truncated: 3 × 1.5 = 4.5 gives 4.
 */
package com.dordavan.bartbarrow.xpmultiplier;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class XPMultiplierTest {

	@Test
	public void highestPermissionWinsTruncated() throws Exception {
		Player alex = new Player("alex");
		alex.permissions.add("xpmodifier.50");
		alex.permissions.add("xpmodifier.150");
		assertEquals(4, new Server().giveExp(alex, 3));
	}
}
