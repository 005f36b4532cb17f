/*
 * While a game runs, cancels every item drop by a player whose config team is 1 or 2; players with
 * no team, or anyone outside a game, drop freely.
 */
package belnerio.gameplugin.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDrop implements Listener{

	public maingame plugin;
	public PlayerDrop(maingame instance) {
		
		plugin=instance;
	}
	@EventHandler (priority = EventPriority.HIGHEST)
	public void onPlayerDrop(PlayerDropItemEvent event)
	{
		// Team players keep their kit while a game runs.
		if(plugin.getStartGame() && (plugin.getConfig().getInt(event.getPlayer().getName()) == 1 || plugin.getConfig().getInt(event.getPlayer().getName()) == 2)){
			event.setCancelled(true);
		}
	}
}
