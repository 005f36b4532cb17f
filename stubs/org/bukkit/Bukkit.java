// Stand-in for the game server's Bukkit API (see README): the static door to the one running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	/** Set before the plugin is created, since its field initialisers already call Bukkit. */
	public static void setServer(Server running) {
		server = running;
	}

	public static Server getServer() {
		return server;
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}
}
