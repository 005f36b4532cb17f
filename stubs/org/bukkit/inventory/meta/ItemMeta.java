// Stand-in for the game server's Bukkit API (see README): what an item holds beyond its type and amount.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {

	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	/** Without ignoreLevelRestriction a level above the enchantment's maximum is not added. */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		if (!ignoreLevelRestriction && level > enchantment.getMaxLevel()) {
			return false;
		}
		enchants.put(enchantment, level);
		return true;
	}

	public Map<Enchantment, Integer> getEnchants() {
		return enchants;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.enchants = new LinkedHashMap<>(enchants);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
