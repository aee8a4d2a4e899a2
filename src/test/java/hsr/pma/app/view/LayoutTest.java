/*
 * Checks the sizing helpers of the view layer. ApplicationLayouter.layoutText fits an ATextArea to
 * the panel width less the border and returns its height. StyleGuide derives sizes from the window
 * size and refuses a zero width.
 */
package hsr.pma.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hsr.pma.app.view.components.ATextArea;
import hsr.pma.app.view.graphics.ApplicationLayouter;

import java.awt.Insets;

import javax.swing.JPanel;

import org.junit.Test;

public class LayoutTest {

	@Test
	public void layoutTextWrapsToThePanelWidth() {
		JPanel panel = new JPanel();
		panel.setSize(800, 600);
		ApplicationLayouter layouter = new ApplicationLayouter(panel);
		Insets border = layouter.getGraphicsContext().getBorder();

		ATextArea line = new ATextArea("Kurz");
		ATextArea block = new ATextArea("Ein langer Text, der nicht auf eine Zeile passt, "
				+ "sondern an den Wortgrenzen umgebrochen wird, so oft es die Breite verlangt.");
		// Both texts get the same second argument, so only the text length makes the block at
		// least two lines high.
		int lineHeight = layouter.layoutText(line, 100);
		int blockHeight = layouter.layoutText(block, 100);

		assertEquals(800 - border.left - border.right, block.getWidth());
		assertEquals(blockHeight, block.getHeight());
		assertTrue(blockHeight >= 2 * lineHeight);
	}

	@Test
	public void styleGuideFallsBackToAnEmptyIconAndRefusesNoSize() {
		StyleGuide style = new StyleGuide();
		style.setSize(800, 600);
		assertEquals(69, style.getButtonSize());
		// A missing image gives an empty icon of width -1 instead of an exception, both from the
		// style guide and from ImageFactory directly.
		assertEquals(-1, style.getForwardIcon().getIconWidth());
		assertEquals(-1, ImageFactory.getInstance().getImage("missing.gif").getIconWidth());
		try {
			style.setSize(0, 600);
			throw new AssertionError("width 0 taken");
		} catch (IllegalArgumentException e) {
			assertEquals("width 0", e.getMessage());
		}
	}
}
