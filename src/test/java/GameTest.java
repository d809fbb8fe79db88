import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;

/**
 * Starts the game as Main.main does, once for each test class; each class runs in a JVM of its
 * own, since the game keeps its state in G's statics.
 */
public abstract class GameTest
{
	@BeforeClass
	public static void startGame() throws Exception
	{
		// Loading the fonts first keeps this JDK's font loading on three AWT threads at once from
		// deadlocking the start, which it does now and then.
		GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
		Main.main(new String[0]);
		waitFor(() -> G.frame.startB.isShowing() && G.frame.isActive());
	}

	/** Polls for a game state, failing after 30 seconds. */
	static void waitFor(Callable<Boolean> state) throws Exception
	{
		long end = System.currentTimeMillis() + 30000;
		while (!state.call())
		{
			assertTrue("game state not reached in time", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Chooses a menu item or clicks a button, through the event queue as a click does. */
	static void choose(Object item, String label)
	{
		post(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label));
	}

	static void post(AWTEvent e)
	{
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
	}

	static byte mode() throws Exception
	{
		Field f = Runner.class.getDeclaredField("mode");
		f.setAccessible(true);
		// gameEndDone leaves runner null for a moment while it makes a new one
		Runner r = G.frame.runner;
		return r == null ? -1 : f.getByte(r);
	}

	static void newGame() throws Exception
	{
		choose(G.frame.gameM, "New Game");
		waitForPlay();
	}

	static void waitForPlay() throws Exception
	{
		waitFor(() -> mode() == Runner.PLAY && G.ship != null);
	}

	/** Ctrl+Shift+key, as the frame's key listener gets it when the key is let go. */
	static void ctrlShift(int key)
	{
		G.frame.dispatchEvent(new KeyEvent(G.frame, KeyEvent.KEY_RELEASED, System.currentTimeMillis(),
			InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, key, (char) key));
	}

	static void waitForStartScreen() throws Exception
	{
		waitFor(() -> mode() == Runner.INTRO && G.frame.startB.isVisible() && G.frame.gameM.isEnabled());
	}
}
