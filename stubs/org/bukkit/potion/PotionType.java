// Stand-in for the game server's Bukkit API (see README): the potion effects the plugin gives, with their data values.
package org.bukkit.potion;

public enum PotionType {
	POISON(4), INSTANT_HEAL(5), INSTANT_DAMAGE(12), INVISIBILITY(14);

	private final int damageValue;

	PotionType(int damageValue) {
		this.damageValue = damageValue;
	}

	public int getDamageValue() {
		return damageValue;
	}
}
