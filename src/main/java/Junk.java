/*
 * A 32-unit debris sprite starts near the top at the left or right edge and drifts each update
 * along fractional positions lx and ly. It clears its own G.junks slot when it leaves the play
 * area or is hit; a hit by a shot adds 200 points.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public class Junk extends Sprite {
    
    
    int id=0;
    double velx;
    double vely;
    double lx=0;
    double ly=0;
    boolean typeOne=true;
    
    public Junk(int id) 
    {
        super(new Rectangle(0,0,32,32));
        this.id=id;
        bounds.x = 5;
        lx = bounds.x;
        double v = Runner.getRand(0.5,2.5);
        bounds.y = 20;
        ly = bounds.y;
        double m = Runner.getRand(0.6,1.9);
        
        // Splits speed v by factor m, so a larger m makes the path steeper; v 2 and m 1 give 2 per
        // update on each axis.
        velx = v/m;
        vely = v*m;
        
        if(Math.random()>0.5)
        {
            bounds.x = G.screenW-bounds.width-5;
            lx = bounds.x;
            velx = -velx; 
        }
        
        if(Math.random()>0.5) typeOne=false;
    
    }

    
    
    public void update()
    {
       lx+=velx;
       ly+=vely;
       
       bounds.x=(int)lx;
       bounds.y=(int)ly;
       
       if(bounds.x<0) off();
       if(bounds.y<0) off();
       if(bounds.x+bounds.width>G.screenW) off();
       // The bottom limit stops craterH above the bottom of the screen.
       if(bounds.y+bounds.height>G.screenH-G.craterH) off();     
        
    }
    public void paint(Graphics g)
    {
        Graphics mg = g.create();
        
        if(typeOne)
            mg.drawImage(
                G.iJUNK1, G.X(bounds.x), G.Y(bounds.y),
                G.W(bounds.width), G.H(bounds.height), G.frame
            );
        else
            mg.drawImage(
                G.iJUNK2, G.X(bounds.x), G.Y(bounds.y),
                G.W(bounds.width), G.H(bounds.height), G.frame
            );
        mg.dispose();
    }
    
    public void collisionWith(Sprite s)
    {
        if(s instanceof Shot)
        {
            G.score+=200;
        }        
        G.junks[id]=null;
        
    }
    
    public void off()
    {
        G.junks[id]=null;
    }
    
  
}
