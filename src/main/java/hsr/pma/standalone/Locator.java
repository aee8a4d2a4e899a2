/*
 * Static registry that holds one graphics context, one frame, one controller and one image
 * provider. The overloaded provide methods set them, and getters read them from anywhere in the
 * program. Each getter returns null until its matching provide call has run, so initializeCommon
 * and the registration of the controller and frame must come first.
 */
package hsr.pma.standalone;

import hsr.pma.standalone.pd.Controller;
import hsr.pma.standalone.view.GraphicsContext;
import hsr.pma.standalone.view.ImageProvider;

import javax.swing.JFrame;

public class Locator
{
	private static GraphicsContext graphicsContext_;
	private static JFrame frame_;
	private static Controller controller_;
	private static ImageProvider imageProvider_;
	
	/**
	 * Only the graphics context and image provider are created here; the controller and frame are
	 * registered separately by the code that builds them.
	 */
	public static void initializeCommon()
	{
		provide(new GraphicsContext());
		provide(new ImageProvider());
	}
	
	public static ImageProvider getImageProvider()
	{
		return imageProvider_;
	}
	
	public static void provide(ImageProvider imageProvider)
	{
		imageProvider_ = imageProvider;
	}
	
	public static GraphicsContext getGraphicsContext()
	{
		return graphicsContext_;
	}
	
	public static void provide(GraphicsContext gc)
	{
		graphicsContext_ = gc;
	}
	
	public static Controller getController()
	{
		return controller_;
	}
	
	public static void provide(Controller controller)
	{
		controller_ = controller;
	}
	
	public static JFrame getFrame()
	{
		return frame_;
	}
	
	public static void provide(JFrame frame)
	{
		frame_ = frame;
	}
}
