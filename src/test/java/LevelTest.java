import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class LevelTest extends GameTest
{
	/**
	 * Ctrl+Shift+Y gives the level's hits, and the next level is faster; at the last level
	 * enough hits and misses win the game.
	 */
	@Test
	public void levelsRiseUntilTheGameIsWon() throws Exception
	{
		newGame();
		ctrlShift(KeyEvent.VK_Y);
		waitFor(() -> mode() == Runner.LEVEL_WARP);
		assertEquals(100, G.score);
		waitFor(() -> mode() == Runner.PLAY);
		assertEquals(2, G.level);
		assertEquals(G.initGrav + G.gravInc, G.gravity, 1e-9);
		assertEquals(G.initThrust + G.thrustInc, G.thrustVel, 1e-9);
		assertEquals(G.initShot + G.shotInc, G.shotVel, 1e-9);
		assertEquals(G.initTar + G.tarInc, G.tarVel, 1e-9);
		assertEquals(19, G.coolFrames);

		G.level = G.maxLevel;
		G.miss = G.maxLevel * 15 - G.hits;
		waitFor(() -> mode() == Runner.WIN);
		assertEquals(100 + G.maxLevel * 100, G.score);
	}
}
