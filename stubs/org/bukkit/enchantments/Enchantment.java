// Stand-in for the game server's Bukkit API (see README): the enchantments the plugin gives, with their maximum levels.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL(4), PROTECTION_FIRE(4), PROTECTION_EXPLOSIONS(4), PROTECTION_PROJECTILE(4), THORNS(3),
	DAMAGE_ALL(5), KNOCKBACK(2), FIRE_ASPECT(2), ARROW_DAMAGE(5), ARROW_KNOCKBACK(2), ARROW_FIRE(1), ARROW_INFINITE(1);

	private final int maxLevel;

	Enchantment(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
