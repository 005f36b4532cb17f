// Stand-in for the game server's Bukkit API (see README): the armour a player wears. Nothing in this stand-in puts
// armour on (kits go into the inventory), so a player's equipment is always empty.
package org.bukkit.inventory;

public class EntityEquipment {

	public void clear() {
	}
}
