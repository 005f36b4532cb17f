/*
 * When a player on team 1 or 2 leaves, writes 3 as their config team and saves the file straight
 * away, so the mark is on disk; this happens whether or not a game is running, and players of no
 * team are left untouched.
 */
package belnerio.gameplugin.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener{

	public maingame plugin;
	public PlayerQuit(maingame instance) {
		
		plugin=instance;
	}
	@EventHandler (priority = EventPriority.HIGHEST)
	public void onPlayerQuit(PlayerQuitEvent event)
	{
		Player player = event.getPlayer();
		// A team player who leaves gets 3, which PlayerJoin removes when they come back.
		if(plugin.getConfig().getInt(player.getName()) == 1 || plugin.getConfig().getInt(player.getName()) == 2){
			plugin.getConfig().set(player.getName(), 3);
			plugin.saveConfig();
		}
	}
}
