// Stands in for the JDK 1.1 class sun.audio.AudioData, which later JDKs dropped: a whole sound,
// its format and its samples, as AudioStream.getData reads it.
package sun.audio;

import javax.sound.sampled.AudioFormat;

public class AudioData
{
	AudioFormat format;
	byte[] buffer;

	AudioData(AudioFormat format, byte[] buffer)
	{
		this.format = format;
		this.buffer = buffer;
	}
}
