import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ResizeTest extends GameTest
{
	/** A resized window scales the running game and re-centres the buttons; Ctrl+Shift+R puts 500x450 back. */
	@Test
	public void resizeScalesTheGame() throws Exception
	{
		newGame();
		G.frame.setSize(700, 600);
		waitFor(() -> G.fx == 700.0 / G.screenW && ((BufferedImage) G.buffer).getWidth() == 700);
		BufferedImage blank = (BufferedImage) G.frame.createImage(700, 600);
		int x = 5, y = 595;
		// the moon fills the bottom of the play field
		waitFor(() -> ((BufferedImage) G.buffer).getRGB(x, y) != blank.getRGB(x, y));
		assertEquals(700, G.frame.scoreB.getX() * 2 + G.frame.scoreB.getWidth(), 1);
		ctrlShift(KeyEvent.VK_R);
		assertEquals(new Dimension(500, 450), G.frame.getSize());
	}
}
