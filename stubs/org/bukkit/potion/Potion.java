// Stand-in for the game server's Bukkit API (see README): a potion, made into a stack whose data value tells its kind.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {

	private final PotionType type;
	private final int level;
	private final boolean splash, extended;

	public Potion(PotionType type) {
		this(type, 1, false, false);
	}

	public Potion(PotionType type, int level, boolean splash, boolean extended) {
		this.type = type;
		this.level = level;
		this.splash = splash;
		this.extended = extended;
	}

	/** The data value holds the type, the level above 1, and a bit each for extended and splash. */
	public ItemStack toItemStack(int amount) {
		int data = type.getDamageValue() | (level - 1) << 5 | (extended ? 64 : 0) | (splash ? 16384 : 0);
		return new ItemStack(Material.POTION, amount, (short) data);
	}
}
