/*
 * Clicks Start and presses keys with java.awt.Robot, so input passes through the real event queue,
 * then polls the shared G state until the ship thrusts, tilts, rights itself and fires.
 */
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class PlayTest extends GameTest
{
	/** A game started by the Start button answers Down, Right and Space. */
	@Test
	public void startButtonGameAnswersTheKeys() throws Exception
	{
		Robot r = new Robot();
		Point p = G.frame.startB.getLocationOnScreen();
		r.mouseMove(p.x + 5, p.y + 5);
		r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		waitForPlay();
		r.keyPress(KeyEvent.VK_DOWN);
		waitFor(() -> G.ship.thrust);
		r.keyRelease(KeyEvent.VK_DOWN);
		r.keyPress(KeyEvent.VK_RIGHT);
		waitFor(() -> G.ship.tilt == Player.RIGHT);
		r.keyRelease(KeyEvent.VK_RIGHT);
		// With both keys released, the ship must return upright and stop thrusting.
		waitFor(() -> G.ship.tilt == Player.UP && !G.ship.thrust);
		r.keyPress(KeyEvent.VK_SPACE);
		waitFor(() -> G.shots[0] != null);
		r.keyRelease(KeyEvent.VK_SPACE);
		Shot s = G.shots[0];
		int y = s.bounds.y;
		waitFor(() -> s.bounds.y > y);
	}
}
