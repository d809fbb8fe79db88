/*
 * A target that rises out of one of five craters and sinks back. The static slots array is shared
 * by all targets and marks which craters are taken. A hit or a full sink frees the crater, clears
 * the target's G.tars entry and calls the hit or miss hook.
 */
import java.awt.Rectangle;

public class Target extends Sprite
{
    static boolean slots[]=new boolean[5];
    int slot=-1;
    int id=0;
    int starty=0;
    boolean up=true;
    int points=100;
    public Target(int id)
    {
	super(new Rectangle(0,G.screenH-G.craterB,50,100));
	bounds.x=chooseSlot();
	starty=bounds.y;
	this.id=id;
    }

    public int chooseSlot()
    {
	// The random start is 0..5 and 5 is clamped to 4, so crater 4 is picked twice as often. The
	// scan then moves forward and wraps. If all craters are taken, it returns x -100 and slot
	// stays -1.
	int x=Runner.getRand(0,slots.length+1);

	if (x>=slots.length) x=slots.length-1;
	int c=0;
	for (c=0;c<slots.length;c++)
	{
	    if (!slots[x])
	    {
		slots[x]=true;
		slot=x;
		return G.craters[x];
	    } 
	    else
	    {
		x++;
		if (x>=slots.length) x=0;
	    }
	}
	return -100;
    }

    public void update()
    {
	if (up)
	{
	    bounds.y-=G.tarVel;
	    // The target rises until it is one height above its start, then turns around. Sinking past
	    // the start counts as a miss.
	    if (bounds.y<starty-bounds.height)
	    {
		bounds.y=starty-bounds.height;
		up=false;
	    }
	}
	else
	{
	    bounds.y+=G.tarVel;
	    if (bounds.y>starty)
	    {
		slots[slot]=false;
		G.tars[id]=null;
		miss();
	    }
	}
    }
    /**
     * Any collision, whatever the sprite, frees the crater and adds points.
     */
    public void collisionWith(Sprite s)
    {
	slots[slot]=false;
	G.score+=points;//inc score
	G.tars[id]=null;
	hit();
    }
    public void hit()
    {
	//hook for subclasses
    }
    public void miss()
    {
	//hook for subclasses
    }
}
