/*
 * Runs the game as a thread ticking about every 50 ms through modes for intro, scores, play, level
 * warp, win, lose and score entry. In play, each tick updates the ship, shots, targets and junk
 * held in static arrays on G and spawns new ones at random. It then scrolls the background,
 * paints, resolves collisions and checks whether the level is over. setMode does each mode's entry
 * work, such as a full reset for play, while startNextLevel resumes play and keeps the score.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class Runner extends Thread
{

    boolean running=true;
    /**
     * Milliseconds per tick; the loop sleeps whatever is left, so 50 gives 20 ticks a second when
     * the work takes under 50 ms.
     */
    long rate=50;
    Graphics bg=null;
    int buffW=0,buffH=0;

    public static final byte INTRO=0,SCORES=2,PLAY=3,LEVEL_WARP=4,WIN=5,LOOSE=6,ENTER_SCORE=7;
    private byte mode=INTRO;

    int starX=0,starY=0;
    int warpY=0;
    /**
     * Countdown for the win and lose screens. The value before each decrement is tested against
     * below zero, so starting at 60 it first calls gameEndDone on the 62nd tick, about 3.1 s.
     */
    int waitFramesLeft=60;
    TextField nameTF=new TextField("anonymous",20);
    TextField notesTF=new TextField("I'm Cool",20);
    Button okB=new Button("All right!");
    Button doneB=new Button("Done");

    public Runner()
    {
	nameTF.setForeground(Color.white);nameTF.setBackground(Color.black);
	notesTF.setForeground(Color.white);notesTF.setBackground(Color.black);
	doneB.setForeground(Color.white);doneB.setBackground(Color.black);
	okB.setForeground(Color.white);okB.setBackground(Color.black);

	// Pressing Enter in either text field or clicking okB saves the same entry and then sets score
	// to -1. setMode then removes the entry widgets, because the mode is still ENTER_SCORE.
	nameTF.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent ae)
	    {
		G.hlist.addScore(new HSob(nameTF.getText(),G.score,G.level,notesTF.getText()));
		G.score=-1;
		G.snd.playSnd(G.ACT_SND);
		setMode(SCORES);
	    }
	});
	notesTF.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent ae)
	    {
		G.hlist.addScore(new HSob(nameTF.getText(),G.score,G.level,notesTF.getText()));
		G.score=-1;
		G.snd.playSnd(G.ACT_SND);
		setMode(SCORES);
	    }
	});
	okB.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent ae)
	    {
		G.hlist.addScore(new HSob(nameTF.getText(),G.score,G.level,notesTF.getText()));
		G.score=-1;
		G.snd.playSnd(G.ACT_SND);
		setMode(SCORES);
	    }
	});
	doneB.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent ae)
	    {
		G.frame.remove(doneB);
		G.frame.gameEndDone();
	    }
	});
	nameTF.addFocusListener(new FocusAdapter(){
	    public void focusGained(FocusEvent fe)
	    {
		if (fe.getSource() instanceof TextField)
		    ((TextField)fe.getSource()).selectAll();
	    }
	});
	notesTF.addFocusListener(new FocusAdapter(){
	    public void focusGained(FocusEvent fe)
	    {
		if (fe.getSource() instanceof TextField)
		    ((TextField)fe.getSource()).selectAll();
	    }
	});
    }

    public void run()
    {
	// The buffer must exist before its graphics are taken; bg is still null here, so makeBuffer
	// does not fetch them itself.
	makeBuffer();
	bg=G.buffer.getGraphics();
	long stime=0,etime=0;
	long duration=0L,sleepTime=rate;



	while (running)
	{
	    try
	    {
		stime=System.currentTimeMillis();

		if (!G.winNotFront)
		{
		    switch (mode)
		    {
			case INTRO:
			    break;
			case SCORES:
			    break;

			case PLAY:
			    G.ship.update();

			    if (G.dead)
			    {
				doPaint();
				break;
			    }

			    int c=0;
			    // A shot goes into the first empty slot only when fire is held and cool has
			    // reached coolFrames. cool then drops to 0, so at most one shot starts per
			    // cooldown, one per 20 ticks at level 1, and that shot is first updated on the
			    // next tick.
			    G.cool++;
			    for (c=0;c<G.shots.length;c++)//update all shots
				if (G.shots[c]!=null)
				    G.shots[c].update();
				else if (G.fire && G.cool>=G.coolFrames)
				{
				    G.cool=0;
				    G.shots[c]=new Shot(c);
				}

			    // getRand(0,n)==1 has chance 1/n, so a first target appears with chance
			    // 1/(100/level) per tick: 1/100 at level 1 and 1/25 at level 4. One in 20/level of
			    // them is a Bonus; from level 11, where 20/level is 1, only Moletians appear.
			    if (G.tars[0]!=null)
				G.tars[0].update();
			    else
				if (getRand(0,100/G.level)==1)
				{
				    G.tars[0]=(getRand(0,20/G.level)==1? new Bonus(0):new Moletian(0));
				    G.tars[0].update();
				}

			    if (G.tars[1]!=null)
				G.tars[1].update();
			    else if (G.tars[0]!=null)
			    {
				if (getRand(0,400/G.level)==1)
				{
				    G.tars[1]=(getRand(0,20/G.level)==1? new Bonus(1):new Moletian(1));
				    G.tars[1].update();
				}
			    }

			    // Junk slot c fills only when c < level-2: levels 1 to 3 get no junk, level 4
			    // opens slot 0 and level 5 opens slots 0 and 1.
			    for (c=0;c<G.junks.length;c++)
				if (G.junks[c]!=null)
				    G.junks[c].update();
				else
				    if (c<G.level-2)
				    {
					if (getRand(0,400/G.level)==1)
					    G.junks[c]=new Junk(c);

				    }

			    starX++;
			    if (starX>=G.scrollW)
				starX-=G.scrollW;
			    doPaint();

			    int d=0;//collision detection
			    // A shot hits at most one object: after both handlers run, its slot is cleared and
			    // the inner loop stops, so the junk pass below skips it.
			    for (c=0;c<G.shots.length;c++)//shots and targets
				if (G.shots[c]!=null)
				    for (d=0;d<G.tars.length;d++)
					if (G.tars[d]!=null && G.shots[c].getBounds().intersects(G.tars[d].getBounds()))
					{
					    G.shots[c].collisionWith(G.tars[d]);
					    G.tars[d].collisionWith(G.shots[c]);
					    G.shots[c]=null;
					    break;
					}
			    for (c=0;c<G.shots.length;c++)//shots and junk
				if (G.shots[c]!=null)
				    for (d=0;d<G.junks.length;d++)
					if (G.junks[d]!=null && G.shots[c].getBounds().intersects(G.junks[d].getBounds()))
					{
					    G.shots[c].collisionWith(G.junks[d]);
					    G.junks[d].collisionWith(G.shots[c]);
					    G.shots[c]=null;
					    break;
					}

			    for (c=0;c<G.junks.length;c++)
				if (G.junks[c]!=null && G.junks[c].getBounds().intersects(G.ship.getBounds()))//junk and player
				{
				    G.junks[c].collisionWith(G.ship);
				    G.ship.collisionWith(G.junks[c]);
				}
			    for (c=0;c<G.tars.length;c++)//tars and player
				if (G.tars[c]!=null && G.tars[c].getBounds().intersects(G.ship.getBounds()))
				{
				    G.ship.collisionWith(G.tars[c]);
				}

			    // hits and miss carry over between levels, so these limits are cumulative. Level 1
			    // ends at 8 hits or 15 hits plus misses; level 2 ends at 16 or 30.
			    if (G.hits==G.level*8 || G.hits+G.miss==G.level*15)
				setMode(LEVEL_WARP);

			    break;
			case LEVEL_WARP:
			    // The warp image rises 10 pixels per tick until its bottom reaches the screen
			    // bottom; when warpH is 300 more than screenH, that takes 30 ticks.
			    warpY-=10;
			    if (warpY<=G.screenH-G.warpH)
			    {
				startNextLevel();
			    }

			    doPaint();
			    break;
			case WIN:
			    if (waitFramesLeft--<0)
				G.frame.gameEndDone();
			    break;
			case LOOSE:
			    if (waitFramesLeft--<0)
				G.frame.gameEndDone();
			    break;
		    }
		}

		etime=System.currentTimeMillis();
		duration=etime-stime;
		sleepTime=rate-duration;
		// A late tick still sleeps 15 ms. fv covers the whole tick: 20 ms of work plus a 30 ms
		// sleep gives 1000/50 = 20, while 70 ms of work plus 15 ms gives 1000/85 = 11.
		if (sleepTime<=0)sleepTime=15;
		G.fv=(long)1e3/(duration+sleepTime);//calc frames per Second
		try
		{
		    Thread.sleep(sleepTime);
		}catch (Exception e)
		{
		    e.printStackTrace();
		}
	    }
	    catch (NullPointerException npe){}
	    catch (Exception e)
	    {

	    }
	}
	running=true;

    }

    public void makeBuffer()
    {
	Dimension d=G.frame.getSize();
	G.buffer=G.frame.createImage(d.width,d.height);
	buffW=d.width;buffH=d.height;
	// A running game paints into the new buffer from now on.
	if (bg!=null)
	    bg=G.buffer.getGraphics();
    }

    public void doPaint()
    {
	Graphics fg=G.frame.getGraphics();
	if (bg!=null)
	{
	    paint(bg);
	    fg.drawImage(G.buffer,0,0,buffW,buffH,G.frame);
	}
	else if (fg!=null)
	    paint(fg);
	if (fg!=null)
	    fg.dispose();
    }

    public void paint(Graphics g)
    {
	switch (mode)
	{
	    case INTRO:
		g.drawImage(G.iINTRO_BG,G.X(0),G.Y(0),G.W(G.screenW),G.H(G.screenH),G.frame);
		g.setColor(Color.blue);
		g.setFont(new Font("Dialog",Font.PLAIN,18));
		g.drawString("Moletians",(buffW-g.getFontMetrics().stringWidth("Moletians"))/2,buffH/3);
		break;
	    case SCORES:
		g.drawImage(G.iSCORE_BG,G.X(0),G.Y(0),G.W(G.screenW),G.H(G.screenH),G.frame);

		G.hlist.paint(g);
		break;
	    case PLAY:
		g.drawImage(G.iSCROLL_BG,G.X(starX),G.Y(0),G.W(G.scrollW),G.H(G.scrollH),G.frame);
		g.drawImage(G.iSCROLL_BG,G.X(starX-G.scrollW),G.Y(0),G.W(G.scrollW),G.H(G.scrollH),G.frame);
		g.drawImage(G.iMOON,0,G.Y(G.screenH-G.craterH),buffW,G.H(G.craterH),G.frame);


		G.ship.paint(g);
		int c=0;
		for (c=0;c<G.tars.length;c++)
		    if (G.tars[c]!=null)
			G.tars[c].paint(g);
		for (c=0;c<G.junks.length;c++)
		    if (G.junks[c]!=null)
			G.junks[c].paint(g);
		for (c=0;c<G.shots.length;c++)
		    if (G.shots[c]!=null)
			G.shots[c].paint(g);
		g.setColor(Color.blue);
		g.setFont(new Font("Dialog",Font.PLAIN,18));
		g.drawString("Hit:"+G.hits,0,20+G.insets);
		g.drawString("Miss:"+G.miss,buffW/4,20+G.insets);
		g.drawString("Level:"+G.level,buffW/4*2,20+G.insets);
		g.drawString("Score:"+G.score,buffW/4*3,20+G.insets);
		break;
	    case LEVEL_WARP:
		g.drawImage(G.iLEVEL_WARP,G.X(0),G.Y(warpY),G.W(G.screenW),G.H(G.warpH),G.frame);
		g.setColor(Color.green);
		g.setFont(new Font("Dialog",Font.PLAIN,18));
		break;
	    case WIN:
		g.drawImage(G.iWIN_BG,G.X(0),G.Y(0),G.W(G.screenW),G.H(G.screenH),G.frame);
		g.setColor(Color.yellow);
		g.setFont(new Font("Dialog",Font.PLAIN,18));
		g.drawString("You WIN!",(buffW-g.getFontMetrics().stringWidth("You WIN!"))/2,buffH/3);
		break;
	    case LOOSE:
		g.drawImage(G.iLOOSE_BG,G.X(0),G.Y(0),G.W(G.screenW),G.H(G.screenH),G.frame);
		g.setColor(Color.red);
		g.setFont(new Font("Dialog",Font.PLAIN,18));
		g.drawString("Game Over",(buffW-g.getFontMetrics().stringWidth("Game Over"))/2,buffH/3);
		break;
	    case ENTER_SCORE:
		g.drawImage(G.iSCORE_BG,G.X(0),G.Y(0),G.W(G.screenW),G.H(G.screenH),G.frame);
		g.setColor(Color.blue);
		g.setFont(new Font("Dialog",Font.PLAIN,18));
		g.drawString("Enter Your Name:",(buffW-g.getFontMetrics().stringWidth("Enter Your Name:"))/2,buffH/3);

		break;
	}
    }

    public void startNextLevel()
    {
	if (G.level>=G.maxLevel)
	{
	    doPaint();
	    G.frame.endGame();
	    return;
	}
	//setup next level
	G.level++;
	G.gravity+=G.gravInc;
	G.thrustVel+=G.thrustInc;
	G.shotVel+=G.shotInc;
	G.tarVel+=G.tarInc;

	// The cooldown shortens by one tick per level: 20 at level 1, 19 at level 2.
	G.coolFrames--;
	G.ship.setLocation(G.screenW/2,G.screenH/5);

	//clear board
	int c=0;
	for (c=0;c<G.tars.length;c++)
	    if (G.tars[c]!=null)
	    {
		Target.slots[G.tars[c].slot]=false;
		G.tars[c]=null;
	    }
	for (c=0;c<G.junks.length;c++)
	    if (G.junks[c]!=null)
		G.junks[c]=null;
	for (c=0;c<G.shots.length;c++)
	    if (G.shots[c]!=null)
		G.shots[c]=null;
	// Set directly, not through setMode, so score, hits, misses and level all survive into the
	// next level.
	mode=PLAY;
    }

    public void setMode(byte m)
    {
	if (mode==ENTER_SCORE)
	{
	    G.frame.remove(nameTF);
	    G.frame.remove(notesTF);
	    G.frame.remove(okB);
	}

	mode=m;
	switch (mode)
	{
	    case INTRO:
		doPaint();
		break;
	    case ENTER_SCORE:
		G.frame.add(nameTF);G.frame.add(notesTF);G.frame.add(okB);
		// Laid out from the buffer size: for 800x600 the fields sit at x 300, 200 wide, at y 400
		// and 440, with okB centred at y 480.
		nameTF.setBounds(buffW/8*3,buffH/3*2,buffW/4,30);
		notesTF.setBounds(buffW/8*3,buffH/3*2+40,buffW/4,30);
		Dimension d=okB.getPreferredSize();
		okB.setBounds((buffW-d.width)/2,buffH/3*2+80,d.width,d.height);
		nameTF.requestFocus();
		doPaint();
		break;
	    case SCORES:
		G.frame.add(doneB);
		doneB.setBounds(buffW/2-30,buffH-50,60,25);
		doPaint();
		break;
	    case PLAY:
		// Starting play rebuilds the ship, empties every array while freeing Target.slots entries,
		// and restores the level-one values; nothing is painted until the next tick.
		G.dead=false;
		G.ship=new Player();
		G.ship.setLocation(G.screenW/2,G.screenH/5);
		int c=0;
		for (c=0;c<G.tars.length;c++)
		{
		    if (G.tars[c]!=null)
			Target.slots[G.tars[c].slot]=false;
		    G.tars[c]=null;
		}
		for (c=0;c<G.junks.length;c++)
		    G.junks[c]=null;
		for (c=0;c<G.shots.length;c++)
		    G.shots[c]=null;
		G.score=0;
		G.hits=0;
		G.miss=0;
		G.level=1;
		G.gravity=G.initGrav;
		G.thrustVel=G.initThrust;
		G.shotVel=G.initShot;
		G.tarVel=G.initTar;
		G.cool=0;
		G.coolFrames=20;
		break;
	    case LEVEL_WARP:
		G.score+=(G.level*100);
		warpY=0;
		doPaint();
		break;
	    case WIN:
		G.snd.playSnd(G.WIN_SND);
		waitFramesLeft=60;
		doPaint();
		break;
	    case LOOSE:
		G.snd.playSnd(G.LOOSE_SND);
		waitFramesLeft=60;
		doPaint();
		break;
	}
    }

    /**
     * Gives s to e-1 when e > s, since Math.random() is below 1, so getRand(0,100) yields 0 to 99;
     * equal bounds give s.
     */
    public static int getRand(int s,int e)
    {
	int range=e-s;
	return (int)(Math.random()*range)+s;
    }

    public static double getRand(double s,double e)
    {
	double range=e-s;
	return Math.random()*range+s;
    }
}
