/*
 * Builds the game window and drives a game from start to end. The static loaders fill the shared
 * fields in G with images, sounds and the high-score list before the frame exists. The constructor
 * sends every menu item and button to actionPerformed, which picks its action by label text and
 * moves the Runner thread through its modes. Keys steer G.ship while it is non-null. endGame draws
 * a striped wipe and then picks WIN or LOOSE. gameEndDone either switches to score entry or
 * restores the idle UI with a fresh Runner in INTRO.
 */
import com.apple.mrj.MRJFileUtils;
import com.apple.mrj.MRJOSType;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Main extends Frame implements ActionListener
{
	/**
	 * Layout is null, so doResize places these buttons by hand. They are hidden while a game or
	 * the score view is showing, and gameEndDone shows them again.
	 */
	public Button startB = new Button("Start");
	public Button quitB = new Button("Quit");
	public Button scoreB = new Button("Scores");
	
	/**
	 * actionPerformed matches on label text, so any label changed here must also change there;
	 * pauseM's label is switched at run time between "Pause Game" and "Resume Game".
	 */
	MenuItem gameM = new MenuItem("New Game", new MenuShortcut(KeyEvent.VK_N));
	MenuItem abortM = new MenuItem("Abort Game", new MenuShortcut(KeyEvent.VK_A));
	MenuItem pauseM = new MenuItem("Pause Game", new MenuShortcut(KeyEvent.VK_P));
	MenuItem scoresM = new MenuItem("View High Scores", new MenuShortcut(KeyEvent.VK_H));
	MenuItem quitM = new MenuItem("Quit", new MenuShortcut(KeyEvent.VK_X));
	
	/**
	 * A Thread can be started only once, so gameEndDone builds a new Runner before Start can be
	 * used again.
	 */
	Runner runner = new Runner();

	public static void main(String[]args)
	{
		// preload resources
		loadImages();
		loadSounds();
		loadScores();
		// load frame
		Main m = new Main();
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		int w = G.screenW;
		int h = G.screenH;
		// A screen smaller than the design size shrinks the window with a margin. For example, a
		// screen 800 wide with G.screenW 1024 gives w = 750 and a left edge of 25 plus the top
		// inset.
		if (d.width < w) w = d.width - 50;
		if (d.height < h) h = d.height - 30;
		m.setBounds((d.width - w) / 2 + m.getInsets().top, (d.height - h) / 2, w, h);
		// show
		m.setVisible(true);
		// This runs again now the frame is visible, because the insets that doResize reads exist
		// only once the native window is shown.
		m.doResize();
		m.requestFocus();
		m.setIconImage(G.ICON);
	}

	public Main()
	{
		// Other classes reach this frame through G.frame; Player.update calls G.frame.endGame.
		G.frame = this;
		
		// These MRJ calls set the Mac file type and creator codes given to files the program
		// writes. saveScores sets the same "SETT" type again on the score file.
		MRJOSType tp = new MRJOSType("SETT");
        MRJOSType cr = new MRJOSType("Mole");
        MRJFileUtils.setDefaultFileType(tp);
        MRJFileUtils.setDefaultFileCreator(cr);
            
		loadScores();
	
		MenuBar mbar = new MenuBar();
		Menu game = new Menu("Game");

		game.add(gameM);
		game.add(abortM);
		// Abort and Pause stay disabled until a game starts; endGame disables them again.
		abortM.setEnabled(false);
		game.add(pauseM);
		pauseM.setEnabled(false);
		game.addSeparator();
		game.add(scoresM);
		game.addSeparator();
		game.add(quitM);

		mbar.add(game);
		setMenuBar(mbar);

		setLayout(null);
		Font fn = new Font("SansSerif", Font.PLAIN, 18);
		startB.setFont(fn);
		startB.setForeground(Color.white);
		startB.setBackground(Color.black);
		quitB.setFont(fn);
		quitB.setForeground(Color.white);
		quitB.setBackground(Color.black);
		scoreB.setFont(fn);
		scoreB.setForeground(Color.white);
		scoreB.setBackground(Color.black);

		add(startB);
		add(quitB);
		add(scoreB);

		startB.addActionListener(this);
		quitB.addActionListener(this);
		scoreB.addActionListener(this);

		gameM.addActionListener(this);
		abortM.addActionListener(this);
		pauseM.addActionListener(this);
		scoresM.addActionListener(this);
		quitM.addActionListener(this);

		// At this point the insets may still be zero, which is why main calls doResize again after
		// setVisible.
		doResize();
		// INTRO is the idle state; gameEndDone returns a fresh Runner to it.
		runner.setMode(Runner.INTRO);
		addWindowListener(new MainWindowListener(this));
		addComponentListener(new MainComponentListener(this));
		requestFocus();
		addKeyListener(new KeyListener()
		{
			public void keyPressed(KeyEvent ke)
			{
				// Keys steer only while G.ship is non-null; endGame sets it to null, so input
				// stops during the end sequence.
				if (G.ship != null)
				{
					int key = ke.getKeyCode();
					if (key == KeyEvent.VK_DOWN) G.ship.thrust(true);
					else if (key == KeyEvent.VK_LEFT) G.ship.tiltLeft();
					else if (key == KeyEvent.VK_RIGHT) G.ship.tiltRight();
					else if (key == KeyEvent.VK_SPACE) G.fire = true;
				}
			}

			public void keyReleased(KeyEvent ke)
			{
				if (G.ship != null)
				{
					int key = ke.getKeyCode();
					// Releasing either arrow returns the tilt to UP, so the ship tilts only while
					// an arrow is held. Ctrl+Shift+R resets the window to the design size whether
					// or not a ship exists. Any other Shift or Ctrl release while flying plays
					// ERROR_SND.
					if (key == KeyEvent.VK_DOWN) G.ship.thrust(false);
					else if (key == KeyEvent.VK_LEFT) G.ship.tiltUp();
					else if (key == KeyEvent.VK_RIGHT) G.ship.tiltUp();
					else if (key == KeyEvent.VK_SPACE) G.fire = false;
					else
					if (ke.getKeyCode() == KeyEvent.VK_Y
					&& ke.isShiftDown() && ke.isControlDown())
						G.hits = G.level * 8;
					else
					if (ke.getKeyCode() == KeyEvent.VK_R
					&& ke.isShiftDown() && ke.isControlDown())
						G.frame.setSize(G.screenW, G.screenH);
					else
					if (ke.isShiftDown() || ke.isControlDown())
						G.snd.playSnd(G.ERROR_SND);
				}
				else // not flying
				if (ke.getKeyCode() == KeyEvent.VK_R
				&& ke.isShiftDown() && ke.isControlDown())
					G.frame.setSize(G.screenW, G.screenH);
			}

			public void keyTyped(KeyEvent ke)
			{
			}
		});
	}

	public void actionPerformed(ActionEvent ae)
	{
		// Only MenuItems and Buttons register this listener, so one of the two branches always
		// sets label.
		String label = null;

		if (ae.getSource() instanceof MenuItem)
			label = ((MenuItem) ae.getSource()).getLabel();
		else if (ae.getSource() instanceof Button)
			label = ((Button) ae.getSource()).getLabel();

		// The Start button and the New Game item share this path. The mode is set before start()
		// so the new thread begins in PLAY.
		if (label.equals("New Game") || label.equals("Start"))
		{
			gameM.setEnabled(false);
			abortM.setEnabled(true);
			pauseM.setEnabled(true);
			scoresM.setEnabled(false);
			startB.setVisible(false);
			quitB.setVisible(false);
			scoreB.setVisible(false);
			runner.setMode(Runner.PLAY);
			runner.start();
			// The Start button held the focus and is hidden now; the key listener is the frame's.
			requestFocus();
			G.snd.playSnd(G.START_SND);
		}
		else
		if (label.equals("Quit"))
		{
			if (canAbort())
			{
				saveScores();
				G.snd.playSnd(G.ACT_SND);
				try
				{
					// The pause lets ACT_SND play before the VM exits.
					Thread.sleep(500);
				}
				catch (InterruptedException e)
				{
				}
				System.exit(0);
			}
		}
		else
		if (label.equals("Abort Game"))
		{
			if (canAbort()) endGame();
		}
		else
		if (label.equals("Pause Game"))
		{
			// Flipping the label sends the next choice of this item to the "Resume Game" branch.
			pauseM.setLabel("Resume Game");
			runner.suspend();
		}
		else
		if (label.equals("Resume Game"))
		{
			pauseM.setLabel("Pause Game");
			runner.resume();
		}
		else
		if (label.equals("View High Scores") || label.equals("Scores"))
		{
			startB.setVisible(false);
			quitB.setVisible(false);
			scoreB.setVisible(false);
			// The Start, Quit and Scores buttons are hidden here; gameEndDone shows them again.
			runner.setMode(Runner.SCORES);
		}
	}

	/**
	 * Start and Quit share one row that is three Start-widths wide, with Quit at the right edge,
	 * and Scores is centred two button heights lower. For example, width 800 with buttons 80 wide
	 * gives Start at x 280 and Quit at x 440. G.fx and G.fy scale design coordinates to the
	 * current client area.
	 */
	public void doResize()
	{
		Dimension d = getSize();
		Dimension sb = startB.getPreferredSize();
		Dimension qb = quitB.getPreferredSize();
		Dimension cb = scoreB.getPreferredSize();
		// The top inset is taken off the height, so the centring and G.fy use only the area below
		// the title bar.
		G.insets = getInsets().top;
		d.height -= G.insets;
		int x = (d.width - (sb.width * 3)) / 2; //width is of all buttons x 3
		int y = (d.height - sb.height) / 2;
		startB.setBounds(x, y, sb.width, sb.height);
		quitB .setBounds(x + sb.width*2, y, qb.width, qb.height);
		scoreB.setBounds((d.width - cb.width)/2, y + (sb.height*2), cb.width, cb.height);
		G.fx = (double) d.width / G.screenW;
		G.fy = (double) d.height / G.screenH;
		runner.makeBuffer();
	}
	
	/**
	 * This paints straight through instead of AWT's default update, which clears the background
	 * before painting.
	 */
	public void update(Graphics g)
	{
		Dimension d = getSize();
		if (false)
		{
			paint(G.buffer.getGraphics());
			g.drawImage(G.buffer, 0, 0, d.width, d.height, this);
		}
		else
			paint(g);
	}

	public void paint(Graphics g)
	{
		runner.paint(g);
	}

	public boolean canAbort()
	{
		return true;
	}

	/**
	 * This can run on the Runner's own thread, through Player.update, or on the event thread,
	 * through Abort Game. The Runner is suspended and resumed only from another thread, because a
	 * thread that suspends itself would never reach the resume.
	 */
	public void endGame()
	{
		if (Thread.currentThread() != runner)
		{
			runner.suspend();
		}
		G.ship = null; // kill the ship
		abortM.setEnabled(false);
		pauseM.setEnabled(false);
		pauseM.setLabel("Pause Game");
		try
		{
			Thread.yield();
			Thread.sleep(1000);
		}
		catch (Exception e)
		{
		}
		Dimension d = getSize();
		int y = 1;
		int loop = 1;
		// This draws directly onto the frame outside paint, so the Graphics is disposed by hand
		// afterwards.
		Graphics g = getGraphics();
		// The same G.level against G.maxLevel test chooses green here and WIN rather than LOOSE at
		// the end.
		if (G.level >= G.maxLevel)
			g.setColor(Color.green);
		else
			g.setColor(Color.red.darker());
		// The wipe draws every third line in three passes, starting at rows 1, 2 and 3, and stops
		// once the third pass runs past the bottom. At 15 ms per line, a height of 600 takes about
		// 600 lines, roughly 9 seconds.
		while (loop < 3 || y <= d.height)
		{
			if (y > d.height)
			{
				loop++;
				y = loop;
			} //start next loop
			g.drawLine(0, y, d.width, y);
			y += 3;
			try
			{
				Thread.sleep(15);
			}
			catch (Exception e)
			{
			}
		} //rest some time
		g.dispose();
		try
		{
			Thread.sleep(1000);
		}
		catch (Exception e)
		{
		}
		// This resumes only what the matching check above suspended.
		if (Thread.currentThread() != runner)
			runner.resume();
		if (G.level >= G.maxLevel)
			runner.setMode(Runner.WIN);
		else
			runner.setMode(Runner.LOOSE);
	}

	/**
	 * As in endGame, the Runner is stopped only when another thread calls this. If the score
	 * qualifies, the method leaves the UI as it is. Otherwise it restores the idle UI, clears
	 * running when the Runner itself is the caller, replaces the Runner, and calls doResize so the
	 * new Runner builds its buffer.
	 */
	public void gameEndDone()
	{
		if (Thread.currentThread() != runner)
			runner.stop();
		// A qualifying score switches to ENTER_SCORE and returns, leaving the game-state UI as it is.
		if ( G.hlist.testScore(G.score) )
		{
			runner.setMode(Runner.ENTER_SCORE);
			return;
		}
		gameM.setEnabled(true);
		scoresM.setEnabled(true);
		startB.setVisible(true);
		quitB.setVisible(true);
		scoreB.setVisible(true);
		if (Thread.currentThread() == runner)
			runner.running = false;
		runner = null;
		System.gc();
		runner = new Runner();
		runner.setMode(Runner.INTRO);
		doResize();
		repaint();
	}

	public static void loadImages()
	{
		try
		{
			// No frame exists yet when main calls this, so a bare Panel serves as the tracker's
			// component.
			MediaTracker mt = new MediaTracker(new Panel());
			G.ICON = Toolkit.getDefaultToolkit().getImage ("Data/Images/icon32.gif");
			mt.addImage(G.ICON, 0);

			// load game images
			G.iSHIP = Toolkit.getDefaultToolkit().getImage("Data/Images/shipU.gif");
			mt.addImage(G.iSHIP, 1);
			G.iSHIP_R = Toolkit.getDefaultToolkit().getImage("Data/Images/shipR.gif");
			mt.addImage(G.iSHIP_R, 2);
			G.iSHIP_L = Toolkit.getDefaultToolkit().getImage("Data/Images/shipL.gif");
			mt.addImage(G.iSHIP_L, 3);
			G.iSHIP_F = Toolkit.getDefaultToolkit().getImage("Data/Images/shipUF.gif");
			mt.addImage(G.iSHIP_F, 4);
			G.iSHIP_F_R = Toolkit.getDefaultToolkit().getImage("Data/Images/shipRF.gif");
			mt.addImage(G.iSHIP_F_R, 5);
			G.iSHIP_F_L = Toolkit.getDefaultToolkit().getImage("Data/Images/shipLF.gif");
			mt.addImage(G.iSHIP_F_L, 6);
			G.iMOLETIAN = Toolkit.getDefaultToolkit().getImage("Data/Images/moletian.gif");
			mt.addImage(G.iMOLETIAN, 7);

			G.iBONUS = Toolkit.getDefaultToolkit().getImage("Data/Images/bonus.gif");
			mt.addImage(G.iBONUS, 8);

			G.iSHOT = Toolkit.getDefaultToolkit().getImage("Data/Images/shot.gif");
			mt.addImage(G.iSHOT, 9);

			G.iJUNK1 = Toolkit.getDefaultToolkit().getImage("Data/Images/junk1.gif");
			mt.addImage(G.iJUNK1, 10);
			G.iJUNK2 = Toolkit.getDefaultToolkit().getImage("Data/Images/junk2.gif");
			mt.addImage(G.iJUNK2, 11);

			G.iZAP = Toolkit.getDefaultToolkit().getImage("Data/Images/fireU.gif");
			mt.addImage(G.iZAP, 12);

			G.iMOON = Toolkit.getDefaultToolkit().getImage("Data/Images/moon.jpeg");
			mt.addImage(G.iMOON, 13);

			G.iSCROLL_BG = Toolkit.getDefaultToolkit().getImage("Data/Images/starBG.gif");
			mt.addImage(G.iSCROLL_BG, 14);

			G.iOVERLAY_BG = Toolkit.getDefaultToolkit().getImage("Data/Images/fireU.gif");
			mt.addImage(G.iOVERLAY_BG, 15);

			G.iLEVEL_WARP = Toolkit.getDefaultToolkit().getImage("Data/Images/levWarp.jpeg");
			mt.addImage(G.iLEVEL_WARP, 16);

			G.iWIN_BG = Toolkit.getDefaultToolkit().getImage("Data/Images/winBG.jpeg");
			mt.addImage(G.iWIN_BG, 17);

			G.iLOOSE_BG = Toolkit.getDefaultToolkit().getImage("Data/Images/looseBG.jpeg");
			mt.addImage(G.iLOOSE_BG, 18);
			
			G.iSCORE_BG = Toolkit.getDefaultToolkit().getImage("Data/Images/scoresBG.jpeg");
			mt.addImage(G.iSCORE_BG, 19);
			
			G.iINTRO_BG = Toolkit.getDefaultToolkit().getImage("Data/Images/starBG.gif");
			mt.addImage(G.iINTRO_BG, 20);

			try
			{
				// waitForAll returns once every tracked image has finished loading or failed; the
				// outer catch only sees exceptions that are thrown.
				mt.waitForAll();
			}
			catch (InterruptedException e)
			{
			}
		}
		catch (Exception e)
		{
			System.out.println("Error loading images, some objects might be invisible");
		}
	}

	public static void loadSounds()
	{
		// Each sound loads into the slot of its id in G, the number playSnd takes.
		G.snd = new SoundPlayer(G.numSnds);
		G.snd.loadSound("Data/Sounds/thrust.au", G.THRUST_SND);
		G.snd.loadSound("Data/Sounds/shot.au", G.SHOT_SND);
		G.snd.loadSound("Data/Sounds/zap.au", G.ZAP_SND);
		G.snd.loadSound("Data/Sounds/explode.au", G.EXPLODE_SND);
		G.snd.loadSound("Data/Sounds/function.au", G.START_SND);
		G.snd.loadSound("Data/Sounds/goodbye.au", G.LOOSE_SND);
		G.snd.loadSound("Data/Sounds/win.au", G.WIN_SND);
		G.snd.loadSound("Data/Sounds/act.au", G.ACT_SND);
		G.snd.loadSound("Data/Sounds/badact.au", G.ERROR_SND);	
	}

	/**
	 * This reads the serialized HighScoreList from Data/Scores.dat, replacing G.hlist when the
	 * file exists and can be read. Any failure is ignored.
	 */
	public static void loadScores()
	{
		try
		{
			File hf = new File("Data/Scores.dat");
			if (hf.exists())
			{
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(hf));
				G.hlist = (HighScoreList) in.readObject();
				in.close();
			}
		}
		catch (Exception e)
		{
		}
		// When there is no file, or it cannot be read, and no list is loaded yet, a new
		// HighScoreList is used so G.hlist is never null afterwards.
		if (G.hlist == null)
			G.hlist = new HighScoreList(10);
	}

	/**
	 * This overwrites Data/Scores.dat with the serialized list. Errors are ignored, so Quit and
	 * window closing still exit if the write fails.
	 */
	public static void saveScores()
	{
		try
		{
			File hf = new File("Data/Scores.dat");
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(hf));
			out.writeObject(G.hlist);
			out.close();
			MRJFileUtils.setFileType(hf, new MRJOSType("SETT"));
		}
		catch (Exception e)
		{
		}
	}
}
