// Stand-in for the game server's Bukkit API (see README): a stack of items with its data value and enchantments.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack implements Cloneable {

	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	/** Leather armour gets a LeatherArmorMeta, which holds its colour. */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		durability = damage;
		meta = type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	/** Refuses a level above the enchantment's maximum. */
	public void addEnchantment(Enchantment enchantment, int level) {
		if (level > enchantment.getMaxLevel()) {
			throw new IllegalArgumentException("Enchantment level is too high: " + enchantment + " " + level);
		}
		meta.addEnchant(enchantment, level, true);
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return meta.getEnchants();
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.meta = meta.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
