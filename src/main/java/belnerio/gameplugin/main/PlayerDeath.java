/*
 * While a game runs, empties the drop list of a dying player whose config team is 1 or 2, so
 * nothing of theirs falls; other players drop as usual.
 */
package belnerio.gameplugin.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener{

	public maingame plugin;
	public PlayerDeath(maingame instance) {
		
		plugin=instance;
	}
	@EventHandler (priority = EventPriority.HIGHEST)
	public void onPlayerDeath(PlayerDeathEvent event)
	{
		// A dead team player's kit doesn't fall for others to pick up.
		if(plugin.getStartGame() && (plugin.getConfig().getInt(event.getEntity().getName()) == 1 || plugin.getConfig().getInt(event.getEntity().getName()) == 2)){
			event.getDrops().clear();
		}
	}
}
