// Stands in for the JDK 1.1 class sun.audio.AudioPlayer, which later JDKs dropped: plays each
// started AudioDataStream on the sound output through javax.sound.sampled, in a thread of its
// own, until the stream ends or is stopped.
package sun.audio;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

public class AudioPlayer
{
	public static final AudioPlayer player = new AudioPlayer();

	Set<InputStream> playing = Collections.synchronizedSet(new HashSet<InputStream>());

	public void start(InputStream in)
	{
		playing.add(in);
		new Thread(() -> play((AudioDataStream) in)).start();
	}

	public void stop(InputStream in)
	{
		playing.remove(in);
	}

	void play(AudioDataStream in)
	{
		try (SourceDataLine line = AudioSystem.getSourceDataLine(in.data.format))
		{
			line.open(in.data.format);
			line.start();
			byte[] b = new byte[4096];
			int n;
			while (playing.contains(in) && (n = in.read(b, 0, b.length)) > 0)
				line.write(b, 0, n);
			if (playing.remove(in))
				line.drain();
		}
		catch (Exception e)
		{
			playing.remove(in);
		}
	}
}
