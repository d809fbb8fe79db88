/*
 * Draws a 500-point target image through a copied graphics context whose clip is a strip 100 units
 * tall ending at starty.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public class Bonus extends Target {
    
    public Bonus(int id) {
        super(id);
        points = 500;
    }
    
    public void paint(Graphics g) 
    {
        // Drawing on a copy keeps the clip from leaking into the caller's context.
        Graphics mg = g.create();
        //set clipping region
        mg.setClip(
            new Rectangle(
                G.X(bounds.x), G.Y(starty-100),
                G.W(bounds.width), G.H(100)
            )
        );
        mg.drawImage(
            G.iBONUS, G.X(bounds.x), G.Y(bounds.y),
            G.W(bounds.width), G.H(bounds.height), G.frame
        );
        mg.dispose();
    }
}
