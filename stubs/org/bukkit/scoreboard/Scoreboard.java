// Stand-in for the game server's Bukkit API (see README): a board of objectives that players can be shown.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

	private final Map<String, Objective> objectives = new LinkedHashMap<>();

	/** Refuses a name already registered on this board. */
	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		}
		Objective objective = new Objective();
		objectives.put(name, objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective objective : objectives.values()) {
			if (objective.getDisplaySlot() == slot) {
				return objective;
			}
		}
		return null;
	}
}
