/*
 * Resets ordinary players as they join. Unless a player has castlewars.onjoin or is op, any config
 * entry under their name equal to 3 is removed. They are then teleported to the Main spawn in the
 * world named "world", their inventory and equipment are cleared, and the config is saved.
 */
package belnerio.gameplugin.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener{

	public maingame plugin;
	public PlayerJoin(maingame instance) {
		
		plugin=instance;
	}
	@EventHandler (priority = EventPriority.HIGHEST)
    public void onPlayerJoin(PlayerJoinEvent event)
    {
		Player player = event.getPlayer();
				if(!player.hasPermission("castlewars.onjoin") && !player.isOp()){
					
					// getInt reads 0 for a missing name, so only a stored 3 is removed.
					if(plugin.getConfig().getInt(player.getName())==3){
						
						plugin.getConfig().set(player.getName(), null);
					}
					Location spawn = new Location(Bukkit.getWorld("world"),plugin.getConfig().getInt("Main.x"),plugin.getConfig().getInt("Main.y"),plugin.getConfig().getInt("Main.z"));
					player.teleport(spawn);
					player.getInventory().clear();
					player.getEquipment().clear();
					plugin.saveConfig();
				}
				
	
    }
}
