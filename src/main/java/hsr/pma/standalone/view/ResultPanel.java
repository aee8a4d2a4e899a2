package hsr.pma.standalone.view;

import hsr.pma.app.view.components.ALabel;
import hsr.pma.app.view.components.NextButton;
import hsr.pma.standalone.Locator;
import hsr.pma.standalone.model.ResultScreen;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Shows the result as a bar that counts up from 0 to the result percent. The next button is
 * enabled once the count arrives there.
 */
public class ResultPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private static boolean DEBUG = false;

	private final ResultScreen screen;

	private JLabel title;

	private JLabel text;

	private JLabel resultLabel;

	private JButton nextButton;

	private int result = 0;

	private int value = 0;

	private Timer timer;

	public ResultPanel(ResultScreen screen) {
		setBackground(Color.WHITE);
		setOpaque(true);
		this.screen = screen;
		setLayout(null);

		// Title.
		title = new ALabel(screen.getTitle().getText());
		add(title);
		// Text.
		text = new ALabel(screen.getResult());
		add(text);
		// The numeric label.
		resultLabel = new ALabel("0%");
		add(resultLabel);
		// Button.
		nextButton = new NextButton();
		add(nextButton);
		// the button listener.
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Locator.getController().showControl();
			}
		});
		// Initially disabled.
		nextButton.setEnabled(false);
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


	private void mylayout() {
		// The graphics context which provides fonts.
		GraphicsContext gc = Locator.getGraphicsContext();

		// The fonts.
		title.setFont(gc.getFontBold(screen.getTitle().getFontSize()));
		text.setFont(gc.getFont(screen.getText().getFontSize()));
		// A fixed size of 100, independent of the screen's font settings.
		resultLabel.setFont(gc.getFontBold(100));
		

		// The size.
		Dimension d = getSize();
		Insets p = screen.getPadding().getInsets();
		int height = d.height - p.top - p.bottom;

		// The S-sized distance.
		int unit = gc.getUnit();

		// The title (top, left).
		int twidth = title.getPreferredSize().width;
		int theight = title.getPreferredSize().height;
		title.setBounds(p.left, p.top, twidth, theight);

		// The text (center, left).
		twidth = text.getPreferredSize().width;
		theight = text.getPreferredSize().height;
		// The bar spans height/2 - 3*unit to height/2 - unit, so placing the text at height/2 +
		// unit leaves a two-unit gap below the bar.
		text.setBounds(p.left, p.top + height / 2 + unit, twidth, theight);

		// The button (bottom, right).
		int nextHeight = gc.getNextButtonHeight();
		// A square of nextHeight, placed in the bottom-right corner inside the padding.
		nextButton.setBounds(d.width - p.right - nextHeight,
			d.height - p.bottom - nextHeight, nextHeight, nextHeight);
	}

	/**
	 * Restarts the count at 0 with one percent per 30 ms tick, so 75% takes about 2.3 s. The text
	 * stays hidden until the count ends.
	 */
	public void runAnimation() {
		// Initial configuration.
		text.setVisible(false);
		nextButton.setEnabled(false);
		// The result
		result = screen.getResultPercent();
		value = 0;
		// The timer which advances the animation step by step.
		timer = new Timer(30, new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				myaction();
			}
		});
		timer.start();
	}

	private void myaction() {
		// A result of 0 or below stops on the first tick with no repaint.
		if (value >= result) {
			timer.stop();
			text.setVisible(true);
			nextButton.setEnabled(true);
		} else {
			// One percent per tick; repaint redraws the bar and the label at the new value.
			value++;
			repaint();
		}
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		
		// Smoothen the drawing.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);

		// The border for debugging purposes. 
		paintDebugBorder(g);

		// The common width.
		Dimension d = getSize();
		Insets p = screen.getPadding().getInsets();
		int width = d.width - p.left - p.right;
		int height = d.height - p.top - p.bottom;

		// The unit equals "S".
		GraphicsContext gc = Locator.getGraphicsContext();
		int unit = gc.getUnit();
		// The height of the result bar.
		int rheight = 2 * unit;
		// The border stroke around the result bar.
		g2.setStroke(new BasicStroke((float) (unit / 20.0), BasicStroke.CAP_ROUND,
			BasicStroke.CAP_ROUND));

		// The percentual width.
		int width2 = (int) (width * value / 100.);
		// The y-offset.
		int yOffset = p.top + height / 2 - 3 * unit;
		// The fill colour moves along with the value.
		g2.setColor(getColor(value));
		g2.fillRect(p.left, yOffset, width2, rheight);
		// The border.
		g2.setColor(Color.DARK_GRAY);
		// The outline always spans the full width, so the unfilled part stays visible.
		g2.drawRect(p.left, yOffset, width, rheight);

		// The absolute result.
		resultLabel.setText(value + "%");
		int twidth = resultLabel.getPreferredSize().width;
		int theight = resultLabel.getPreferredSize().height;
		int xOffset = p.left + (width - twidth) / 2;
		resultLabel.setBounds(xOffset, yOffset + (rheight - theight) / 2,
			twidth, theight);
		
		// The header image.
		String himgname = screen.getHeader().getImage();
		Image himage = Locator.getImageProvider().getScaledImage(himgname);
		g.drawImage(himage, 0, 0, himage.getWidth(null), 
			himage.getHeight(null), null);
		
		// The footer image.
		String fimgname = screen.getFooter().getImage();
		Image fimage = Locator.getImageProvider().getScaledImage(fimgname);
		int yoffset = getSize().height - fimage.getHeight(null);
		g.drawImage(fimage, 0, yoffset, fimage.getWidth(null),
			fimage.getHeight(null), null);
	}


	/**
	 * Gibt die Farbe für den Balken bei einem bestimmten Wert an.
	 * 
	 * @param percent Wert 0 - 100
	 * @return Farbe.
	 */
	private Color getColor(int percent) {
		// Der Anteil von null bis eins.
		double x = percent / 100.0;

		// Farbton.
		double h0 = 14; // Rot +14 bei reinem null.
		double h1 = 90; // Grün +90 bei reiner eins.
		// Hue runs linearly from 14° to 90°. For 50% that gives 52°, so fx ≈ 0.144; saturation is
		// 0.9 and brightness 1.
		double hx = h0 + (h1 - h0) * x;
		float fx = (float) (hx / 360.0);
		// Farbwert
		int rgb = Color.HSBtoRGB(fx, 0.9f, 1.0f);
		return new Color(rgb);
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
		g.drawRect(p.left, p.top, width, height);
	}

}
