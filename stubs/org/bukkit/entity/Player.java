// Stand-in for the game server's Bukkit API (see README): an online player.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Only added permissions count, even for an op, unlike Bukkit, where ops hold permissions whose
 * default is op.
 */
public class Player implements CommandSender, OfflinePlayer, Entity {

	private final Server server;
	private final String name;
	private final boolean op;
	private final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final EntityEquipment equipment = new EntityEquipment();
	private Location location;
	private Scoreboard scoreboard;

	public Player(Server server, String name, boolean op, Location location) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		server.tell(name, message);
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	/** There is no game client here to send the inventory to again. */
	public void updateInventory() {
	}

	/**
	 * Null until set, unlike Bukkit, which gives the main scoreboard.
	 */
	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
