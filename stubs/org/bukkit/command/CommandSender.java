// Stand-in for the game server's Bukkit API (see README): whoever types a command, a player or the console.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String permission);

	boolean isOp();
}
