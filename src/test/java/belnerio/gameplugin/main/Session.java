package belnerio.gameplugin.main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.stream.Stream;

import org.bukkit.configuration.file.FileConfiguration;

import host.ConsoleHost;

/** The plugin as the stand-in server's start loads it, in a folder of its own, fed one action a line. */
class Session {

	/** Main at 1 70 2, the other spawns at x 10 to 40, the defense blocks at 5 and 6, signs at 1 to 5; Alex, Bob and Carl are in, with no team. */
	static final String[] ARENA = { "join Op op",
			"move Op 1 70 2", "cmd Op cw setspawn main", "move Op 10.5 64.5 3.5", "cmd Op cw setspawn attacker",
			"move Op 20 64 4", "cmd Op cw setspawn defender", "move Op 30 64 5", "cmd Op cw setspawn attackermain",
			"move Op 40 64 6", "cmd Op cw setspawn defendermain",
			"block 5 64 5 STONE", "block 6 64 5 STONE", "cmd Op cw setdefblock", "rclick Op 5 64 5", "rclick Op 6 64 5",
			"sign 1 64 1 [Attacker]", "sign 2 64 1 [Defender]", "sign 3 64 1 [Select]", "sign 4 64 1 [Random]",
			"sign 5 64 1 [Ranger]", "join Alex", "join Bob", "join Carl" };
	/** The arena with Alex attacking and Bob defending, and the game started. */
	static final String[] GAME = Stream.concat(Stream.of(ARENA),
			Stream.of("rclick Alex 1 64 1", "rclick Bob 2 64 1", "cmd Op cw startgame")).toArray(String[]::new);

	final File folder;
	final ConsoleHost host;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	Session(File folder, String... lines) throws ReflectiveOperationException {
		this.folder = folder;
		host = new ConsoleHost(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
		run(lines);
	}

	/** Plays the lines and gives what they printed. */
	String run(String... lines) {
		output.reset();
		for (String line : lines) {
			host.handle(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	/** config.yml as the plugin last saved it. */
	FileConfiguration saved() throws IOException {
		FileConfiguration config = new FileConfiguration();
		config.load(new File(folder, "plugins/gameplugin/config.yml"));
		return config;
	}

	maingame plugin() {
		return (maingame) host.plugin;
	}
}
