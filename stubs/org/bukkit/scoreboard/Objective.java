// Stand-in for the game server's Bukkit API (see README): a titled list of scores, one an entry.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {

	private final Map<String, Score> scores = new LinkedHashMap<>();
	private String displayName = "";
	private DisplaySlot displaySlot;

	public Score getScore(OfflinePlayer player) {
		return scores.computeIfAbsent(player.getName(), Score::new);
	}

	public Collection<Score> getScores() {
		return scores.values();
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		displaySlot = slot;
	}
}
