// Stand-in for the game server's Bukkit API (see README): something that happened, handed to the listeners.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	/** Read after the listeners ran; only an event that is Cancellable is ever cancelled by them. */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
