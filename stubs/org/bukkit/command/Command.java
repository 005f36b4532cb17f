// Stand-in for the game server's Bukkit API (see README): a command that plugin.yml declares.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Command {

	private final String name;
	private final String usage;
	private final List<String> aliases = new ArrayList<>();

	/** Takes the usage line and the aliases, one or a list, from the command's plugin.yml entry. */
	public Command(String name, Map<String, Object> values) {
		this.name = name;
		usage = String.valueOf(values.getOrDefault("usage", ""));
		Object listed = values.getOrDefault("aliases", List.of());
		for (Object alias : listed instanceof List ? (List<?>) listed : List.of(listed)) {
			aliases.add(String.valueOf(alias));
		}
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}

	public List<String> getAliases() {
		return aliases;
	}
}
