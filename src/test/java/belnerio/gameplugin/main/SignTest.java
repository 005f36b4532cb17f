/*
 * Clicks the arena's signs as players and checks where each player lands, what they carry and the
 * team saved in config.yml. Session.ARENA puts the attacker and defender signs at x 1 and 2,
 * Select at 3, Random at 4 and Ranger at 5; kit signs act only during a game and on a player who
 * has a team.
 */
package belnerio.gameplugin.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SignTest {

	@TempDir
	File dir;

	@Test
	void teamSignsSetTheTeamAndSendToItsSpawn() throws Exception {
		Session s = new Session(dir, Session.ARENA);
		String attacker = s.run("rclick Alex 1 64 1", "show Alex");
		// Joining a team works before a game too, so no "not started" message may appear; Alex
		// lands on the attacker spawn at 10 64 3, the block under 10.5 64.5 3.5.
		assertTrue(attacker.contains("Alex is at 10.0 64.0 3.0") && !attacker.contains("not started"), attacker);
		assertEquals(1, s.saved().getInt("Alex"));
		assertTrue(s.run("rclick Bob 2 64 1", "show Bob").contains("Bob is at 20.0 64.0 4.0"));
		assertEquals(2, s.saved().getInt("Bob"));
		String random = s.run("rclick Carl 4 64 1", "show Carl");
		// Random can pick either team, so the expected spawn follows the team it saved: 1 gives
		// the attacker spawn, anything else the defender's.
		assertTrue(random.contains("Carl is at " + (s.saved().getInt("Carl") == 1 ? "10.0 64.0 3.0" : "20.0 64.0 4.0")), random);
	}

	@Test
	void anAttackerSignOrASignOfNoClassDuringAGameSendsToNoBase() throws Exception {
		Session s = new Session(dir, Session.GAME);
		s.run("cmd Op cw createclass Knight", "sign 9 64 1 Welcome");
		// Carl takes the attacker sign mid-game, then clicks a sign whose text names no class; he
		// must stay on the attacker spawn rather than move to the attackers' main spawn.
		assertTrue(s.run("rclick Carl 1 64 1", "rclick Carl 9 64 1", "show Carl").contains("Carl is at 10.0 64.0 3.0"));
	}

	@Test
	void selectSendsToMainWithNoTeam() throws Exception {
		Session s = new Session(dir, Session.ARENA);
		// Select undoes Alex's pick before the start, so he is at Main and the Ranger sign then
		// turns him away.
		String select = s.run("rclick Alex 1 64 1", "rclick Alex 3 64 1", "cmd Op cw startgame", "show Alex", "rclick Alex 5 64 1");
		assertTrue(select.contains("Alex is at 1.0 70.0 2.0") && select.contains("No team selected"), select);
	}

	@Test
	void kitSignsGiveATeamPlayerTheKitInTheTeamsColourDuringAGame() throws Exception {
		Session s = new Session(dir, Session.ARENA);
		s.run("sign 6 64 1 [Warrior]", "sign 7 64 1 [Assasin]", "sign 8 64 1 [Mage]", "rclick Alex 1 64 1", "rclick Bob 2 64 1");
		String before = s.run("rclick Alex 5 64 1", "show Alex");
		assertTrue(before.contains("The game is not started or team is not selected.") && !before.contains("Alex has"), before);
		s.run("cmd Op cw startgame");
		String ranger = s.run("rclick Alex 5 64 1", "show Alex");
		// Kits move the player to their team's main spawn, 30 64 5 for attackers and 40 64 6 for
		// defenders, and leather armour takes the team's colour.
		assertTrue(ranger.contains("Alex is at 30.0 64.0 5.0") && ranger.contains("Alex has BOW x1 data 0 ARROW_INFINITE 1")
				&& ranger.contains("Alex has LEATHER_HELMET x1 data 0 colour RED"), ranger);
		String warrior = s.run("rclick Bob 6 64 1", "show Bob");
		assertTrue(warrior.contains("Bob is at 40.0 64.0 6.0") && warrior.contains("Bob has STONE_SWORD x1")
				&& warrior.contains("Bob has LEATHER_BOOTS x1 data 0 PROTECTION_ENVIRONMENTAL 4 colour BLUE"), warrior);
		String assasin = s.run("rclick Bob 7 64 1", "show Bob");
		assertTrue(assasin.contains("Bob has BOW x1 data 0 ARROW_DAMAGE 5") && assasin.contains("Bob has POTION x1 data 14"), assasin);
		String mage = s.run("rclick Alex 8 64 1", "show Alex");
		assertTrue(mage.contains("Alex has POTION x128 data 16396")
				&& mage.contains("Alex has LEATHER_BOOTS x1 data 0 PROTECTION_PROJECTILE 1 colour RED"), mage);
		// Carl has no team, so a kit sign refuses him even during the game.
		assertTrue(s.run("rclick Carl 5 64 1").contains("No team selected"));
	}

	@Test
	void aCustomClassSignGivesTheItemsListedForIt() throws Exception {
		new Session(dir, "join Op op", "cmd Op cw createclass Knight");
		Path config = dir.toPath().resolve("plugins/gameplugin/config.yml");
		Files.writeString(config, Files.readString(config)
				+ "Knight:\n  item: [276, '262 16', '35.14 3', '35.11', 298]\n  i276: ['99', '16 3']\n  i298: ['0 6']\n");
		// A new Session on the same folder starts the plugin again, so it reads the edited config;
		// the Knight sign is placed only then.
		Session s = new Session(dir, Session.GAME);
		String knight = s.run("sign 9 64 1 [Knight]", "rclick Alex 9 64 1", "show Alex");
		// A custom class sends its attacker to the attackers' main spawn, as the built-in kits do.
		assertTrue(knight.contains("Alex is at 30.0 64.0 5.0"), knight);
		for (String item : new String[] { "DIAMOND_SWORD x1 data 0 DAMAGE_ALL 3", "ARROW x16 data 0", "WOOL x3 data 14", "WOOL x1 data 11",
				"LEATHER_HELMET x1 data 0 PROTECTION_ENVIRONMENTAL 1 colour RED" }) {
			assertTrue(knight.contains("Alex has " + item), knight);
		}
	}
}
