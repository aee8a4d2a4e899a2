/*
 * Derives every size the layouts use from the panel's current size. A grid unit is one tenth of
 * the square root of the panel's area; buttons, icons, fonts and gaps are fractions of that unit,
 * and borders are fractions of the width and height. Nothing is cached, so each call reflects the
 * latest panel size.
 */
package hsr.pma.app.view.graphics;

import hsr.pma.app.view.feedback.FeedbackFactory;
import hsr.pma.app.view.feedback.IFeedback;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class GraphicsContext {
	private static final double GRID = 0.1;
	private static final double BORDER_WIDTH = 0.112094;
	private static final double BORDER_HEIGHT = 0.114286;
	
	private static final double SCALE_NEXT_BUTTON = 1;
	private static final double SCALE_FEEDBACK_ICON = 0.8;
	private static final double SCALE_FONT_SIZE_100 = 0.375;

	private static final double SCALE_TITLE_TEXT_Y_GAP = 0.25;
	
	private static final double SCALE_ANSWER_BUTTON_X_GAP = 0.6;
	private static final double SCALE_ANSWER_BUTTON_LABEL_Y_GAP = 0.1;

	public static final String FONT_FAMILY = "Tahoma";

	protected final JPanel panel;
	protected IFeedback feedback;
	

	public GraphicsContext(JPanel panel) {
		this.panel = panel;
		this.feedback = createFeedback(); 
	}
	
	/**
	 * Overridable source of the feedback images; it runs inside the constructor, before any
	 * subclass fields are initialised.
	 */
	protected IFeedback createFeedback() {
		return FeedbackFactory.getFeedback();
	}
	

	public Dimension getSize() {
		return panel.getSize();
	}
	
	public Insets getBorder() {
		Dimension d = panel.getSize();
		
		int top = (int) (d.height * BORDER_HEIGHT);
		int left = (int) (d.width * BORDER_WIDTH);
		
		// Top equals bottom and left equals right; an 800x600 panel gives a top of 68 and a left
		// of 89 after truncation.
		return new Insets(top, left, top, left);
	}

	
	public double getGrid() {
		Dimension d = getSize();

		// For 800x600 the grid is sqrt(480000) * 0.1, about 69.28; a zero-sized panel gives 0 for
		// every derived size.
		return Math.sqrt(d.width * d.height) * GRID;
	}

	public int getButtonSize() {
		return (int) (getGrid() * SCALE_NEXT_BUTTON);
	}

	public int getFeedbackImageSize() {
		return (int) (getGrid() * SCALE_FEEDBACK_ICON);
	}
	
	protected int getFontSize100() {
		return (int) (getGrid() * SCALE_FONT_SIZE_100);
	}
	
	
	public Font getFont(int fontSize) {
		// The percentage is divided in double arithmetic so that 130 maps to 1.3; with the 800x600
		// base of 25 (69.28 * 0.375, truncated) this gives 32.
		int size = (int) ((double) fontSize/100 * getFontSize100());
		return new Font(FONT_FAMILY, Font.PLAIN, size);
	}
	public Font getFontBold(int fontSize) {
		int size = (int) ((double) fontSize/100 * getFontSize100());
		return new Font(FONT_FAMILY, Font.BOLD, size);
	}

	public BufferedImage getFeedbackOkImage() {
		return feedback.getOkImage(getFeedbackImageSize());
	}
	public BufferedImage getFeedbackFailImage() {
		return feedback.getFailImage(getFeedbackImageSize());
	}

	
	public int getAnswerButtonXGap() {
		return (int) (getGrid() * SCALE_ANSWER_BUTTON_X_GAP);
	}
	
	public int getAnswerButtonLabelYGap() {
		return (int) (getGrid() * SCALE_ANSWER_BUTTON_LABEL_Y_GAP);
	}
	

	public int getTitleTextYGap() {
		return (int) (getGrid() * SCALE_TITLE_TEXT_Y_GAP);
	}
}
