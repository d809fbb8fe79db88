/*
 * Keeps a fixed table of sounds indexed by id and plays, loops or stops them, ignoring ids past
 * the table or never loaded. loadSound picks one of two implementations, chosen once per process
 * from the java.version string. One runs on sun.audio streams and the other on Applet audio clips.
 * Each sound object keeps its own playback state, so in the stream implementation starting a sound
 * stops only that sound's previous stream.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import sun.audio.AudioData;
import sun.audio.AudioDataStream;
import sun.audio.AudioPlayer;
import sun.audio.AudioStream;
import sun.audio.ContinuousAudioDataStream;

//One Sound Player to handle both 1.1 and 1.2;
public class SoundPlayer
{
    MySnd snds[];
    AudioData sound = null;
    InputStream nowPlaying=null;

    /**
     * True whenever the version string contains 1.1 anywhere in it.
     */
    static boolean use_1_1=(System.getProperty("java.version").indexOf("1.1")!=-1);

    public SoundPlayer(int snds)
    {
	this.snds=new MySnd[snds];

    }
    public boolean loadSound(String path,int id)
    {
	File f=new File(path);
	// A missing file or an id past the table returns false and leaves any earlier sound in that
	// slot in place.
	if (f==null || !f.exists() || id>=snds.length) return false;
	snds[id]=(use_1_1? new MySnd_1_1(path):new MySnd_1_2(path));
	return true;
    }
    public void playSnd(int id)
    {
	if (id<snds.length && snds[id]!=null)
	    snds[id].play();
    }
    public void loopSnd(int id)
    {
	if (id<snds.length && snds[id]!=null)
	    snds[id].loop();
    }
    public void stopSnd(int id)
    {
	if (id<snds.length && snds[id]!=null)
	    snds[id].stop();
    }

    public class MySnd
    {
	String path;
	public MySnd(String path)
	{
	    this.path=path;
	}
	/**
	 * These base versions do nothing, so a bare MySnd stays silent.
	 */
	public boolean exists(){return false;}
	public void play(){}
	public void stop(){}
	public void loop(){}
    }

    public class MySnd_1_1 extends MySnd
    {
	File f;
	AudioData snd=null;
	InputStream pin=null;
	public MySnd_1_1(String path)
	{
	    super(path);
	    f=new File(path);
	}
	public boolean exists()
	{
	    return f.exists();
	}
	public void play()
	{
	    // The previous stream is stopped first. The file is decoded only on the first successful
	    // call and then kept; after a read error snd stays null, so each later call tries again.
	    stop();
	    if (snd==null)
		try
		{
		    FileInputStream afis=new FileInputStream(f);
		    AudioStream as=new AudioStream(afis);
		    if (f!=null)
			snd=as.getData();
		    afis.close();
		}
		catch (IOException e)
		{
		    System.err.println("\""+e+"\" error while loading snd:"+path);
		}

	    if (snd!=null)
	    {
		AudioDataStream ads=new AudioDataStream(snd);
		AudioPlayer.player.start(ads);
		pin=ads;
	    }
	}
	public void stop()
	{
	    if (pin!=null)
	    {
		AudioPlayer.player.stop(pin);
		pin=null;
	    }
	}
	public void loop()
	{
	    stop();
	    if (snd==null)
		try
		{
		    FileInputStream afis=new FileInputStream(f);
		    AudioStream as=new AudioStream(afis);
		    if (f!=null)
			snd=as.getData();
		    afis.close();
		}
		catch (IOException e)
		{
		    System.err.println("\""+e+"\" error while loading snd:"+path);
		}

	    if (snd!=null)
	    {
		// A continuous stream repeats the data until stop is called on the stream kept in pin.
		ContinuousAudioDataStream cads=new ContinuousAudioDataStream(snd);
		AudioPlayer.player.start(cads);
		pin=cads;
	    }
	}
    }

    public class MySnd_1_2 extends MySnd
    {
	AudioClip clip;
	public MySnd_1_2(String path)
	{
	    super(path);

	    try
	    {
		// The path is resolved against the working directory as a file URL, so relative paths
		// point inside it; if the URL is malformed, clip stays null.
		clip=Applet.newAudioClip(new URL(new URL("file://"+System.getProperty("user.dir")+"/"),path));
	    } catch (MalformedURLException mue)
	    {
		System.out.println("\""+mue+"\" error while loading 1.2 snd:"+path+" URL="+"file://"+System.getProperty("user.dir")+"/"+path);
	    }
	}
	public boolean exists()
	{
	    File f=new File(path);
	    return f.exists();
	}
	public void play()
	{
	    clip.play();
	}
	public void stop()
	{
	    clip.stop();
	}
	public void loop()
	{
	    clip.loop();
	}
    }

}
