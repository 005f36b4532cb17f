/*
 * Runs the CastleWars minigame. onEnable registers seven event listeners and seeds the config.
 * onCommand handles /castlewars or /cw subcommands that store spawn coordinates, defense-block
 * setup and class names in config.yml, and that start or stop a game. startgame() proceeds only
 * once all seven ".ini" flags are true; it then builds a sidebar scoreboard and schedules a
 * once-a-minute countdown that calls endGame at zero. The startgame flag, gameTimeMinutes and
 * dbl's counters are shared with the listeners. Each stop path cancels this plugin's tasks, clears
 * the flag, resets online players and restores the counters and the ten-minute clock.
 */
package belnerio.gameplugin.main;

import java.io.File;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class maingame extends JavaPlugin {

	public final Logger logger = Logger.getLogger("Minecraft");
	public static maingame plugin;
	/**
	 * Each listener is built during field initialisation with this plugin, so it exists before
	 * onEnable registers it; dbl is also read here for hit counts and has its counter fields set
	 * directly.
	 */
	public final DefBlokListener dbl = new DefBlokListener(this);
	public final PlayerDeath pd = new PlayerDeath(this);
	public final PlayerInteractSign pis = new PlayerInteractSign(this);
	public final PlayerQuit pq = new PlayerQuit(this);
	public final PlayerDrop pde = new PlayerDrop(this);
	public final EntityDamage ed = new EntityDamage(this);
	public final PlayerJoin pj = new PlayerJoin(this);

	/**
	 * Sidebar entries for "Defense 1" and "Defense 2". They are null until makeScoreboard first
	 * runs, and refreshScoreboard writes dbl's hit counts into them.
	 */
	public Score score , score2;
	public Scoreboard board;
	/**
	 * True from a successful startgame() until stopgame or endGame calls setStartGameFalse; both
	 * start paths check it to refuse a second game.
	 */
	public boolean startgame = false;
	public File team = new File(getDataFolder() + File.separator +"team.yml");
	public int defblockcounter;
	public ScoreboardManager manager = Bukkit.getScoreboardManager();
	/**
	 * gameTimeMinutes holds the countdown's remaining minutes. It starts at 10, drops by one per
	 * countdown tick, and is set back to 10 by every stop or end path.
	 */
	public int counteri,gameTimeMinutes = 10;

	public void onDisable() {
		PluginDescriptionFile ymlfile = this.getDescription();
		this.logger.info(ymlfile.getName()+ "Has been Disabled!");
	}
   
	public void onEnable() {
		PluginDescriptionFile ymlfile = this.getDescription();
		this.logger.info(ymlfile.getName() + " Version "
				+ ymlfile.getVersion() + " Has been Enabled!");
		
		getServer().getPluginManager().registerEvents(ed, this);
		getServer().getPluginManager().registerEvents(dbl, this);
		getServer().getPluginManager().registerEvents(pd, this);
		getServer().getPluginManager().registerEvents(pis, this);
		getServer().getPluginManager().registerEvents(pq, this);
		getServer().getPluginManager().registerEvents(pde, this);
		getServer().getPluginManager().registerEvents(pj, this);
		
		// The check looks at the file on disk, so defaults are written only when config.yml does
		// not exist yet. In that case Classes is set to true, defaults are copied, and saveConfig
		// creates the file; later enables keep whatever the file holds.
		File file = new File(this.getDataFolder() + File.separator +"config.yml");
		if(!file.exists()){
			getConfig().set("Classes", true);
			getConfig().options().copyDefaults(true);
			saveConfig();
		}
		
	}

	/**
	 * Player senders get permission-checked subcommands chosen by argument count: none shows help;
	 * one handles startgame, setdefblock or stopgame; two handles setspawn or createclass. Any
	 * other sender reaches only the one-argument branch, where startgame and stopgame match
	 * case-sensitively and need no permission. Every path returns false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,String commandLabel, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (commandLabel.equalsIgnoreCase("castlewars")
					|| commandLabel.equalsIgnoreCase("cw")) {
				if (args.length == 0) {
					if (sender.hasPermission("castlewars.help") || sender.isOp()){
					player.sendMessage(ChatColor.GREEN + "------[CastleWars Version 1.0 made by "+ "Alex and Sam]------ ");
					player.sendMessage(ChatColor.GREEN + "/castlewars " + ChatColor.WHITE + "or" + ChatColor.GREEN + " /cw"
								+ ChatColor.WHITE + " - View commands.");
					player.sendMessage(ChatColor.GREEN + "/castlewars setdefblock " + ChatColor.WHITE + "-  Select the defense block with rightclick.");
					player.sendMessage(ChatColor.GREEN + "/castlewars setspawn <Main|Attacker|Defender|AttackerMain|Defendermain> " + ChatColor.WHITE
								+ "- Sets the main spawn, select spawn and spawn for the game.");
					player.sendMessage(ChatColor.GREEN + "/castlewars startgame " + ChatColor.WHITE
								+ "- Starts the game when all spawns and defense blocks are set.");
					player.sendMessage(ChatColor.GREEN + "------[Did you enjoy this plugin? please subscribe to SampleChannel]------ ");
			}else{
				player.sendMessage(ChatColor.GREEN +"[CastleWars] " + ChatColor.WHITE + "You don't have permissions to use this command.");
				}
				}else if(args.length == 1){
				
				if(args[0].toLowerCase().equals("startgame")){
					if(player.hasPermission("castlewars.startgame")||sender.isOp()){
					
						// If startgame() declines because a spawn or block flag is unset, the
						// player gets no message.
						if(startgame){
							player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +"Game already started.");
				
						}else{
							
							startgame();	
					
						}
				}else{
					player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.WHITE + "You don't have permissions to use this command.");
				}	
			}	
				// This and the stopgame check are separate ifs rather than else-ifs, but each
				// compares the same lowercased word to a different literal, so at most one of the
				// three runs. Storing 2 under "<name>.defblock" matches the "2 left" prompt.
				if(args[0].toLowerCase().equals("setdefblock")){
					if(player.hasPermission("castlewars.setdefblock") || player.isOp()){
						player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +"Click the defense blocks: 2 left");
					getConfig().set(player.getName()+".defblock", 2);
					
					saveConfig();
					}else{
						player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.WHITE + "You don't have permissions to use this command.");
					}
					}
				
		if(args[0].toLowerCase().equals("stopgame")){
			if(player.hasPermission("castlewars.stopgame")||player.isOp()){
				if(startgame){
				stopCountDown();
				setStartGameFalse();
			
				// For each online player: announce the stop, swap in an empty scoreboard to drop
				// the sidebar, clear the inventory, zero a name entry of 1 or 2, and teleport to
				// Main unless they hold castlewars.respawnmain or are op.
				for(Player p:Bukkit.getOnlinePlayers()){
					
					p.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +"The Game has been stopped.");
			
				      p.setScoreboard(manager.getNewScoreboard());
				      
				      p.getInventory().clear();
					// getInt reads 0 for a missing name, so only players stored as 1 or 2 are
					// touched. This path writes 0 and keeps the key, while the console path and
					// endGame remove it.
					if(getConfig().getInt(p.getName()) ==1 || getConfig().getInt(p.getName())== 2){
						getConfig().set(p.getName(), 0);
						}
					Location spawn = new Location(Bukkit.getWorld("world"),getConfig().getInt("Main.x"),getConfig().getInt("Main.y"),getConfig().getInt("Main.z"));
					if(!p.hasPermission("castlewars.respawnmain") && !p.isOp()){
					p.teleport(spawn);
					}
					}
					// Sets dbl's counters to 50 directly, whereas endGame calls dbl.resetCounter
					// and resetCounter2 instead.
					dbl.counter = 50;
					dbl.counter2 =50;
					gameTimeMinutes=10;
			
				}else{
					player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.WHITE + "There is no game.");
					}
			}else{
				player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +"You don't have permissions to use this command");
			}
		}
				}else if(args.length ==2){
					
					// Each recognised second word, compared lowercased, stores the player's block
					// coordinates under one prefix and sets its ".ini" flag: attacker to Attack,
					// defender to Defend, main to Main, attackermain to Attackmain, defendermain
					// to Defendmain. startgame() needs all five flags plus BlockOne and BlockTwo.
					if(args[0].toLowerCase().equals("setspawn")){
						if(sender.hasPermission("castlewars.setspawn") || sender.isOp()){
			
					if(args[0].toLowerCase().equals("setspawn") && args[1].toLowerCase().equals("attacker")){
					getConfig().set("Attack.ini", true);
					// Block coordinates are floored ints: standing at x=12.7 stores 12, and at
					// x=-0.5 stores -1. Spawns later built from them with the int Location
					// constructor sit at the block's corner.
					getConfig().set("Attack.x",  player.getLocation().getBlockX());
					getConfig().set("Attack.y", player.getLocation().getBlockY());
					getConfig().set("Attack.z", player.getLocation().getBlockZ());
					player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +"Spawn for the Attackers has been set to: ");
					player.sendMessage(ChatColor.GOLD +"X = " + player.getLocation().getBlockX());
					player.sendMessage(ChatColor.GOLD +"Y = " + player.getLocation().getBlockY());
					player.sendMessage(ChatColor.GOLD +"Z = " + player.getLocation().getBlockZ());
					saveConfig();
				}else if(args[0].toLowerCase().equals("setspawn") && args[1].toLowerCase().equals("defender")){
					getConfig().set("Defend.ini", true);
					getConfig().set("Defend.x",  player.getLocation().getBlockX());
					getConfig().set("Defend.y", player.getLocation().getBlockY());
					getConfig().set("Defend.z", player.getLocation().getBlockZ());
					player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +"Spawn for Defenders has been set to: ");
					player.sendMessage(ChatColor.GOLD +"X = " + player.getLocation().getBlockX());
					player.sendMessage(ChatColor.GOLD +"Y = " + player.getLocation().getBlockY());
					player.sendMessage(ChatColor.GOLD +"Z = " + player.getLocation().getBlockZ());
					saveConfig();
				}else if(args[0].toLowerCase().equals("setspawn") && args[1].toLowerCase().equals("main")){
					getConfig().set("Main.ini", true);
					getConfig().set("Main.x",  player.getLocation().getBlockX());
					getConfig().set("Main.y", player.getLocation().getBlockY());
					getConfig().set("Main.z", player.getLocation().getBlockZ());
					player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +"Game Spawn has been set to: ");
					player.sendMessage(ChatColor.GOLD +"X = " + player.getLocation().getBlockX());
					player.sendMessage(ChatColor.GOLD +"Y = " + player.getLocation().getBlockY());
					player.sendMessage(ChatColor.GOLD +"Z = " + player.getLocation().getBlockZ());
					saveConfig();
				}else if(args[0].toLowerCase().equals("setspawn") && args[1].toLowerCase().equals("attackermain")){
					
					getConfig().set("Attackmain.ini", true);
					getConfig().set("Attackmain.x",  player.getLocation().getBlockX());
					getConfig().set("Attackmain.y", player.getLocation().getBlockY());
					getConfig().set("Attackmain.z", player.getLocation().getBlockZ());
					player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +"Attacker mainspawn has been set to: ");
					player.sendMessage(ChatColor.GOLD +"X = " + player.getLocation().getBlockX());
					player.sendMessage(ChatColor.GOLD +"Y = " + player.getLocation().getBlockY());
					player.sendMessage(ChatColor.GOLD+"Z = " + player.getLocation().getBlockZ());
					saveConfig();
				}else if(args[0].toLowerCase().equals("setspawn") && args[1].toLowerCase().equals("defendermain")){
					getConfig().set("Defendmain.ini", true);
					getConfig().set("Defendmain.x",  player.getLocation().getBlockX());
					getConfig().set("Defendmain.y", player.getLocation().getBlockY());
					getConfig().set("Defendmain.z", player.getLocation().getBlockZ());
					player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +"Defender mainspawn has been set to: ");
					player.sendMessage(ChatColor.GOLD +"X = " + player.getLocation().getBlockX());
					player.sendMessage(ChatColor.GOLD +"Y = " + player.getLocation().getBlockY());
					player.sendMessage(ChatColor.GOLD +"Z = " + player.getLocation().getBlockZ());
					saveConfig();
				}else{
					player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +"Wrong argument");
				}
					}else{
						player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.WHITE + "You don't have permissions to use this command.");
					}
				
					}
					
					// Runs independently of the setspawn check. args[1] is kept exactly as typed
					// and appended without a duplicate check, so creating the same class twice
					// lists it twice.
					if(args[0].toLowerCase().equals("createclass")){
						String name = args[1];
						if(player.hasPermission("castlewars.createclass") || player.isOp()){
							// Replaces the default "Classes: true" on first use.
							List<String> classes = getConfig().getStringList("Classes");
							classes.add(name);
							getConfig().set("Classes", classes);
							saveConfig();
							player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +"Class " + name + " has been created.");
						}else{
							player.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.WHITE + "You don't have permissions to use this command.");
						}
					}
				}
				
				}
			}else if(args.length == 1){
			
			// The log line is written before startgame() runs, and startgame() may still decline
			// when a flag is unset.
			if(args[0].equals("startgame")){
				if(!startgame){
				logger.info("The Game starts");
				startgame();
			
				}
			}
			// Unlike the player path, console stop teleports every online player to Main with no
			// respawnmain exemption. It also removes, rather than zeroes, name entries of 1 or 2.
			if(args[0].equals("stopgame")){
				if(startgame){
				stopCountDown();
				setStartGameFalse();
			
				for(Player p:Bukkit.getOnlinePlayers()){
					
					p.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +"The Game has been stopped.");
			
				      p.setScoreboard(manager.getNewScoreboard());
				      
				      p.getInventory().clear();
					if(getConfig().getInt(p.getName()) ==1 || getConfig().getInt(p.getName())== 2){
						getConfig().set(p.getName(), null);
						}
					Location spawn = new Location(Bukkit.getWorld("world"),getConfig().getInt("Main.x"),getConfig().getInt("Main.y"),getConfig().getInt("Main.z"));
					
					p.teleport(spawn);
					
					}
				
					dbl.counter = 50;
					dbl.counter2 =50;
					gameTimeMinutes=10;
			
				}
				
			}
			
		}
		return false;
			
		}

	/**
	 * Requires all seven ".ini" flags to be true and no game running; otherwise the call does
	 * nothing and reports nothing. BlockOne.ini and BlockTwo.ini are not written in this class.
	 * makeScoreboard must run before refreshScoreboard, which writes into the score entries it
	 * creates.
	 */
	public void startgame(){
		if ((getConfig().getBoolean("Main.ini") == true)
				&& (getConfig().getBoolean("BlockOne.ini") == true)
				&& (getConfig().getBoolean("BlockTwo.ini") == true)
				&& (getConfig().getBoolean("Attack.ini") == true)
				&& (getConfig().getBoolean("Defend.ini") == true) && 
				(getConfig().getBoolean("Attackmain.ini") == true) &&
				(getConfig().getBoolean("Defendmain.ini") == true) && (startgame == false)){
			startgame = true;
			
		makeScoreboard();
		Bukkit.broadcastMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +"Game started");
		refreshScoreboard();
		// Starts a new countdown on every game start; stopCountDown cancels it.
		setCountDown();
	}
	
	}

	/**
	 * Builds a fresh scoreboard on each start, replacing the previous one, with a DEFEND objective
	 * in the sidebar. Its two entries are keyed by the offline-player names "Defense 1" and
	 * "Defense 2". Here the board is given only to players who lack castlewars.scoreboard and are
	 * not op.
	 */
	public void makeScoreboard() {
		
		board = manager.getNewScoreboard();
		Objective obj = board.registerNewObjective("DEFEND", "DEFEND");
		score = obj.getScore(Bukkit.getOfflinePlayer("Defense 1")); // Score == Block 1 DEF
		score2 = obj.getScore(Bukkit.getOfflinePlayer("Defense 2")); // Score  == Block 2 DEF
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName("Defend");
for(Player player: Bukkit.getOnlinePlayers()){
		if(!player.hasPermission("castlewars.scoreboard") && !player.isOp()){
		player.setScoreboard(board);
		}
		}
}

	/**
	 * Copies dbl's two hit counts into the sidebar, then assigns the board to every online player,
	 * including those makeScoreboard skipped. Calling it before makeScoreboard has run would
	 * dereference null score fields.
	 */
	public void refreshScoreboard(){
		score.setScore(dbl.getHits());
		score2.setScore(dbl.getHits2());
		for(Player player: Bukkit.getOnlinePlayers()){
		player.setScoreboard(board);
		}
	}
	public boolean getStartGame(){
		return startgame;
	}
	public ScoreboardManager getManager(){
		return manager;
	}
	public void setStartGameFalse(){
		startgame=false;
	}

		/**
		 * Schedules a synchronous repeating task with no initial delay and a period of 1200 ticks,
		 * one minute at 20 ticks per second. Starting from 10, the first run at once announces 10
		 * and leaves 9. The run after nine minutes announces 1 and leaves 0, and the run at ten
		 * minutes finds 0 and calls endGame. The returned task id is discarded.
		 */
		public void setCountDown(){
			
			 getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
				public void run() {
					if(gameTimeMinutes==0){
						
						endGame("The Defenders won the game.");
					
					} else if(gameTimeMinutes > 0){
					Bukkit.broadcastMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +gameTimeMinutes + " Minutes remaining");
					
					gameTimeMinutes--;
					
				} }

				}, 0L, 1200L);
		
		}

	/**
	 * Ends a game that was won, the countdown's end for the defenders or the last defense block
	 * hit for the attackers, and tells every player who won.
	 */
	public void endGame(String message) {
		// Cancelling here also ends the countdown's repeating task, so it doesn't keep firing
		// after the game ends.
		stopCountDown();
		setStartGameFalse();
		
		for(Player p:Bukkit.getOnlinePlayers()){
			p.sendMessage(ChatColor.GREEN + "[CastleWars] " + ChatColor.GOLD +message);
			
			p.setScoreboard(manager.getNewScoreboard());
			
			// Unlike both stopgame paths, endGame clears equipment as well as the inventory.
			p.getInventory().clear();
			p.getEquipment().clear();
			// Name entries of 1 or 2 are removed from the config, as in the console stop path.
			if(getConfig().getInt(p.getName()) == 1 || getConfig().getInt(p.getName()) == 2){
				getConfig().set(p.getName(), null);
			}
			Location spawn = new Location(Bukkit.getWorld("world"),getConfig().getInt("Main.x"),getConfig().getInt("Main.y"),getConfig().getInt("Main.z"));
			// Players with castlewars.respawnmain or op keep their position; everyone else goes to
			// the Main block coordinates.
			if(!p.hasPermission("castlewars.respawnmain") && !p.isOp()){
				p.teleport(spawn);
			}
		}
		// dbl's counters are reset through its own methods and the clock goes back to 10, ready
		// for the next startgame().
		dbl.resetCounter();
		dbl.resetCounter2();
		gameTimeMinutes=10;
	}

	public void stopCountDown() {
	
		 // The countdown's task id isn't kept, so this plugin's tasks are cancelled to stop it;
		 // other plugins' tasks keep running.
		 getServer().getScheduler().cancelTasks(this);
	}
	
}
