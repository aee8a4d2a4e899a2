/*
 * Shows a license screen's title, text and button on a white panel, with header and footer images
 * painted behind them. The panel uses no layout manager, so mylayout places every child itself,
 * each time setBounds receives a width over 100. Fonts and spacing come from the graphics context
 * in Locator, and padding comes from the screen model. The title and text stack from the top
 * padding edge, and the button is centered at the bottom. Pressing the button asks the controller
 * to show the control screen.
 */
package hsr.pma.standalone.view;

import hsr.pma.app.view.components.AButton;
import hsr.pma.app.view.components.ATextArea;
import hsr.pma.standalone.Locator;
import hsr.pma.standalone.model.LicenseScreen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class LicensePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private static boolean DEBUG = false;

	private final LicenseScreen screen;

	private JTextArea title;

	private JTextArea text;

	private JButton button;

	public LicensePanel(LicenseScreen screen) {
		setBackground(Color.WHITE);
		setOpaque(true);
		this.screen = screen;
		// With a null layout the children keep zero size until mylayout gives them bounds.
		setLayout(null);

		// The title.
		title = new ATextArea(screen.getTitle().getText());
		title.setEditable(false);
		add(title);
		// The text.
		text = new ATextArea(screen.getText().getText());
		text.setEditable(false);
		add(text);
		// The button.
		button = new AButton(screen.getButton().getText());
		// Behavior of the button.
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Locator.getController().showControl();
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
			mylayout();
		}
	}

	public void mylayout() {
		// The graphics context which provides fonts.
		GraphicsContext gc = Locator.getGraphicsContext();

		// The fonts.
		title.setFont(gc.getFontBold(screen.getTitle().getFontSize()));
		// Fonts are set before any preferred size is read, because each preferred size depends on
		// its font.
		text.setFont(gc.getFont(screen.getText().getFontSize()));
		button.setFont(gc.getFontBold(screen.getButton().getFontSize()));

		// The size.
		Dimension d = getSize();
		Insets p = screen.getPadding().getInsets();

		// The common width.
		int width = d.width - p.left - p.right;

		// The gap between title and text.
		int unit = gc.getTitleTextYGap();
		// The button height.
		int bHeight = gc.getButtonHeight();

		// The title (top).
		int theight = title.getPreferredSize().height;
		// The title and text both span the full padded width, so long text wraps inside the area
		// instead of widening it.
		title.setBounds(p.left, p.top, width, theight);

		// The text.
		int yOffset = p.top + theight + unit;
		// The text starts one title-text gap below the title's bottom edge.
		theight = text.getPreferredSize().height;
		text.setBounds(p.left, yOffset, width, theight);

		// The button (bottom).
		int bwidth = (int) (button.getPreferredSize().width * 1.2);
		// The button is 20% wider than its preferred width and is centered: a preferred width of
		// 100 gives 120, and with a padded width of 400 and left padding of 20, x = 20 + (400 -
		// 120) / 2 = 160.
		int xOffset = p.left + (width - bwidth) / 2;
		// The button is anchored to the bottom padding edge, independent of the text's height.
		yOffset = d.height - p.bottom - bHeight;
		button.setBounds(xOffset, yOffset, bwidth, bHeight);
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		// The border for debugging purposes. 
		paintDebugBorder(g);
		
		// The header image.
		String himgname = screen.getHeader().getImage();
		Image himage = Locator.getImageProvider().getScaledImage(himgname);
		// The header image is drawn at its scaled size at the top-left corner, and the children
		// are painted over it afterwards.
		g.drawImage(himage, 0, 0, himage.getWidth(null), 
			himage.getHeight(null), null);
		
		// The footer image.
		String fimgname = screen.getFooter().getImage();
		Image fimage = Locator.getImageProvider().getScaledImage(fimgname);
		// The footer image is bottom-aligned: a panel height of 600 and an image height of 80 give
		// y = 520.
		int yoffset = getSize().height - fimage.getHeight(null);
		g.drawImage(fimage, 0, yoffset, fimage.getWidth(null),
			fimage.getHeight(null), null);
	}

	
	private void paintDebugBorder(Graphics g) {
		// Is debugging enabled?
		if (!DEBUG) {
			return;
		}
		// The common width.
		Dimension d = getSize();
		Insets p = screen.getPadding().getInsets();
		int width = d.width - p.left - p.right;
		int height = d.height - p.top - p.bottom;

		// Paint the border.
		g.setColor(Color.RED);
		// The rectangle outlines the padded area that mylayout distributes.
		g.drawRect(p.left, p.top, width, height);
	}

}
