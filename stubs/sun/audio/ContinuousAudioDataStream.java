// Stands in for the JDK 1.1 class sun.audio.ContinuousAudioDataStream, which later JDKs dropped:
// reads an AudioData's samples over and over, starting again at their end, until stopped.
package sun.audio;

public class ContinuousAudioDataStream extends AudioDataStream
{
	public ContinuousAudioDataStream(AudioData data)
	{
		super(data);
	}

	public synchronized int read(byte[] b, int off, int len)
	{
		int n = super.read(b, off, len);
		if (n < 0 && count > 0)
		{
			reset();
			n = super.read(b, off, len);
		}
		return n;
	}
}
