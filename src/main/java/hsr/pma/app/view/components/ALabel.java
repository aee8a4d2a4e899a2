/*
 * A JLabel that turns on shape and text antialiasing on its Graphics2D before Swing paints it, so
 * the label text draws smoothed.
 */
package hsr.pma.app.view.components;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

/**
 * Label, der seinen Text geglaettet (antialiased) zeichnet.
 */
public class ALabel extends JLabel {

	private static final long serialVersionUID = 1L;

	public ALabel(String text) {
		super(text);
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		// Both hints are set before super.paintComponent, because the label text is drawn with the
		// hints the Graphics holds at that point.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		super.paintComponent(g);
	}
}
