/*
 * Entry point. It prints a start message and can point all file lookups at a development
 * directory. It then registers shared services in Locator and builds the main frame on the Swing
 * event thread.
 */
package hsr.pma.standalone;

import hsr.pma.standalone.io.ApplicationIO;
import hsr.pma.standalone.io.StandaloneIO;
import hsr.pma.standalone.pd.Controller;
import hsr.pma.standalone.view.ImageProvider;
import hsr.pma.standalone.view.StandaloneFrame;

import javax.swing.SwingUtilities;

public class StandaloneMain
{
	public static final String VERSION = "1.0.1";
	
	private static String DEVELOPMENT_DIR = "test/standaloneRuntime/";
	
	public static void main(String[] args)
	{
		System.out.println("PMA-Standalone " + VERSION + " started");
		
		// Only the first argument is checked, and it must be exactly -dev.
		if (args.length > 0 && args[0].equals("-dev")) {
			setDevelopment();
		}
		
		Locator.initializeCommon();
		
		final Controller controller = new Controller();
		Locator.provide(controller);
		
		// The frame is built on the event thread, after the controller is registered, so
		// Locator.getController is already set when the frame is created.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new StandaloneFrame(controller);
			}
		});
	}
	
	/**
	 * main calls this before creating the providers and controller, so any later read of these
	 * prefixes sees the development directory.
	 */
	private static void setDevelopment()
	{
		ImageProvider.BASE_DIR = DEVELOPMENT_DIR;
		ApplicationIO.BASE_DIR = DEVELOPMENT_DIR;
		StandaloneIO.BASE_DIR = DEVELOPMENT_DIR;
	}
}
