// Stand-in for the game server's Bukkit API (see README): the base of a plugin, with its description, folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private static PluginDescriptionFile loading;

	/** Set before the subclass's own fields, so that their initialisers can already use them. */
	private final PluginDescriptionFile description = loading;
	private final File dataFolder = new File(Bukkit.getServer().getWorldContainer(), "plugins" + File.separator + loading.getName());
	private FileConfiguration config;

	/** Creates the class that the description names. */
	public static JavaPlugin load(PluginDescriptionFile description) throws ReflectiveOperationException {
		loading = description;
		return (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/** Read from config.yml in the data folder on first use; empty when there is no such file. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			File file = new File(dataFolder, "config.yml");
			try {
				if (file.exists()) {
					config.load(file);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
