/*
 * Builds the control screen with a title, an instruction button, one test button per the screen's
 * test button count, and an end button, all placed by hand with a null layout. Clicks call the
 * controller through Locator to start the instruction, start a test by the button's index, or show
 * the end screen. Fonts and positions are recomputed in setBounds from GraphicsContext, which
 * scales them to the frame size. Header and footer images are painted over the background.
 */
package hsr.pma.standalone.view;

import hsr.pma.app.view.components.AButton;
import hsr.pma.app.view.components.ALabel;
import hsr.pma.standalone.Locator;
import hsr.pma.standalone.model.ControlScreen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ControlPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private static boolean DEBUG = false; 

	private final ControlScreen screen;
	
	private JLabel title;
	
	private JButton buttonInstruction;
	private JButton buttonEnd;
	
	private List<JButton> testButtons = new ArrayList<JButton>();
	
	public ControlPanel(ControlScreen screen) {
		setBackground(Color.WHITE);
		setOpaque(true);
		this.screen = screen;
		setLayout(null);
		
		title = new ALabel(screen.getTitle().getText());
		add(title);
		
		buttonInstruction = new AButton(screen.getInstructionButton().getText());
		buttonInstruction.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Locator.getController().startInstruction();
			}
		});
		add(buttonInstruction);
	
		// Every test button starts with the same text; the placeholder is filled afterwards.
		for (int i = 0; i < screen.getTestButton().getCount(); i++) {
			JButton but = new AButton(screen.getTestButton().getText());
			but.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					handleStartTestButtonPressed(but);
				}
			});
			testButtons.add(but);
			add(but);
		}
		// With several buttons "{0}" becomes the 1-based position, so "Test {0}" gives "Test 1",
		// "Test 2", "Test 3"; a single button drops "{0} " with its trailing space, giving "Test".
		if (testButtons.size() != 1) {
			for (int i = 0; i < testButtons.size(); i++) {
				String text = testButtons.get(i).getText();
				testButtons.get(i).setText(text.replace("{0}", "" + (i + 1)));
			}
		} else {
			String text = testButtons.get(0).getText();
			testButtons.get(0).setText(text.replace("{0} ", ""));
		}
		
		buttonEnd = new AButton(screen.getEndButton().getText());
		buttonEnd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Locator.getController().showEnd();
			}
		});
		add(buttonEnd);

	}
	
	/**
	 * The button's position in testButtons is the 0-based test index passed to startTest, so the
	 * first button starts test 0.
	 */
	private void handleStartTestButtonPressed(JButton but) {
		int index = testButtons.indexOf(but);		
		Locator.getController().startTest(index);
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		if (width > 100) {
			mylayout();
		}
	}

	/**
	 * Fonts are set here rather than in the constructor because their pixel sizes follow the
	 * current frame size, and the preferred sizes read below depend on them.
	 */
	private void mylayout() {
		GraphicsContext gc = Locator.getGraphicsContext();

		title.setFont(gc.getFontBold(screen.getTitle().getFontSize()));
		buttonInstruction.setFont(gc.getFontBold(screen.getInstructionButton().getFontSize()));
		for (JButton but : testButtons) {
			but.setFont(gc.getFontBold(screen.getTestButton().getFontSize()));
		}
		buttonEnd.setFont(gc.getFontBold(screen.getEndButton().getFontSize()));
		
		Dimension size = getSize();
		Insets insets = screen.getPadding().getInsets();
		int width = size.width - insets.left - insets.right;
		int height = size.height - insets.top - insets.bottom;

		// grid and vertical pos of buttons 
		int unit = gc.getUnit();
		int bHeight = gc.getButtonHeight();

		// title
		int twidth = title.getPreferredSize().width;
		int theight = title.getPreferredSize().height;
		
		int xOffset = insets.left + (width - twidth) / 2;
		title.setBounds(xOffset, insets.top, twidth, theight);
		
		// big buttons
		int bw1 = (int)(buttonInstruction.getPreferredSize().width * 1.2);
		int bw2 = (int)(testButtons.get(0).getPreferredSize().width * 1.2);
		if (bw2 > bw1) {
			bw1 = bw2;
		}
		xOffset = insets.left + (width - bw1) / 2;
		// The instruction button ends unit/2 above the vertical centre and the first test button
		// starts unit/2 below it; with height 500, top inset 0, bHeight 48 and unit 34 they sit at
		// 185 and 267, and further test buttons follow at gaps of unit/2.
		int yOffset = insets.top + height / 2 - bHeight - (unit / 2);
		buttonInstruction.setBounds(xOffset, yOffset, bw1, bHeight);

		yOffset += bHeight + gc.getUnit();
		for (JButton but : testButtons) {
			but.setBounds(xOffset, yOffset, bw1, bHeight);
			yOffset += bHeight + gc.getUnit() / 2;
		}

		// end button
		int bWidth = (int)(buttonEnd.getPreferredSize().width * 1.2);

		// The end button sits in the lower right corner inside the padding.
		xOffset = size.width - bWidth - insets.right;
		yOffset = size.height - bHeight - insets.bottom;
		buttonEnd.setBounds(xOffset, yOffset, bWidth, bHeight);
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		paintDebugBorder(g);
	
		String himgname = screen.getHeader().getImage();
		Image himage = Locator.getImageProvider().getScaledImage(himgname);
		g.drawImage(himage, 0, 0, himage.getWidth(null), himage.getHeight(null), null);
				
		String fimgname = screen.getFooter().getImage();
		Image fimage = Locator.getImageProvider().getScaledImage(fimgname);
		int yoffset = (this.getSize().height - fimage.getHeight(null));
		g.drawImage(fimage, 0, yoffset, fimage.getWidth(null), fimage.getHeight(null), null);
}
	
	private void paintDebugBorder(Graphics g) {
		if (! DEBUG) {
			return;
		}
		Dimension size = getSize();
		Insets insets = screen.getPadding().getInsets();
		int width = size.width - insets.left - insets.right;
		int height = size.height - insets.top - insets.bottom;
		g.setColor(Color.RED);
		g.drawRect(insets.left, insets.top, width, height);
	}

}
