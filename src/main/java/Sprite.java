/*
 * Base game object: a bounds rectangle, active and visible flags, and update, paint and
 * collisionWith hooks that do nothing until subclasses override them.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public class Sprite
{
    protected Rectangle bounds;
    protected boolean active=false;
    protected boolean visible=false;
    public Sprite()
    {
	bounds=new Rectangle(0,0,50,50);
    }
    /**
     * Keeps the given rectangle itself, not a copy.
     */
    public Sprite(Rectangle r)
    {
	bounds=r;
    }
    public void update()
    {
    }
    public void paint(Graphics g)
    {
    }
    public void collisionWith(Sprite s)
    {
    }
    /**
     * Returns a copy, so callers cannot move the sprite through the result.
     */
    public Rectangle getBounds()
    {
	return new Rectangle(bounds);
    }

    public void setBounds(int x,int y,int w,int h)
    {
	bounds.x=x;bounds.y=y;bounds.width=w;bounds.height=h;
    }

    public void setLocation(int x,int y)
    {
	bounds.x=x;bounds.y=y;
    }
    public boolean isActive(){return active;}
    public void setActive(boolean b){active=b;}
    public boolean isVisible(){return visible;}
    public void setVisible(boolean b){visible=b;}
}
