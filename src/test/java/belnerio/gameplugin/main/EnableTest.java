package belnerio.gameplugin.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EnableTest {

	@TempDir
	File dir;

	@Test
	void everyListenerHearsTheServersEvents() throws Exception {
		Session s = new Session(dir, Session.GAME);
		// Dave joins after the game has started and clicks the attacker sign, so he shares Alex's
		// team for the hit check.
		s.run("join Dave", "rclick Dave 1 64 1", "rclick Alex 5 64 1");
		assertTrue(s.run("show Carl").contains("Carl is at 1.0 70.0 2.0"), "PlayerJoin");
		assertEquals(1, s.plugin().getConfig().getInt("Dave"), "PlayerInteractSign");
		assertTrue(s.run("lclick Alex 5 64 5", "show Alex").contains("Defense 1 = 49"), "DefBlokListener");
		assertTrue(s.run("hit Alex Dave").contains("cancelled"), "EntityDamage");
		assertTrue(s.run("drop Alex").contains("cancelled"), "PlayerDrop");
		assertFalse(s.run("die Alex").contains("dropped"), "PlayerDeath");
		s.run("quit Alex");
		assertEquals(3, s.saved().getInt("Alex"), "PlayerQuit");
	}

	@Test
	void defaultsAreWrittenOnlyWhenConfigIsMissing() throws Exception {
		new Session(dir);
		File config = new File(dir, "plugins/gameplugin/config.yml");
		assertEquals("Classes: true", Files.readString(config.toPath()).trim());
		// A hand-written config must be kept as it is: no Classes key added, and Main.x still 7.
		Files.writeString(config.toPath(), "Main:\n  x: 7\n");
		Session again = new Session(dir);
		assertFalse(again.saved().contains("Classes"));
		assertEquals(7, again.saved().getInt("Main.x"));
	}
}
