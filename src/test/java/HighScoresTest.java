import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

public class HighScoresTest extends GameTest
{
	/** A game ending above the list's lowest score asks for a name and puts it in its place. */
	@Test
	public void highScoreIsEntered() throws Exception
	{
		newGame();
		int score = G.hlist.getScore(0).score + 100;
		G.score = score;
		choose(G.frame.abortM, "Abort Game");
		waitFor(() -> mode() == Runner.ENTER_SCORE && G.frame.runner.okB.isShowing());
		Runner r = G.frame.runner;
		assertTrue(r.nameTF.isShowing() && r.notesTF.isShowing());
		// Typing happens on the event thread, where the field's focus handler selects its text.
		EventQueue.invokeAndWait(() -> { r.nameTF.setText("Tester"); r.notesTF.setText("top"); });
		post(new ActionEvent(r.notesTF, ActionEvent.ACTION_PERFORMED, "top"));
		waitFor(() -> mode() == Runner.SCORES);
		assertFalse(r.nameTF.isShowing());
		HSob top = G.hlist.getScore(0);
		assertEquals("Tester", top.name);
		assertEquals(score, top.score);
		assertEquals("top", top.note);
		choose(r.doneB, "Done");
		waitForStartScreen();
	}

	/** The Scores button shows the list until Done. */
	@Test
	public void scoresAreShownUntilDone() throws Exception
	{
		choose(G.frame.scoreB, "Scores");
		waitFor(() -> mode() == Runner.SCORES && G.frame.runner.doneB.isShowing());
		assertFalse(G.frame.startB.isVisible());
		choose(G.frame.runner.doneB, "Done");
		waitForStartScreen();
	}

	/** The list that Quit and closing the window save is the one the next start loads. */
	@Test
	public void scoresAreKeptAcrossStarts() throws Exception
	{
		File f = new File("Data/Scores.dat");
		File copy = new File("target/Scores.dat.copy");
		boolean had = f.exists();
		if (had)
			Files.copy(f.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
		try
		{
			int place = G.hlist.addScore(new HSob("Keeper", G.hlist.getScore(0).score + 7, 4, "saved"));
			Main.saveScores();
			G.hlist = null;
			Main.loadScores();
			HSob kept = G.hlist.getScore(place - 1);
			assertEquals("Keeper", kept.name);
			assertEquals(4, kept.level);
		}
		finally
		{
			if (had)
				Files.copy(copy.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
			else
				f.delete();
		}
	}
}
