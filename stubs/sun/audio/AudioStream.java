// Stands in for the JDK 1.1 class sun.audio.AudioStream, which later JDKs dropped: reads a sound
// file (Sun .au, or any other that javax.sound.sampled reads) from a stream.
package sun.audio;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioStream
{
	AudioInputStream in;

	public AudioStream(InputStream in) throws IOException
	{
		try
		{
			this.in = AudioSystem.getAudioInputStream(new BufferedInputStream(in));
		}
		catch (UnsupportedAudioFileException e)
		{
			throw new IOException(e);
		}
	}

	public AudioData getData() throws IOException
	{
		return new AudioData(in.getFormat(), in.readAllBytes());
	}
}
