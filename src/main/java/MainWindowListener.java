/*
 * Closing the window does what Main's Quit does: save the scores, play ACT_SND, wait 500 ms and
 * exit. Activation events keep G.winNotFront in step with whether this window is in front.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class MainWindowListener extends WindowAdapter
{
	private final Main main;
	
	MainWindowListener(Main main)
	{
		this.main = main;
	}
	
	public void windowClosing(WindowEvent we)
	{
		if (main.canAbort())
		{
			Main.saveScores();
			G.snd.playSnd(G.ACT_SND);
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException e)
			{
			}
			System.exit(0);
		}
	}

	public void windowDeactivated(WindowEvent we)
	{
		G.winNotFront = true;
	}

	public void windowActivated(WindowEvent we)
	{
		G.winNotFront = false;
	}
}
