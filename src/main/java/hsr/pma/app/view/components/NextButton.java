package hsr.pma.app.view.components;

import hsr.pma.app.view.graphics.ApplicationLayouter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.JButton;

/**
 * Quadratischer Weiter-Button. Die Groesse wird von aussen mit setBounds
 * gesetzt; der Pfeil nach rechts wird in diese Groesse eingepasst.
 */
public class NextButton extends JButton {

	private static final long serialVersionUID = 1L;

	public NextButton() {
		super();
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		super.paintComponent(g);

		// Pfeil mit einem Viertel Rand auf jeder Seite
		int size = Math.min(getWidth(), getHeight());
		int x0 = (getWidth() - size) / 2 + size / 4;
		int y0 = (getHeight() - size) / 2 + size / 4;
		int s = size / 2;
		Polygon arrow = new Polygon(new int[] { x0, x0 + s, x0 }, new int[] { y0, y0 + s / 2, y0 + s }, 3);
		g2.setColor(isEnabled() ? ApplicationLayouter.COLOR_TITLE : Color.LIGHT_GRAY);
		g2.fillPolygon(arrow);
	}
}
