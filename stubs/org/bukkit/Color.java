// Stand-in for the game server's Bukkit API (see README): the colours that leather armour is dyed.
package org.bukkit;

public enum Color {
	RED, BLUE
}
