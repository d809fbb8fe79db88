import java.io.Serializable;

/**
  Treat this as a plain old java obiect, it's used by the highscore list
 */


public class HSob implements Serializable {
    public String name;
    public int score;
    public int level;
    public String note="";
    
    public HSob(String n,int sc,int w)
    {
        name=n;
        score=sc;
        level=w;
    }
    
    public HSob(String n,int sc,int w,String notes)
    {
        name=n;
        score=sc;
        level=w;
        note=notes;
    }
    
    
    /**
     * In this default entry, level stays 0 and note stays empty.
     */
    HSob()
    {
        name="Nobody";    
        score=10;
    }
    
    /**
     * Fields are joined with runs of dots for display.
     */
    public String toString()
    {
        return name+"........"+score+"........"+level+" "+note;
    }
   
}
