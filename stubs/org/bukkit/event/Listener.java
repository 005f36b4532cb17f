// Stand-in for the game server's Bukkit API (see README): a class that holds event handlers.
package org.bukkit.event;

public interface Listener {
}
