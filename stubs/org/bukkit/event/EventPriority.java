// Stand-in for the game server's Bukkit API (see README): the order in which handlers run, first to last.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
