/*
 * Keeps a fixed number of HSob entries sorted from highest score down and draws them as a table.
 * The constructor seeds every slot with placeholders through addScore, so no slot is null
 * afterward, which testScore and paint depend on. addScore inserts an entry by shifting lower ones
 * down and dropping the last. paint reads its rows from G.hlist, not this object, and shortens
 * each cell with fitString.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.Serializable;

/**
  The methods here allow easy access to a list of highscores
 */


public class HighScoreList implements Serializable {
     
    HSob[] scores;
    int NUM_SCORES;
    public long lastChange=0;    
    
    public HighScoreList(int num)
    {
        // Forces at least one slot, so NUM_SCORES-1 is always a valid index.
        if(num<1) num=1;
        
        NUM_SCORES = num;
        scores = new HSob[num];	
        for(int i=0;i<NUM_SCORES;i++){
            HSob t = new HSob();
            t.name="Nobody";
            // The scores 0, 10, 20 and so on each beat the current top entry, so each lands first;
            // for num 3 the list ends as 20, 10, 0.
            t.score=(i)*10;
            addScore(t);
        }
    } //end constructor

    //--------------------------------------------------------

    public int addScore(HSob sc)
    {        
        int x=0;
        if(sc==null)return 0;
         
        lastChange=System.currentTimeMillis();
        
        // Finds the first empty slot or the first lower score; the strict comparison places a tie
        // after the existing equal scores.
        for (x=0;x<NUM_SCORES;x++)
            if (scores[x]==null || sc.score>scores[x].score ) 
            	break;         
        
        	// score too low to make the list
        	if (x>=NUM_SCORES) return 0;
        
        	// Shifts from the bottom up so nothing is overwritten before it moves; the old last
        	// entry falls off.
        	for (int i=NUM_SCORES-2;i>=x;i--)
            	scores[i+1]=scores[i];

        	scores[x]=sc;
        	return(x+1); //return 1-based position in the list
        
        
    } 
    //end add score
    //---------------------------------------------
    public boolean testScore(int score)
    {
    	// Strictly greater, matching addScore: a score equal to the last entry would not make the
    	// list.
    	if(score> scores[NUM_SCORES-1].score)
        	return true;
    	return false;
    }
    //---------------------------------------------
    public HSob getScore(int num)
    {
    	if(num<NUM_SCORES)
        	return scores[num];
    	else 
        	return null;
    }
    //-----------------------------------------------------
    public int length()    {return NUM_SCORES;    }
    //----------------------------------------------------- 
    public void paint(Graphics g)
    {
        
        Dimension d = new Dimension( (int)(G.screenW*G.fx), (int)(G.screenH*G.fy) );
        
        g.setFont(new Font("Serif",Font.BOLD,24));
        FontMetrics fm = g.getFontMetrics();
       
        int c1x = 10;             
        int c2x = c1x+25; 
        // Columns sit at fractions of the scaled width; at 500 pixels they are at 150, 250 and
        // 300.
        int c3x = d.width/10*3;
        int c4x = d.width/2; 
        int c5x = d.width/2+d.width/10; 
        
        int red = 255;
        int blue = 55;
        int green = 255;
        Color clr = new Color(red,green,blue);
        g.setColor(clr);
        
        g.drawString("High Scores", (d.width-fm.stringWidth("High Scores"))/2, 50);
        g.setFont(new Font("DialogInput",Font.PLAIN,14));
        fm = g.getFontMetrics();
        
        int y = 100;
        g.drawString("Name", c2x, y);
        g.drawString("Score", c3x, y);
        g.drawString("Level", c4x, y);
        g.drawString("Quote", c5x, y);
        y+=(fm.getHeight()*2);        
        
        for(int c=0;c<G.hlist.length();c++)
        {
            HSob hs = G.hlist.getScore(c);
            
            clr = new Color(red,green,blue);
            g.setColor(clr);
        
            g.drawString(String.valueOf(c+1), c1x, y);
            g.drawString(fitString(hs.name,c3x-c2x,fm), c2x, y);
            g.drawString(fitString(String.valueOf(hs.score),c4x-c3x,fm), c3x, y);
            g.drawString(fitString(String.valueOf(hs.level),c5x-c4x,fm), c4x, y);
            g.drawString(fitString(hs.note,d.width-10-c5x,fm), c5x, y);
            
            y+=fm.getHeight();
            // Green falls by 25 per row, fading the rows from yellow toward red.
            green-=25;
            
        }
            
    }
    
    protected String fitString(String s, int width, FontMetrics fm)
    {
        
        // The first pass swaps the last three characters for the ellipsis. Each loop pass then
        // removes one more character net, stopping at four characters even if the text is still
        // too wide. For example, Christopher becomes Christop..., then Christo...
        if(fm.stringWidth(s)>width)
        {
            s = s.substring(0,s.length()-3) +"...";
            
            while(fm.stringWidth(s)>width && s.length()>4)
                s = s.substring(0,s.length()-4) +"...";
            
        }            
        
        return s;        
    }
        
}// end HighScore
