/*
 * Checks the game's rules directly on G's statics, with no window. Sounds are loaded once for the
 * class, and every test starts from a cleared board.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules that the jobs rest on, without a window. */
public class RulesTest
{
	@BeforeClass
	public static void loadSounds()
	{
		Main.loadSounds();
	}

	@Before
	public void clearBoard()
	{
		// Tests share G's static arrays and counters, so each test starts with free craters, no
		// creatures, zero counts and a fresh ship.
		Arrays.fill(Target.slots, false);
		Arrays.fill(G.tars, null);
		G.score = G.hits = G.miss = 0;
		G.ship = new Player();
	}

	@Test
	public void highScoreListKeepsItsOrder()
	{
		HighScoreList l = new HighScoreList(3); // Nobody 20, 10, 0
		// A tie with the existing 10 goes below it, in place 3 of 3, so places count from 1.
		assertEquals(3, l.addScore(new HSob("Tie", 10, 1)));
		assertEquals("Nobody", l.getScore(1).name);
		// 0 means the score did not enter, because Low only ties the lowest 10; testScore likewise
		// needs a score strictly above the lowest.
		assertEquals(0, l.addScore(new HSob("Low", 10, 1)));
		assertFalse(l.testScore(10));
		assertTrue(l.testScore(11));
		assertEquals(1, l.addScore(new HSob("Top", 50, 2)));
		assertEquals("Nobody", l.getScore(2).name); // Tie fell off the end
		FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics()
			.getFontMetrics(new Font("DialogInput", Font.PLAIN, 14));
		assertEquals("Nobody", l.fitString("Nobody", fm.stringWidth("Nobody"), fm));
		// One pixel short, the name is cut to end in "...", and even with no room its first letter
		// stays.
		assertEquals("No...", l.fitString("Nobody", fm.stringWidth("Nobody") - 1, fm));
		assertEquals("N...", l.fitString("Nobody", 1, fm));
	}

	@Test
	public void creaturesTakeFreeCratersAndScore()
	{
		// Only crater 1 is free, so the Moletian must take it; the Bonus then finds none free and
		// sits at x -100.
		Arrays.fill(Target.slots, true);
		Target.slots[1] = false;
		Target t = G.tars[0] = new Moletian(0);
		assertEquals(G.craters[1], t.getBounds().x);
		assertEquals(-100, new Bonus(1).getBounds().x);
		t.collisionWith(null);
		assertFalse(Target.slots[1]);
		assertNull(G.tars[0]);
		assertEquals(100, G.score);
		assertEquals(1, G.hits);
		// A Bonus hit takes the score from 100 to 600 but adds no hit.
		G.tars[1] = new Bonus(1);
		G.tars[1].collisionWith(null);
		assertEquals(600, G.score);
		assertEquals(1, G.hits);
		t = G.tars[0] = new Moletian(0);
		// Left alone, the Moletian leaves within 1000 updates, counting a miss and freeing its
		// crater.
		for (int i = 0; i < 1000 && G.tars[0] != null; i++)
			t.update();
		assertNull(G.tars[0]);
		assertEquals(1, G.miss);
		assertFalse(Target.slots[t.slot]);
	}

	/** A level change and a new game each free the craters of the creatures they clear. */
	@Test
	public void clearingTheBoardFreesCraters()
	{
		Runner r = new Runner();
		r.setMode(Runner.PLAY);
		G.tars[0] = new Moletian(0);
		r.startNextLevel();
		assertArrayEquals(new boolean[5], Target.slots);
		G.tars[1] = new Bonus(1);
		r.setMode(Runner.PLAY);
		assertArrayEquals(new boolean[5], Target.slots);
	}

	@Test
	public void wallsPushBackAndTheCraterLineKills()
	{
		Player p = new Player();
		p.setLocation(-10, 100);
		p.update();
		assertEquals(0, p.getBounds().x);
		assertTrue(p.velx > 0);
		p.setLocation(G.screenW, 100);
		p.update();
		assertEquals(G.screenW - p.getBounds().width, p.getBounds().x);
		assertTrue(p.velx < 0);
		assertFalse(G.dead);
		p.setLocation(100, G.screenH - G.craterH);
		p.update();
		assertTrue(G.dead);
		// G.dead is static, so it is reset for later tests.
		G.dead = false;
	}

	@Test
	public void shotsAndJunkLeavingTheScreenFreeTheirSlot()
	{
		Shot s = G.shots[2] = new Shot(2);
		s.setLocation(0, G.screenH);
		s.update();
		assertNull(G.shots[2]);
		Junk j = G.junks[0] = new Junk(0);
		for (int i = 0; i < 1000 && G.junks[0] != null; i++)
			j.update();
		assertNull(G.junks[0]);
		j = G.junks[0] = new Junk(0);
		j.collisionWith(new Shot(1));
		assertNull(G.junks[0]);
		assertEquals(200, G.score);
	}
}
