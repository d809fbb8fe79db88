/*
 * Holds the game's shared static state: sound indices, images, logical screen sizes, tuning
 * values, the live sprite arrays, score and level. The X, Y, W and H helpers turn logical
 * coordinates into pixels by multiplying by fx or fy, and Y also adds insets. Every paint method
 * shown here passes its bounds through these helpers before drawing.
 */
import java.awt.Image;

/**
  This class just holds all the globals varibles that are needed in
  all the other classes
 */



public class G {
    
    
    //sound globals
    public static final int THRUST_SND = 0;
    public static final int SHOT_SND = 1;
    public static final int ZAP_SND = 2;
    public static final int EXPLODE_SND = 3;
    public static final int START_SND = 4;
    public static final int LOOSE_SND = 5;
    public static final int WIN_SND = 6;
    public static final int ACT_SND = 7;
    public static final int ERROR_SND = 8;
    /**
     * Counts the sound indices 0 to 8 above, so an array sized by it holds one slot per sound.
     */
    public static final int numSnds = 9;
    
    /**
     * Stays null until it is assigned elsewhere.
     */
    public static SoundPlayer snd = null;
    
    //images
    public static Image ICON;
    public static Image iSHIP;
    public static Image iSHIP_R;
    public static Image iSHIP_L;
    public static Image iSHIP_F;
    public static Image iSHIP_F_L;
    public static Image iSHIP_F_R;
    public static Image iMOLETIAN;
    public static Image iBONUS;
    public static Image iSHOT;
    public static Image iJUNK1;
    public static Image iJUNK2;
    public static Image iZAP;
    public static Image iMOON;
    public static Image iSCROLL_BG;
    public static Image iOVERLAY_BG;
    public static Image iLEVEL_WARP;
    public static Image iWIN_BG;
    public static Image iLOOSE_BG;
    public static Image iSCORE_BG;
    public static Image iINTRO_BG;
    
    public static int screenW = 500;
    public static int screenH = 450;
    
    public static int scrollW = 600;
    public static int scrollH = 500;
    public static int warpH = 1000;
    
    public static int fireW = 15;
    public static int fireH = 30;
    public static int craterH = 50;
    public static int craterB = 10;
    public static int[] craters = {25,120,220,320,430};
    
    public static int shipUFH=70;
    public static int shipTW = 70;
    public static int shipTH = 70;
    public static int shipTFW = 70;
    public static int shipTFH = 70;
    public static int shipRXoff = 10;
    public static int shipRFXoff = 10;
    
    public static Image buffer=null;
    
    public static Main frame;
    public static boolean winNotFront;
    
    public static HighScoreList hlist = null;
    
       
    //scaling constants and auto adjusting
    public static int insets=0;
    
    public static int maxLevel=10;
    
    public static double gravInc=0.005;
    public static double thrustInc = 0.02;
    public static double shotInc = 0.1;
    public static double shotVel = 10;
    public static double initShot = 10;
    
    public static double initGrav = 0.01;
    public static double initThrust = 0.1;
    
    public static double initTar = 1.0;
    public static double tarVel = 1.0;
    public static double tarInc = 0.25;
    
    public static Player ship=null;
    /**
     * These array lengths cap how many targets, shots and junk pieces can exist at once; Junk uses
     * its id as the index into junks, so with one slot only id 0 fits.
     */
    public static Target tars[]=new Target[2];
    public static Shot shots[]=new Shot[5];  
    public static Junk junks[]=new Junk[1];
    
    public static int score=0;
    public static int hits=0;
    public static int miss=0;
    public static boolean fire=false;
    public static int cool=0;
    public static boolean dead=false;
    public static int coolFrames=40;
    
    public static int level=1;
    public static double gravity=0.01;
    public static double thrustVel=1;
    /**
     * Scale factors from logical units to pixels; at 1 they match, and with fx 1.5, X(100) gives
     * 150.
     */
    public static double fx=1;
    public static double fy=1;
    public static double fv=20;
    
         
    /**
     * Scales, then truncates toward zero, so X(10.9) with fx 1 gives 10.
     */
    public static int X(double x)
    {
        return (int) (x*fx);
    }
    
    public static int W(double w)
    {
        return (int) (w*fx);
    }
    
    /**
     * Only Y adds insets, because it is a position; H is a size and must not be shifted. With fy 2
     * and insets 20, Y(100) gives 220.
     */
    public static int Y(double y)
    {
        return ((int)(y*fy))+insets;
    }
    
    public static int H(double h)
    {
        return (int) (h*fy);
    }
    
    /**
     * For whole numbers, the int overloads give the same results as the double ones.
     */
    public static int X(int x)
    {
        return (int) (x*fx);
    }
    
    public static int W(int w)
    {
        return (int) (w*fx);
    }
    
    public static int Y(int y)
    {
        return ((int)(y*fy))+insets;
    }
    
    public static int H(int h)
    {
        return (int) (h*fy);
    }
 
    
}
