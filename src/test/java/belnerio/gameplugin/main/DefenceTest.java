/*
 * Plays out the defense side of a running game from Session.GAME, where Alex attacks, Bob defends
 * and Carl has no team, and checks the scoreboard counters and both ways a game ends. Both endings
 * are followed by assertEnded, which checks everything a finished game must set back.
 */
package belnerio.gameplugin.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DefenceTest {

	@TempDir
	File dir;

	@Test
	void onlyAnAttackersHitOnADefenseBlockCounts() throws Exception {
		Session s = new Session(dir, Session.GAME);
		String shown = s.run("lclick Alex 5 64 5", "lclick Alex 6 64 5", "lclick Alex 7 64 5", "rclick Alex 6 64 5",
				"lclick Bob 5 64 5", "lclick Carl 5 64 5", "show Alex");
		// Of the seven actions only Alex's left-clicks on 5 64 5 and 6 64 5 count: 7 64 5 is no
		// defense block, a right-click doesn't count, and Bob and Carl aren't attackers, so each
		// block goes from 50 to 49.
		assertTrue(shown.contains("Defense 1 = 49") && shown.contains("Defense 2 = 49"), shown);
	}

	@Test
	void breakingBothBlocksWinsForTheAttackers() throws Exception {
		Session s = new Session(dir, Session.GAME);
		// 51 hits on a block that takes 50 check that its counter stops at 0 rather than going
		// below.
		s.run(Collections.nCopies(51, "lclick Alex 5 64 5").toArray(String[]::new));
		assertTrue(s.run("show Bob").contains("Defense 1 = 0"));
		String end = s.run(Collections.nCopies(50, "lclick Alex 6 64 5").toArray(String[]::new));
		assertTrue(end.contains("The Attackers won the game."), end);
		assertEnded(s);
	}

	@Test
	void theCountdownWinsForTheDefenders() throws Exception {
		Session s = new Session(dir, Session.GAME);
		s.run("rclick Alex 5 64 1");
		// 10801 ticks must print each minute's warning from 10 down to 1 but no win yet; the next
		// 1200 ticks bring the defenders' win.
		String countdown = s.run("tick 10801");
		for (int minutes = 10; minutes > 0; minutes--) {
			assertTrue(countdown.contains(minutes + " Minutes remaining"), countdown);
		}
		assertFalse(countdown.contains("won"));
		assertTrue(s.run("tick 1200").contains("The Defenders won the game."));
		assertEnded(s);
	}

	/** Inventories cleared, teams gone, players at Main, the counters and the clock set back, no countdown left. */
	private static void assertEnded(Session s) {
		assertEquals("> show Alex\nAlex is at 1.0 70.0 2.0\n", s.run("show Alex"));
		assertFalse(s.plugin().getStartGame());
		assertFalse(s.plugin().getConfig().contains("Alex") || s.plugin().getConfig().contains("Bob"));
		assertEquals(50, s.plugin().dbl.getHits());
		assertEquals(50, s.plugin().dbl.getHits2());
		assertEquals(10, s.plugin().gameTimeMinutes);
		// A further 24000 ticks that print nothing prove no countdown task was left running.
		assertEquals("> tick 24000\n", s.run("tick 24000"));
	}
}
