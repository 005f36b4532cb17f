// Stand-in for the game server (see README): loads the plugin and plays the actions of players and the console,
// one a line from standard input, printing every message with whom it went to.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

public class ConsoleHost {

	public final Server server;
	public final JavaPlugin plugin;
	private final PrintStream out;
	private final World world;
	/** A player who comes back is the one who left, with the place and items they had. */
	private final Map<String, Player> known = new HashMap<>();

	/** Sets up the server in folder and its world "world", then loads and enables the plugin from plugin.yml. */
	public ConsoleHost(File folder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		server = new Server(folder, out);
		Bukkit.setServer(server);
		world = server.getWorld("world");
		plugin = server.loadPlugin(ConsoleHost.class.getResourceAsStream("/plugin.yml"));
	}

	/** Reads actions until the end of input, then disables the plugin. The server's folder is the argument, or run. */
	public static void main(String[] args) throws Exception {
		ConsoleHost host = new ConsoleHost(new File(args.length > 0 ? args[0] : "run"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			host.handle(line);
		}
		host.plugin.onDisable();
	}

	/** Plays one action; a blank line or one that starts with # is passed over. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty() || words[0].startsWith("#")) {
			return;
		}
		out.println("> " + line.trim());
		try {
			act(words);
		} catch (RuntimeException e) {
			out.println("error: " + e);
		}
	}

	private void act(String[] words) {
		Player player = server.getPlayer(words[1]);
		switch (words[0]) {
			case "join" -> {
				player = known.computeIfAbsent(words[1], name -> new Player(server, name, words.length > 2 && words[2].equals("op"), new Location(world, 0, 0, 0)));
				server.addPlayer(player);
				fire(new PlayerJoinEvent(player));
			}
			case "quit" -> {
				fire(new PlayerQuitEvent(player));
				server.removePlayer(player);
			}
			case "grant" -> player.addPermission(words[2]);
			case "move" -> player.teleport(new Location(world, number(words, 2), number(words, 3), number(words, 4)));
			case "cmd" -> server.dispatchCommand(words[1].equals("console") ? server.getConsoleSender() : player, rest(words, 2));
			case "block" -> block(words, 1).setType(Material.valueOf(words[4]));
			case "sign" -> {
				Block block = block(words, 1);
				block.setType(Material.SIGN_POST);
				((Sign) block.getState()).setLine(0, rest(words, 4));
			}
			case "rclick", "lclick" -> fire(new PlayerInteractEvent(player,
					words[0].equals("rclick") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK, block(words, 2)));
			// The first named player is the damager, as in the real event's first argument, but
			// this event carries no damage cause or amount, which the real one always has.
			case "hit" -> fire(new EntityDamageByEntityEvent(player, server.getPlayer(words[2])));
			case "drop" -> {
				List<ItemStack> items = player.getInventory().getContents();
				if (!fire(new PlayerDropItemEvent(player)).isCancelled() && !items.isEmpty()) {
					out.println(words[1] + " dropped " + describe(items.remove(0)));
				}
			}
			case "die" -> {
				List<ItemStack> drops = fire(new PlayerDeathEvent(player, new ArrayList<>(player.getInventory().getContents()))).getDrops();
				player.getInventory().clear();
				player.getEquipment().clear();
				drops.forEach(item -> out.println(words[1] + " dropped " + describe(item)));
			}
			// The given number of ticks is played through within one action, where a running
			// server spends a twentieth of a second on each.
			case "tick" -> server.getScheduler().runTicks(Long.parseLong(words[1]));
			case "show" -> show(player);
			default -> out.println("unknown action: " + words[0]);
		}
	}

	/** Fires the event at the listeners, and says so when one of them cancelled it. */
	private <T extends Event> T fire(T event) {
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			out.println("cancelled by the plugin");
		}
		return event;
	}

	private void show(Player player) {
		Location at = player.getLocation();
		out.println(player.getName() + " is at " + at.getX() + " " + at.getY() + " " + at.getZ());
		player.getInventory().getContents().forEach(item -> out.println(player.getName() + " has " + describe(item)));
		Objective sidebar = player.getScoreboard() == null ? null : player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			for (Score score : sidebar.getScores()) {
				out.println(player.getName() + " sees " + sidebar.getDisplayName() + ": " + score.getEntry() + " = " + score.getScore());
			}
		}
	}

	private static String describe(ItemStack item) {
		StringBuilder text = new StringBuilder(item.getType() + " x" + item.getAmount() + " data " + item.getDurability());
		for (Map.Entry<Enchantment, Integer> enchantment : item.getEnchantments().entrySet()) {
			text.append(' ').append(enchantment.getKey()).append(' ').append(enchantment.getValue());
		}
		if (item.getItemMeta() instanceof LeatherArmorMeta meta && meta.getColor() != null) {
			text.append(" colour ").append(meta.getColor());
		}
		return text.toString();
	}

	private Block block(String[] words, int from) {
		return world.getBlockAt((int) number(words, from), (int) number(words, from + 1), (int) number(words, from + 2));
	}

	private static double number(String[] words, int index) {
		return Double.parseDouble(words[index]);
	}

	private static String rest(String[] words, int from) {
		return String.join(" ", Arrays.copyOfRange(words, from, words.length));
	}
}
