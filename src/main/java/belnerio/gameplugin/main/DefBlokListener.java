/*
 * Wears down the two defense blocks during a game: a team-1 player's left-click on the block whose
 * coordinates the config holds as BlockOne or BlockTwo takes one from that block's counter and
 * refreshes the scoreboard, and when both counters reach 0 the game ends with the attackers' win.
 * getHits and getHits2 expose the counters, and the reset methods put each one back to 50.
 */
package belnerio.gameplugin.main;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class DefBlokListener implements Listener{

	public maingame plugin;
	// The hits that BlockOne and BlockTwo still take before they fall.
	public int counter = 50, counter2 = 50;
	public DefBlokListener(maingame instance) {
		
		plugin=instance;
	}
	@EventHandler (priority = EventPriority.HIGHEST)
	public void onDefBlockHit(PlayerInteractEvent event)
	{
		// Only attackers (team 1) wear the blocks down, and only while a game runs.
		if(event.getAction() != Action.LEFT_CLICK_BLOCK || !plugin.getStartGame() || plugin.getConfig().getInt(event.getPlayer().getName()) != 1){
			return;
		}
		// A block already at 0 falls through to the other test and then to the return, so further
		// hits on it change nothing and don't refresh the scoreboard.
		if(isBlock(event.getClickedBlock(), "BlockOne") && counter > 0){
			counter--;
		}else if(isBlock(event.getClickedBlock(), "BlockTwo") && counter2 > 0){
			counter2--;
		}else{
			return;
		}
		plugin.refreshScoreboard();
		if(counter == 0 && counter2 == 0){
			plugin.endGame("The Attackers won the game.");
		}
	}
	
	private boolean isBlock(Block block, String name){
		return block.getX() == plugin.getConfig().getInt(name+".x") && block.getY() == plugin.getConfig().getInt(name+".y") && block.getZ() == plugin.getConfig().getInt(name+".z");
	}
	
	public int getHits(){
		return counter;
	}
	public int getHits2(){
		return counter2;
	}
	public void resetCounter(){
		counter = 50;
	}
	public void resetCounter2(){
		counter2 = 50;
	}
}
