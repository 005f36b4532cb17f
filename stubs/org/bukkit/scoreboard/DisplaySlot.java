// Stand-in for the game server's Bukkit API (see README): where on the screen an objective shows.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
