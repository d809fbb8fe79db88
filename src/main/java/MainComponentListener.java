/*
 * Calls Main.doResize on every resize, so the buttons, G.fx, G.fy and the buffer follow the frame.
 */
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class MainComponentListener extends ComponentAdapter
{
	private final Main main;
	
	MainComponentListener(Main main)
	{
		this.main = main;
	}
	
	public void componentResized(ComponentEvent ce)
	{
		main.doResize();
	}
}
