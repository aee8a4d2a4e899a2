package hsr.pma.app.view.components;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JTextArea;

/**
 * Nicht editierbarer Textblock, der an Wortgrenzen umbricht und seinen Text
 * geglaettet (antialiased) zeichnet. Die Hoehe ergibt sich aus der gesetzten
 * Breite (getPreferredSize nach setSize).
 */
public class ATextArea extends JTextArea {

	private static final long serialVersionUID = 1L;

	public ATextArea(String text) {
		super(text);
		setLineWrap(true);
		setWrapStyleWord(true);
		setEditable(false);
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		super.paintComponent(g);
	}
}
