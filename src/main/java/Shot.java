/*
 * A 3 by 15 projectile that starts just below the ship, moves by G.shotVel on each update and
 * clears its own G.shots slot once it leaves the screen vertically.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public class Shot extends Sprite
{
    double lx=0,ly=0;
    double vely=G.shotVel;
    int id;
    public Shot(int id)
    {
	super(new Rectangle(0,0,3,15));
	this.id=id;
	G.snd.playSnd(G.SHOT_SND);
	Rectangle r=G.ship.getBounds();

	// Centres the 3-pixel shot on the ship; a 21-wide ship gives an offset of 9.
	lx=r.x+(r.width-3)/2;
	ly=r.y+r.height;
	bounds.x=(int)lx;
	bounds.y=(int)ly;
    }
    public void update()
    {
	ly+=G.shotVel;
	bounds.y=(int)ly;
	if (bounds.y<0)
	    G.shots[id]=null;
	if (bounds.y>G.screenH)
	    G.shots[id]=null;
    }
    public void paint(Graphics g)
    {
	g.drawImage(G.iSHOT,G.X(bounds.x),G.Y(bounds.y),G.W(bounds.width),G.H(bounds.height),G.frame);
    }
    public void collisionWith(Sprite s)
    {
	G.snd.playSnd(G.ZAP_SND);
    }
    public void setBounds(int x,int y,int w,int h)
    {
	lx=x;ly=y;bounds.x=x;bounds.y=y;bounds.width=w;bounds.height=h;
    }

    public void setLocation(int x,int y)
    {
	lx=x;ly=y;bounds.x=x;bounds.y=y;
    }

}
