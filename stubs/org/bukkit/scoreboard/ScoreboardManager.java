// Stand-in for the game server's Bukkit API (see README): makes scoreboards.
package org.bukkit.scoreboard;

public class ScoreboardManager {

	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
