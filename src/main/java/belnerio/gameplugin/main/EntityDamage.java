/*
 * Cancels damage one player deals another while a game runs, when both have the same team number,
 * 1 or 2, stored in the config under their names.
 */
package belnerio.gameplugin.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamage implements Listener{

	public maingame plugin;
	public EntityDamage(maingame instance) {
		
		plugin=instance;
	}
	@EventHandler (priority = EventPriority.HIGHEST)
	public void onEntityDamage(EntityDamageByEntityEvent event)
	{
		// While a game runs, players of one team can't hurt each other.
		if(plugin.getStartGame() && event.getEntity() instanceof Player && event.getDamager() instanceof Player){
			int team = plugin.getConfig().getInt(((Player) event.getEntity()).getName());
			// A name with no entry reads as 0, and neither 0 nor 3 passes the team test, so only
			// two members of team 1 or two of team 2 are shielded.
			if((team == 1 || team == 2) && team == plugin.getConfig().getInt(((Player) event.getDamager()).getName())){
				event.setCancelled(true);
			}
		}
	}
}
