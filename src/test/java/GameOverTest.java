import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class GameOverTest extends GameTest
{
	/** The ship falls onto the crater line; Game Over, then the start screen. */
	@Test
	public void craterLineEndsTheGame() throws Exception
	{
		newGame();
		waitFor(() -> G.dead);
		waitFor(() -> mode() == Runner.LOOSE);
		waitForStartScreen();
	}

	/** Abort Game ends a running game the same way. */
	@Test
	public void abortEndsTheGame() throws Exception
	{
		newGame();
		choose(G.frame.abortM, "Abort Game");
		waitFor(() -> mode() == Runner.LOOSE);
		assertFalse(G.frame.abortM.isEnabled() || G.frame.pauseM.isEnabled());
		waitForStartScreen();
	}
}
