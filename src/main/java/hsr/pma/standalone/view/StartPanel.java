/*
 * Shows a start screen's title, text and button with absolute positioning, and paints header and
 * footer images. setBounds triggers mylayout once the width exceeds 100, taking fonts and the
 * button height from the graphics context in Locator and the padding from the screen. The title is
 * centered in the padded area, the text is centered below it, and the button sits at the bottom
 * center. Pressing the button asks the controller to show the license screen.
 */
package hsr.pma.standalone.view;

import hsr.pma.app.view.components.AButton;
import hsr.pma.app.view.components.ALabel;
import hsr.pma.standalone.Locator;
import hsr.pma.standalone.model.StartScreen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

class StartPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private static boolean DEBUG = false;

	private final StartScreen screen;

	private JLabel title;

	private JLabel text;

	private JButton button;

	public StartPanel(StartScreen screen) {
		setBackground(Color.WHITE);
		setOpaque(true);
		this.screen = screen;
		// A null layout means mylayout alone decides where the children appear.
		setLayout(null);

		// The title.
		title = new ALabel(screen.getTitle().getText());
		add(title);
		// The text.
		text = new ALabel(screen.getText().getText());
		add(text);
		// The button.
		button = new AButton(screen.getButton().getText());
		// Behavior of button
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Locator.getController().showLicense();
			}
		});
		add(button);
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		// The parent.
		super.setBounds(x, y, width, height);
		// Do we have bounds other than 0/0/0/0?
		if (width > 100) {
			// Small or zero widths, such as the initial 0/0/0/0 bounds, skip layout.
			mylayout();
		}
	}

	public void mylayout() {
		// The graphics context which provides fonts.
		GraphicsContext gc = Locator.getGraphicsContext();

		// Fonts.
		title.setFont(gc.getFontBold(screen.getTitle().getFontSize()));
		// Fonts must be set first, because the preferred sizes read below depend on them.
		text.setFont(gc.getFont(screen.getText().getFontSize()));
		button.setFont(gc.getFontBold(screen.getButton().getFontSize()));

		// The size.
		Dimension d = getSize();
		Insets p = screen.getPadding().getInsets();

		// The common size.
		int width = d.width - p.left - p.right;
		int height = d.height - p.top - p.bottom;

		// The title (center).
		int twidth = title.getPreferredSize().width;
		int theight = title.getPreferredSize().height;
		int xOffset = p.left + (width - twidth) / 2;
		// The title is centered on both axes: with a padded width of 400, a title width of 100 and
		// left padding of 20, x = 20 + (400 - 100) / 2 = 170.
		int yOffset = p.top + (height - theight) / 2;
		// Provide the actual bounds of the label.
		title.setBounds(xOffset, yOffset, twidth, theight);

		// The text.
		yOffset += (int) (theight * 1.5);
		// yOffset now lies 1.5 title heights below the title's top, so a title height of 40 leaves
		// a 20-pixel gap before the text.
		twidth = text.getPreferredSize().width;
		theight = text.getPreferredSize().height;
		xOffset = p.left + (width - twidth) / 2;
		text.setBounds(xOffset, yOffset, twidth, theight);

		// The button (bottom).
		int bwidth = (int) (button.getPreferredSize().width * 1.2);
		// The button is 20% wider than its preferred width and centered horizontally in the padded
		// width.
		xOffset = p.left + (width - bwidth) / 2;
		// The button height comes from the graphics context rather than from the button's
		// preferred size.
		int bheight = Locator.getGraphicsContext().getButtonHeight();
		// The button is anchored to the bottom padding edge, independent of where the text ends.
		yOffset = d.height - p.bottom - bheight;
		// Provide the actual bounds of the button.
		button.setBounds(xOffset, yOffset, bwidth, bheight);
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		// The border for debugging purposes. 
		paintDebugBorder(g);

		// The header image.
		String himgname = screen.getHeader().getImage();
		Image himage = Locator.getImageProvider().getScaledImage(himgname);
		// The header image is drawn at the top-left corner, and the children are painted over it
		// afterwards.
		g.drawImage(himage, 0, 0, himage.getWidth(null), 
			himage.getHeight(null), null);
		
		// The footer image.
		String fimgname = screen.getFooter().getImage();
		Image fimage = Locator.getImageProvider().getScaledImage(fimgname);
		// The footer image is bottom-aligned by subtracting its height from the panel's height.
		int yoffset = getSize().height - fimage.getHeight(null);
		g.drawImage(fimage, 0, yoffset, fimage.getWidth(null),
			fimage.getHeight(null), null);
	}

	private void paintDebugBorder(Graphics g) {
		// Is debugging enabled?
		if (!DEBUG) {
			// While DEBUG is false, no border is drawn.
			return;
		}
		// The common width.
		Dimension d = getSize();
		Insets p = screen.getPadding().getInsets();
		int width = d.width - p.left - p.right;
		int height = d.height - p.top - p.bottom;

		// Paint the border.
		g.setColor(Color.ORANGE);
		// The rectangle outlines the padded area used for centering.
		g.drawRect(p.left, p.top, width, height);
	}

}
