/*
 * Derives font and widget sizes from the frame's content area, so the views scale with the window.
 * All sizes go through a grid equal to 10 percent of the square root of content width times
 * height.
 */
package hsr.pma.standalone.view;

import hsr.pma.standalone.Locator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JFrame;

public class GraphicsContext {
	
	public static final Color COLOR_TITLE = new Color(0, 78, 152);
	private static final String FONT_FAMILY = "Tahoma";
	
	// this scaling factors are relative to 'grid'. Grid = 10% of frame
	private static double GRID = 0.1;
	private static double SCALE_NEXT_BUTTON = 1.0;
	private static double SCALE_BUTTON = 0.7;
	private static double SCALE_FONT_SIZE_100 = 0.375;
	private static double SCALE_UNIT = 0.5;
	private static double SCALE_TITLE_TEXT_Y_GAP = 0.25;
	
    public Font getFont(int fontSize) {
    	int size = getFontSizeInPixel(fontSize);
        return new Font(FONT_FAMILY, Font.PLAIN, size);
    }
    
    public Font getFontBold(int fontSize) {
    	int size = getFontSizeInPixel(fontSize);
        return new Font(FONT_FAMILY, Font.BOLD, size);
    }

	/**
	 * fontSize is a percentage of the base size; an 800x600 content area gives a grid of about
	 * 69.3, so size 100 yields 25 pixels, unit 34 and button height 48.
	 */
	private int getFontSizeInPixel(int fontSize) {
		return (int) ((fontSize / 100.0) * getGrid() * SCALE_FONT_SIZE_100);
	}

	public int getUnit() {
		return (int) (getGrid() * SCALE_UNIT);
    }
	
	public int getTitleTextYGap() {
		return (int) (getGrid() * SCALE_TITLE_TEXT_Y_GAP);
    }

	public int getButtonHeight() {
		return (int) (getGrid() * SCALE_BUTTON);
    }

	public int getNextButtonHeight() {
		return (int) (getGrid() * SCALE_NEXT_BUTTON);
    }

	private double getGrid() {
		return Math.sqrt(getWidth() * getHeight()) * GRID;
    }
	
    /**
     * Frame insets are subtracted so only the content area counts.
     */
    public int getWidth() {
    	JFrame frame = getFrame();
		// Without a frame both dimensions fall back to 200, giving a grid of 20.
		if (frame == null) {
			System.err.println("[GraphicsContext] frame is null");
			return 200;
		}
        Dimension size = frame.getSize();
        Insets insets = frame.getInsets();
        return size.width - insets.left - insets.right;
    }
    
    public int getHeight() {
    	JFrame frame = getFrame();
		if (frame == null) {
			System.err.println("[GraphicsContext] frame is null");
			return 200;
		}
        Dimension size = frame.getSize();
        Insets insets = frame.getInsets();
        return size.height - insets.top - insets.bottom;
    }

	private JFrame getFrame() {
		return Locator.getFrame();
	}

}
