// Stand-in for the game server's Bukkit API (see README): the server: its folder, world, players, plugin, commands, events and ticks.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

	private final File folder;
	private final PrintStream out;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final List<Command> commands = new ArrayList<>();
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			tell("console", message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public boolean isOp() {
			return true;
		}
	};

	/** Every message that reaches someone is printed to out, with whom it went to. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}

	/** Reads plugin.yml, creates the class it names, takes its commands and enables it. */
	public JavaPlugin loadPlugin(InputStream pluginYml) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(pluginYml);
		plugin = JavaPlugin.load(description);
		description.getCommands().forEach((name, values) -> commands.add(new Command(name, values)));
		plugin.onEnable();
		return plugin;
	}

	/** Finds the typed command by name or alias and hands it to the plugin with the label as typed. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
		for (Command command : commands) {
			if (command.getName().equalsIgnoreCase(label) || command.getAliases().stream().anyMatch(label::equalsIgnoreCase)) {
				if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length)) && !command.getUsage().isEmpty()) {
					sender.sendMessage(command.getUsage().replace("<command>", label));
				}
				return true;
			}
		}
		sender.sendMessage("Unknown command: " + label);
		return false;
	}

	public void tell(String to, String message) {
		out.println(to + " <- " + ChatColor.stripColor(message));
	}

	public int broadcastMessage(String message) {
		tell("everyone", message);
		return players.size();
	}

	public File getWorldContainer() {
		return folder;
	}

	public World getWorld(String name) {
		// This stub has only the one world named "world", and any other name gives null, whereas a
		// real server returns any world it has loaded.
		return world.getName().equals(name) ? world : null;
	}

	public void addPlayer(Player player) {
		players.put(player.getName(), player);
	}

	public void removePlayer(Player player) {
		players.remove(player.getName());
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return players.containsKey(name) ? players.get(name) : () -> name;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}
}
