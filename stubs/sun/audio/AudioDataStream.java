// Stands in for the JDK 1.1 class sun.audio.AudioDataStream, which later JDKs dropped: reads an
// AudioData's samples once.
package sun.audio;

import java.io.ByteArrayInputStream;

public class AudioDataStream extends ByteArrayInputStream
{
	AudioData data;

	public AudioDataStream(AudioData data)
	{
		super(data.buffer);
		this.data = data;
	}
}
