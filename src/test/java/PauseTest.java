import static org.junit.Assert.assertEquals;

import java.awt.event.WindowEvent;

import org.junit.Test;

public class PauseTest extends GameTest
{
	/** Pause Game stops the game and becomes Resume Game, which goes on. */
	@Test
	public void pauseStopsTheGameUntilResumed() throws Exception
	{
		if (G.ship == null)
			newGame();
		choose(G.frame.pauseM, "Pause Game");
		waitFor(() -> G.frame.pauseM.getLabel().equals("Resume Game"));
		assertStandsStill();
		choose(G.frame.pauseM, "Resume Game");
		assertGoesOn();
		assertEquals("Pause Game", G.frame.pauseM.getLabel());
	}

	/** While another window is in front, the game stands still. */
	@Test
	public void gameStandsStillBehindAnotherWindow() throws Exception
	{
		if (G.ship == null)
			newGame();
		G.frame.dispatchEvent(new WindowEvent(G.frame, WindowEvent.WINDOW_DEACTIVATED));
		assertStandsStill();
		G.frame.dispatchEvent(new WindowEvent(G.frame, WindowEvent.WINDOW_ACTIVATED));
		assertGoesOn();
	}

	/** The background scrolls one step every frame of play. */
	static void assertStandsStill() throws Exception
	{
		Thread.sleep(100);
		int x = G.frame.runner.starX;
		Thread.sleep(300);
		assertEquals(x, G.frame.runner.starX);
	}

	static void assertGoesOn() throws Exception
	{
		int x = G.frame.runner.starX;
		waitFor(() -> G.frame.runner.starX != x);
	}
}
