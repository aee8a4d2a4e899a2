/*
 * Places Swing components with absolute bounds derived from a GraphicsContext, so all sizes follow
 * the panel's current dimensions. Titles go at the top border, text at a caller-given y offset,
 * the next button in the bottom-right corner and a progress bar centered vertically. Title and
 * text methods return their height so callers can stack components below them, as
 * layoutTitleTextNextButton does.
 */
package hsr.pma.app.view.graphics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ApplicationLayouter {
	public static final Color COLOR_BACKGROUND = Color.WHITE;
	public static final Color COLOR_TEXT = Color.BLACK;
	public static final Color COLOR_TITLE = new Color(0, 78, 152);
	
	public static final Color COLOR_RED = new Color(0xe2, 0x0b, 0x0b);
	public static final Color COLOR_GREEN = new Color(0x1f, 0x85, 0x27);

	/**
	 * Font sizes are percentages of the GraphicsContext base font: 100 gives the base size and 130
	 * gives 1.3 times it.
	 */
	public static final int FONT_SIZE_TITLE = 130;
	public static final int FONT_SIZE_TEXT = 100;
	
	protected final JPanel panel;
	protected GraphicsContext gc;
	
	
	public ApplicationLayouter(JPanel panel) {
		this.panel = panel;
		this.gc = createGraphicsContext(panel);
	}

	/**
	 * Overridable hook, called from the constructor, that supplies a different GraphicsContext.
	 */
	protected GraphicsContext createGraphicsContext(JPanel panel) {
		return new GraphicsContext(panel);
	}
	
	
	public GraphicsContext getGraphicsContext() {
		return gc;
	}

	public void layoutNextButton(JButton but) {
		Dimension d = gc.getSize();
		Insets b = gc.getBorder();
		int bs = gc.getButtonSize();
		
		// With an 800x600 panel the border is 89 by 68 and the button is 69, so the button lands
		// at (642, 463). The left inset serves as the right margin, which GraphicsContext makes
		// equal to it.
		but.setBounds(d.width - b.left - bs, d.height - b.bottom - bs, bs, bs);
	}

	public int layoutTitle(JComponent cmp) {
		return layoutTitle(cmp, FONT_SIZE_TITLE);
	}

	public int layoutTitle(JComponent cmp, int fontSize) {
		cmp.setFont(gc.getFontBold(fontSize));
		cmp.setForeground(COLOR_TITLE);
		
		Insets b = gc.getBorder();
		Dimension d = gc.getSize();
		
		// The width is set before the preferred size is read, so a component whose preferred
		// height depends on its width computes that height for the final width.
		cmp.setSize(new Dimension(d.width - b.left - b.right, 0));
		
		int height = cmp.getPreferredSize().height;
		cmp.setBounds(b.left, b.top, d.width - b.left - b.right, height);
		
		return height;
	}
	
	public int layoutText(JComponent cmp, int yOffset) {
		return layoutText(cmp, yOffset, FONT_SIZE_TEXT);
	}
	
	/* Returns the component height */
	public int layoutText(JComponent cmp, int yOffset, int fontSize) {
		cmp.setFont(gc.getFont(fontSize));
		
		Insets b = gc.getBorder();
		Dimension d = gc.getSize();
		
		cmp.setSize(new Dimension(d.width - b.left - b.right, 0));
		
		int height = cmp.getPreferredSize().height;
		cmp.setBounds(b.left, yOffset, d.width - b.left - b.right, height);

		return height;
	}
	public void layoutTitleTextNextButton(JComponent title, JComponent text, JButton nextButton, int fontSizeTitle, int fontSizeText) {
		int titleHeight = layoutTitle(title, fontSizeTitle);
		int ygap = gc.getTitleTextYGap();
		
		int yOffset = gc.getBorder().top + titleHeight + ygap;
		layoutText(text, yOffset, fontSizeText);
		
		layoutNextButton(nextButton);
	}
	
	public void layoutTitleTextNextButton(JComponent title, JComponent text, JButton nextButton) {
		layoutTitleTextNextButton(title, text, nextButton, FONT_SIZE_TITLE, FONT_SIZE_TEXT);
	}
	
	public void layoutProgressBar(JProgressBar bar) {
		bar.setFont(gc.getFontBold(FONT_SIZE_TITLE));
		
		int bwidth = gc.getSize().width - gc.getBorder().left - gc.getBorder().right;
		int bheight = gc.getButtonSize();

		int x = gc.getBorder().left;
		int y = (gc.getSize().height - bheight) /2;
		
		bar.setBounds (x, y, bwidth, bheight);
	}
}
