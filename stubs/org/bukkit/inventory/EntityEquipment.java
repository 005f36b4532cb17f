// Stand-in for the game server's Bukkit API (see README): the armour a player wears, helmet to boots.
package org.bukkit.inventory;

import java.util.Arrays;

public class EntityEquipment {

	private final ItemStack[] armour = new ItemStack[4];

	public void clear() {
		Arrays.fill(armour, null);
	}
}
