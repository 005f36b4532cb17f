// Stand-in for the game server's Bukkit API (see README): chat colour codes.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), WHITE('f'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public static String stripColor(String text) {
		return text.replaceAll("\u00a7.", "");
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
