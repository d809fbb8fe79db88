/*
 * A Target whose image is clipped to a band 100 units tall ending at starty. Each hit or miss is
 * counted in G.hits or G.miss.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public class Moletian extends Target
{
	public Moletian(int id)
	{
		super(id);
	}

	public void paint(Graphics g)
	{
		Graphics mg = g.create();
		mg.setClip(new Rectangle(G.X(bounds.x),
		G.Y(starty - 100),
		G.W(bounds.width),
		G.H(100)));
		mg.drawImage(G.iMOLETIAN,
		G.X(bounds.x),
		G.Y(bounds.y),
		G.W(bounds.width),
		G.H(bounds.height),
		G.frame);
		mg.dispose();
	}

	public void hit()
	{
		G.hits++;
	}

	public void miss()
	{
		G.miss++;
	}
}
