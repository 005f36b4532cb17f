// Stand-in for the game server's Bukkit API (see README): a YAML file's values by dotted path, read and written through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private Map<String, Object> root = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public void load(File file) throws IOException {
		try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			Object values = new Yaml().load(reader);
			root = values instanceof Map ? section((Map<?, ?>) values) : new LinkedHashMap<>();
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(dumperOptions).dump(root, writer);
		}
	}

	/** Keys are kept as text, as a path names them. */
	private static Map<String, Object> section(Map<?, ?> values) {
		Map<String, Object> section = new LinkedHashMap<>();
		values.forEach((key, value) -> section.put(String.valueOf(key), value instanceof Map ? section((Map<?, ?>) value) : value));
		return section;
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	/** A value in the way of a deeper path is replaced by a section; null removes the path. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				if (value == null) {
					return;
				}
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean flag && flag;
	}

	/** A new list each call; entries that YAML read as numbers or flags come back as their text. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values) {
			for (Object value : values) {
				if (value instanceof String || value instanceof Number || value instanceof Boolean) {
					list.add(String.valueOf(value));
				}
			}
		}
		return list;
	}

	public FileConfigurationOptions options() {
		return options;
	}
}
