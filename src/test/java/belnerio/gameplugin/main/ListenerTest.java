/*
 * Checks what the listeners do to players around a game: the mark a quitting team player gets and
 * its clearing on return, and the item and damage rules that hold only while a game runs.
 */
package belnerio.gameplugin.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ListenerTest {

	@TempDir
	File dir;

	@Test
	void aTeamPlayerWhoQuitsIsClearedOnReturnButAnOpIsLeftAlone() throws Exception {
		Session s = new Session(dir, Session.GAME);
		// Alex holds the Ranger kit when he quits, so his return must find the inventory emptied.
		s.run("rclick Alex 5 64 1", "quit Alex", "quit Carl");
		assertEquals(3, s.saved().getInt("Alex"));
		// Carl had no team, so quitting writes nothing for him.
		assertFalse(s.saved().contains("Carl"));
		String back = s.run("join Alex", "show Alex");
		assertTrue(back.contains("Alex is at 1.0 70.0 2.0") && !back.contains("Alex has"), back);
		assertFalse(s.saved().contains("Alex"));
		// Op has no team, so coming back leaves him where he stood, at 40 64 6, instead of at
		// Main.
		assertTrue(s.run("quit Op", "join Op", "show Op").contains("Op is at 40.0 64.0 6.0"));
	}

	@Test
	void teamPlayersKeepTheirItemsOnlyDuringAGame() throws Exception {
		Session s = new Session(dir, Session.ARENA);
		// Before the start, Alex's team doesn't stop him dropping items.
		assertFalse(s.run("rclick Alex 1 64 1", "drop Alex").contains("cancelled"));
		s.run("cmd Op cw startgame", "rclick Alex 5 64 1");
		assertTrue(s.run("drop Alex").contains("cancelled"));
		assertFalse(s.run("drop Carl").contains("cancelled"));
		assertFalse(s.run("die Alex").contains("dropped"));
	}

	@Test
	void teammatesCantHurtEachOtherOnlyDuringAGame() throws Exception {
		Session s = new Session(dir, Session.ARENA);
		// Alex and Carl share the attacker team here, yet the hit goes through because no game
		// runs.
		assertFalse(s.run("rclick Alex 1 64 1", "rclick Carl 1 64 1", "hit Alex Carl").contains("cancelled"));
		s.run("rclick Bob 2 64 1", "cmd Op cw startgame");
		assertTrue(s.run("hit Alex Carl").contains("cancelled"));
		assertFalse(s.run("hit Alex Bob").contains("cancelled"));
		// Op has no team, so his hit on an attacker is never cancelled.
		assertFalse(s.run("hit Op Alex").contains("cancelled"));
	}
}
