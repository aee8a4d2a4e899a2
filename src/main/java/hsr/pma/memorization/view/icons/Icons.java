/*
 * Loads three shared Swing icons from image files found beside this class on the classpath, once
 * when the class initializes.
 */
package hsr.pma.memorization.view.icons;

import javax.swing.ImageIcon;

public class Icons
{
	public static ImageIcon INTERFERENCE = new ImageIcon(Icons.class.getResource("interference.jpg"));
	public static ImageIcon OK = new ImageIcon(Icons.class.getResource("ok.gif"));
	public static ImageIcon FAIL = new ImageIcon(Icons.class.getResource("fail.gif"));
}
