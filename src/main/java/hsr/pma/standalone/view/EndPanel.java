/*
 * Shows the end screen's single text label centred inside the screen's padding, with the header
 * image at the top and the footer image along the bottom edge. The label's font and position are
 * recomputed whenever setBounds receives a width above 100.
 */
package hsr.pma.standalone.view;

import hsr.pma.app.view.components.ALabel;
import hsr.pma.standalone.Locator;
import hsr.pma.standalone.model.EndScreen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class EndPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final EndScreen screen;
	
	private JLabel text;
	
	public EndPanel(EndScreen screen) {
		setBackground(Color.WHITE);
		setOpaque(true);
		this.screen = screen;
		setLayout(null);
		
		text = new ALabel(screen.getText().getText());
		add(text);	
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		if (width > 100) {
			mylayout();
		}
	}
	
	/**
	 * The plain font is set first so the preferred size used for centring matches it; a 200x30
	 * label in a 760x560 padded area at inset 20 lands at (300, 285).
	 */
	public void mylayout() {
		GraphicsContext gc = Locator.getGraphicsContext();
		text.setFont(gc.getFont(screen.getText().getFontSize()));

		Dimension size = getSize();
		Insets insets = screen.getPadding().getInsets();
		int width = size.width - insets.left - insets.right;
		int height = size.height - insets.top - insets.bottom;
		
		// text
		int twidth = text.getPreferredSize().width;
		int theight = text.getPreferredSize().height;
		int xOffset = insets.left + (width - twidth) / 2;
		int yOffset = insets.top + (height - theight) / 2;
		text.setBounds(xOffset, yOffset, twidth, theight);
	}
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
	
		String himgname = screen.getHeader().getImage();
		Image himage = Locator.getImageProvider().getScaledImage(himgname);
		g.drawImage(himage, 0, 0, himage.getWidth(null), himage.getHeight(null), null);
				
		String fimgname = screen.getFooter().getImage();
		Image fimage = Locator.getImageProvider().getScaledImage(fimgname);
		int yoffset = (this.getSize().height - fimage.getHeight(null));
		g.drawImage(fimage, 0, yoffset, fimage.getWidth(null), fimage.getHeight(null), null);
	}
}
