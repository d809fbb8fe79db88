/*
 * Checks what launch leaves in place: the window's size and icon, the Game menu's labels,
 * shortcuts and enabled flags, the intro screen, full loading of every Image constant in G, and
 * SoundPlayer mapping each id to its file while ignoring empty or missing slots.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.KeyEvent;
import java.awt.image.ImageObserver;
import java.lang.reflect.Field;

import org.junit.Test;

public class StartTest extends GameTest
{
	/** The window, its icon, the Game menu and the start screen, with every image loaded. */
	@Test
	public void startOpensTheStartScreen() throws Exception
	{
		Main m = G.frame;
		assertEquals(new Dimension(500, 450), m.getSize());
		assertSame(G.ICON, m.getIconImage());
		Menu game = m.getMenuBar().getMenu(0);
		assertEquals("Game", game.getLabel());
		// Separators read as "-" and carry key 0, so no shortcut is checked for them.
		String[] labels = {"New Game", "Abort Game", "Pause Game", "-", "View High Scores", "-", "Quit"};
		int[] keys = {KeyEvent.VK_N, KeyEvent.VK_A, KeyEvent.VK_P, 0, KeyEvent.VK_H, 0, KeyEvent.VK_X};
		for (int i = 0; i < labels.length; i++)
		{
			MenuItem item = game.getItem(i);
			assertEquals(labels[i], item.getLabel());
			if (keys[i] != 0)
				assertEquals(keys[i], item.getShortcut().getKey());
			// Only Abort Game and Pause Game, at indexes 1 and 2, start disabled on the intro
			// screen.
			assertEquals(i != 1 && i != 2, item.isEnabled());
		}
		assertTrue(m.startB.isShowing() && m.quitB.isShowing() && m.scoreB.isShowing());
		assertEquals(Runner.INTRO, mode());
		// Each public static Image field of G must report ALLBITS from checkImage, which means it
		// is fully loaded.
		for (Field f : G.class.getFields())
			if (f.getType() == Image.class)
				assertTrue(f.getName(), (m.checkImage((Image) f.get(null), null) & ImageObserver.ALLBITS) != 0);
	}

	/** Each sound file sits in the slot that its id plays; ids with no sound play nothing. */
	@Test
	public void soundsLoadIntoTheirSlots() throws Exception
	{
		String[] names = {"thrust", "shot", "zap", "explode", "function", "goodbye", "win", "act", "badact"};
		assertEquals(G.numSnds, names.length);
		// The clip keeps the bytes it read; a URL that misses the file leaves none.
		Field audio = Class.forName("com.sun.media.sound.JavaSoundAudioClip").getDeclaredField("loadedAudioByteLength");
		// setAccessible lets reflection read the clip's field whatever its access.
		audio.setAccessible(true);
		for (int i = 0; i < names.length; i++)
		{
			assertNotNull(names[i], G.snd.snds[i]);
			assertEquals("Data/Sounds/" + names[i] + ".au", G.snd.snds[i].path);
			assertTrue(G.snd.snds[i].exists());
			assertTrue(names[i], audio.getInt(((SoundPlayer.MySnd_1_2) G.snd.snds[i]).clip) > 0);
		}
		SoundPlayer p = new SoundPlayer(2);
		// A two-slot player rejects both a missing file and slot 2, which is one past the last.
		assertFalse(p.loadSound("Data/Sounds/none.au", 0));
		assertFalse(p.loadSound("Data/Sounds/shot.au", 2));
		// Empty slot 0 and out-of-range ids must play nothing without throwing.
		p.playSnd(0);
		p.playSnd(2);
		G.snd.playSnd(G.numSnds);
	}
}
