// Stand-in for the game server's Bukkit API (see README): a configuration's options.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	/** This stand-in ships no default values beside config.yml, so there is nothing to copy. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
