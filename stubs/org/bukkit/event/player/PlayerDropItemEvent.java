// Stand-in for the game server's Bukkit API (see README): a player drops an item; cancelled, they keep it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {

	public PlayerDropItemEvent(Player player) {
		super(player);
	}
}
