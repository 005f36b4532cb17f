package belnerio.gameplugin.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandTest {

	private static final String REFUSED = "You don't have permissions to use this command.";

	@TempDir
	File dir;

	@Test
	void helpIsShownOnlyWithThePermission() throws Exception {
		Session s = new Session(dir, "join Op op", "join Carl");
		assertTrue(s.run("cmd Op cw").contains("startgame - Starts the game when all spawns and defense blocks are set."));
		String refused = s.run("cmd Carl cw");
		// The refused player must not get the help list at all, not just the refusal on top of it.
		assertTrue(refused.contains(REFUSED) && !refused.contains("Starts the game"), refused);
	}

	@Test
	void setspawnStoresEachSpawnsBlock() throws Exception {
		Session s = new Session(dir, Session.ARENA);
		FileConfiguration saved = s.saved();
		String[] spawns = { "Main 1 70 2", "Attack 10 64 3", "Defend 20 64 4", "Attackmain 30 64 5", "Defendmain 40 64 6" };
		for (String spawn : spawns) {
			String name = spawn.split(" ")[0];
			assertTrue(saved.getBoolean(name + ".ini"), name);
			// Rebuilds each line from the saved ints, so "Attack 10 64 3" checks that the attacker
			// spawn, set while Op stood at 10.5 64.5 3.5, was stored as whole block coordinates;
			// it also shows that setspawn's arguments map to differently named keys, such as
			// attacker to Attack.
			assertEquals(spawn, name + " " + saved.getInt(name + ".x") + " " + saved.getInt(name + ".y") + " " + saved.getInt(name + ".z"));
		}
		assertTrue(s.run("cmd Op cw setspawn nowhere").contains("Wrong argument"));
		// Carl is moved to 99 first, so if the refused command still saved his place, Main.x would
		// read 99 instead of 1.
		assertTrue(s.run("move Carl 99 64 0", "cmd Carl cw setspawn main").contains(REFUSED));
		assertEquals(1, s.saved().getInt("Main.x"));
	}

	@Test
	void setdefblockRecordsTheNextTwoClickedBlocks() throws Exception {
		// Carl's setdefblock is refused, so his following right-click must leave no BlockOne in
		// the config.
		Session s = new Session(dir, "join Op op", "join Carl", "cmd Carl cw setdefblock", "rclick Carl 1 1 1");
		assertFalse(s.saved().contains("BlockOne"));
		// The third click at 8 64 5 comes after both blocks are set and must not overwrite either
		// of them, which the coordinate check below confirms.
		String clicks = s.run("cmd Op cw setdefblock", "rclick Op 5 64 5", "rclick Op 6 65 7", "rclick Op 8 64 5");
		assertTrue(clicks.contains("2 left") && clicks.contains("1 left") && clicks.contains("Blocks are set"), clicks);
		FileConfiguration saved = s.saved();
		assertTrue(saved.getBoolean("BlockOne.ini") && saved.getBoolean("BlockTwo.ini"));
		assertEquals(List.of(5, 64, 5, 6, 65, 7), List.of(saved.getInt("BlockOne.x"), saved.getInt("BlockOne.y"), saved.getInt("BlockOne.z"),
				saved.getInt("BlockTwo.x"), saved.getInt("BlockTwo.y"), saved.getInt("BlockTwo.z")));
	}

	@Test
	void startgameNeedsEverySpawnAndBothBlocks() throws Exception {
		// Builds the arena without its last command, the defendermain spawn, so startgame must
		// refuse; Op still stands at 40 64 6 from the arena's last move, so the later setspawn
		// stores that place.
		Session s = new Session(dir, Stream.of(Session.ARENA).filter(line -> !line.endsWith("defendermain")).toArray(String[]::new));
		assertFalse(s.run("cmd Op cw startgame").contains("Game started"));
		assertTrue(s.run("cmd Carl cw startgame").contains(REFUSED));
		String started = s.run("cmd Op cw setspawn defendermain", "cmd Op cw startgame", "show Alex");
		assertTrue(started.contains("everyone <- ") && started.contains("Game started"), started);
		// Alex's sidebar shows both defense counters at their full 50.
		assertTrue(started.contains("Defense 1 = 50") && started.contains("Defense 2 = 50"), started);
		assertTrue(s.run("cmd Op cw startgame").contains("Game already started"));
		assertTrue(s.run("cmd Op cw stopgame", "cmd console cw startgame").contains("Game started"));
	}

	@Test
	void stopgameEndsTheGame() throws Exception {
		Session s = new Session(dir, Session.GAME);
		int[] othersRuns = { 0 };
		// A repeating task of another plugin that runs every tick from tick 0; after the stop it
		// must have run 1200 times in 1200 ticks, so stopgame may cancel only the game's own
		// tasks.
		s.plugin().getServer().getScheduler().scheduleSyncRepeatingTask(new JavaPlugin() {}, () -> othersRuns[0]++, 0, 1);
		String stopped = s.run("rclick Alex 5 64 1", "cmd Op cw stopgame", "show Alex", "show Op");
		// Alex takes the Ranger kit first, so the stop must also empty his inventory: no "Alex
		// has" line may appear.
		assertTrue(stopped.contains("The Game has been stopped.") && !stopped.contains("Alex has"), stopped);
		assertTrue(stopped.contains("Alex is at 1.0 70.0 2.0") && stopped.contains("Op is at 40.0 64.0 6.0"), stopped);
		assertEquals(0, s.plugin().getConfig().getInt("Alex"));
		// The 1200 ticks must print nothing, so no countdown of the stopped game is still
		// scheduled.
		assertEquals("> tick 1200\n", s.run("tick 1200"));
		assertEquals(1200, othersRuns[0], "another plugin's task");
		assertTrue(s.run("cmd Op cw stopgame").contains("There is no game."));
		assertTrue(s.run("cmd Op cw startgame", "cmd console cw stopgame", "show Op").contains("Op is at 1.0 70.0 2.0"));
	}

	@Test
	void createclassAddsTheNameToTheClasses() throws Exception {
		Session s = new Session(dir, "join Op op", "join Carl");
		assertTrue(s.run("cmd Op cw createclass Knight").contains("Knight has been created"));
		assertTrue(s.run("cmd Op cw createclass Archer", "cmd Carl cw createclass Thief").contains(REFUSED));
		// Only Op's two classes are listed, in the order they were created; Carl's refused Thief
		// is not saved.
		assertEquals(List.of("Knight", "Archer"), s.saved().getStringList("Classes"));
	}
}
