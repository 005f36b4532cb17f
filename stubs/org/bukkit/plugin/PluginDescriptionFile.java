// Stand-in for the game server's Bukkit API (see README): what plugin.yml says of the plugin.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> values;

	/**
	 * Unlike Bukkit, a plugin.yml lacking name, version or main is not refused.
	 */
	public PluginDescriptionFile(InputStream pluginYml) {
		values = new Yaml().load(pluginYml);
	}

	public String getName() {
		return String.valueOf(values.get("name"));
	}

	public String getVersion() {
		return String.valueOf(values.get("version"));
	}

	public String getMain() {
		return String.valueOf(values.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) values.getOrDefault("commands", new LinkedHashMap<>());
	}
}
