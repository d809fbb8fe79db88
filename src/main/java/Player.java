/*
 * Moves the player's ship. Each update adds gravity, and thrust that depends on tilt, to the
 * velocity, moves the fractional position lx/ly, copies it into bounds and keeps the ship off the
 * left, top and right edges. Touching the crater band at the bottom, or colliding with a sprite,
 * sets G.dead. After that, update counts deadFrames down and calls G.frame.endGame, while paint
 * chooses the ship image by tilt and thrust and adds red rings while dead. Main's key listener
 * sets tilt and thrust.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Player extends Sprite
{
	protected static final byte UP    = 0;
	protected static final byte LEFT  = 1;
	protected static final byte RIGHT = 2;

	/**
	 * lx and ly keep the fractional position, and bounds holds the truncated ints; setBounds and
	 * setLocation write both so they stay in step.
	 */
	protected double lx = 0.0;
	protected double ly = 0.0;
	protected double velx = 0.0;
	protected double vely = -1.0;
	protected boolean thrust = false;
	protected byte tilt = UP;
	protected int deadFrames = 6;

	public Player()
	{
		bounds = new Rectangle(0, 0, 60, 60);
	}

	public Player(Rectangle r)
	{
		bounds = r;
	}

	public void update()
	{
		if (G.dead)
		{
			// Starting from 6, endGame runs on the seventh update after death (6, 5 … 0).
			// deadFrames then drops below zero, so endGame is called only once.
			if ( deadFrames == 0 )
				G.frame.endGame();
			deadFrames--;
			return;
		}
		// apply gravity and thrust
		vely += G.gravity;
		if (thrust)
		{
			if (tilt == UP)
				vely -= G.thrustVel;
			else if (tilt == LEFT)
			{
				// Tilted thrust splits the push, giving half upward and half sideways.
				vely -= G.thrustVel * 0.5;
				velx -= G.thrustVel * 0.5;
			}
			else if (tilt == RIGHT)
			{
				vely -= G.thrustVel * 0.5;
				velx += G.thrustVel * 0.5;
			}
		}
		lx += velx * G.fv;
		ly += vely * G.fv;
		bounds.x = (int) lx;
		bounds.y = (int) ly;
		if (bounds.x < 0)
		{
			lx = 0;
			bounds.x = 0;
			// Hitting the left wall stops the ship and gives it a small push back to the right;
			// the right wall mirrors this with -0.1.
			velx = 0.1;
		}
		if (bounds.y < 0)
		{
			ly = 0;
			bounds.y = 0;
			vely = 0.0;
		}
		if (bounds.x + bounds.width > G.screenW)
		{
			lx = G.screenW - bounds.width;
			bounds.x = (int) lx;
			velx = -0.1;
		}
		// The bottom G.craterH pixels of the design height are deadly.
		if (bounds.y + bounds.height > G.screenH - G.craterH)
		{
			G.snd.playSnd(G.EXPLODE_SND);
			G.dead = true;
		}
	}

	public void paint(Graphics g)
	{
		if (tilt == UP)
		{
			if (thrust)
				g.drawImage(G.iSHIP_F,
				G.X(bounds.x),
				G.Y(bounds.y),
				G.W(bounds.width),
				G.H(G.shipUFH),
				G.frame);
			else
				g.drawImage(G.iSHIP,
				G.X(bounds.x),
				G.Y(bounds.y),
				G.W(bounds.width),
				G.H(bounds.height),
				G.frame);
		}
		else if (tilt == LEFT)
		{
			if (thrust)
				g.drawImage(G.iSHIP_F_L,
				G.X(bounds.x),
				G.Y(bounds.y),
				G.W(G.shipTFW),
				G.H(G.shipTFH),
				G.frame);
			else
				g.drawImage(G.iSHIP_L,
				G.X(bounds.x),
				G.Y(bounds.y),
				G.W(G.shipTW),
				G.H(G.shipTH),
				G.frame);
		}
		else if (tilt == RIGHT)
		{
			if (thrust)
				g.drawImage(G.iSHIP_F_R,
				G.X(bounds.x - G.shipRFXoff),
				G.Y(bounds.y),
				G.W(G.shipTFW),
				G.H(G.shipTFH),
				G.frame);
			else
				g.drawImage(G.iSHIP_R,
				G.X(bounds.x - G.shipRXoff),
				G.Y(bounds.y),
				G.W(G.shipTW),
				G.H(G.shipTH),
				G.frame);
		}
		if (G.dead)
		{
			int x = G.X(bounds.x + bounds.width / 2);
			int y = G.Y(bounds.y + bounds.height / 2);
			g.setColor(Color.red);
			int fx = bounds.width / 6;
			int fy = bounds.height / 6;
			// The number of rings grows as deadFrames falls, from 1 at 6 to 7 at 0. Ring c has
			// radii (c+1)/6 of the ship's width and height.
			for (int c = 0; c < 7 - deadFrames; c++)
				g.drawOval(x - (c + 1) * fx,
				y - (c + 1) * fy,
				(c + 1) * fx * 2,
				(c + 1) * fy * 2);
		}
	}

	public void collisionWith(Sprite s)
	{
		G.snd.playSnd(G.EXPLODE_SND);
		G.dead = true;
		// deadFrames is reset so the countdown in update starts fresh after a collision.
		deadFrames = 6;
	}

	public void setBounds(int x, int y, int w, int h)
	{
		lx = x;
		ly = y;
		bounds.x = x;
		bounds.y = y;
		bounds.width  = w;
		bounds.height  = h;
	}

	public void setLocation(int x, int y)
	{
		lx = x;
		ly = y;
		bounds.x = x;
		bounds.y = y;
	}

	public void tiltLeft()
	{
		tilt = LEFT;
	}

	public void tiltRight()
	{
		tilt = RIGHT;
	}

	public void tiltUp()
	{
		tilt = UP;
	}

	public void thrust(boolean t)
	{
		// The sound plays only when thrust goes from off to on, so repeated key-press events while
		// the key is held do not restart it.
		if (t && !thrust)
			G.snd.playSnd(G.THRUST_SND);
		thrust = t;
	}
}
