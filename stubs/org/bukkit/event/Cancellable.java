// Stand-in for the game server's Bukkit API (see README): an event whose action a listener can call off.
package org.bukkit.event;

public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
