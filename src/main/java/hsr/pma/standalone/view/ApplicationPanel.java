/*
 * Hosts the test application's view. A white null-layout panel places an inner BorderLayout panel,
 * which the application fills, inset by the screen's padding. Header and footer images are drawn
 * by a transparent panel placed on the frame's glass pane, so they paint above the application's
 * content. Layout runs from setBounds once the panel is wider than 100 pixels.
 */
package hsr.pma.standalone.view;

import hsr.pma.standalone.Locator;
import hsr.pma.standalone.model.ApplicationScreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class ApplicationPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	public static boolean DEBUG = false; 

	private final ApplicationScreen screen;
	private JPanel contentPanel;
	
	/**
	 * Constructing this panel also puts an ImagePanel on the frame's glass pane, switched to
	 * BorderLayout so the image panel fills it; Locator must already hold the frame.
	 */
	public ApplicationPanel(ApplicationScreen screen) {
		setBackground(Color.WHITE);
		setOpaque(true);
		this.screen = screen;
		setLayout(null);
		
		contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout());
		add(contentPanel);
		if (DEBUG) {
			contentPanel.setBorder(new LineBorder(Color.RED));
		}
		
		ImagePanel imagePanel = new ImagePanel();
        JFrame frame = Locator.getFrame();
        JPanel glass = (JPanel)frame.getGlassPane();
        glass.setLayout(new BorderLayout());
        glass.add(imagePanel, BorderLayout.CENTER);
	}

	public JPanel getContentPanel() {
		return contentPanel;
	}
	
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		if (width > 100) {
			mylayout();
		}
	}
	/**
	 * The content panel gets the size left after padding; an 800x600 panel with 20-pixel insets on
	 * every side yields a 760x560 content panel at (20, 20).
	 */
	private void mylayout() {
		Dimension size = getSize();
		Insets insets = screen.getPadding().getInsets();
		int width = size.width - insets.left - insets.right;
		int height = size.height - insets.top - insets.bottom;
		contentPanel.setBounds(insets.left, insets.top, width, height);
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		super.paintComponent(g);
		
		paintDebugBorder(g);
	}

	private void paintDebugBorder(Graphics g) {
		if (! DEBUG) {
			return;
		}
		Dimension size = getSize();
		Insets insets = screen.getPadding().getInsets();
		int width = size.width - insets.left - insets.right;
		int height = size.height - insets.top - insets.bottom;
		g.setColor(Color.ORANGE);
		g.drawRect(insets.left, insets.top, width, height);
	}

	/**
	 * Transparent overlay that draws the header, scaled to frame width, at the top left and the
	 * footer against its bottom edge.
	 */
	class ImagePanel extends JPanel {
		private static final long serialVersionUID = 1L;

		public ImagePanel() {
			setOpaque(false);
		}

		@Override
		public void paintComponent(Graphics g) {
			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			super.paintComponent(g);

			String himgname = screen.getHeader().getImage();
			Image himage = Locator.getImageProvider().getScaledImage(himgname);
			g.drawImage(himage, 0, 0, himage.getWidth(null), himage.getHeight(null), null);
					
			String fimgname = screen.getFooter().getImage();
			Image fimage = Locator.getImageProvider().getScaledImage(fimgname);
			// The footer's top is the overlay height minus the scaled footer height, so its bottom
			// edge meets the overlay's bottom.
			int yoffset = (this.getSize().height - fimage.getHeight(null));
			g.drawImage(fimage, 0, yoffset, fimage.getWidth(null), fimage.getHeight(null), null);
		}
	}

}
