package hsr.pma.app.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JTextArea;

/**
 * Klasse um umfassende Eigenschaften fuer einen Screen an einer zentral Stelle zu
 * speichern. Diese Klasse bietet ausserdem Methoden um die verschiedenen Grafischen Elemente zu
 * zeichnen.
 *
 */
public class StyleGuide {

    // PMA Font
    public static final String FONT_FAMILY = "Tahoma";


    public static final Color COLOR_BACKGROUND = Color.WHITE;
    public static final Color COLOR_TITLE = new Color(0, 78, 152);
    public static final Color COLOR_TEXT = Color.BLACK;
    public static final Color COLOR_RED = new Color(226, 11, 11);
    public static final Color COLOR_GREEN = new Color(31, 133, 39);

    public static final Color COLOR_BORDER_FOCUS = COLOR_GREEN;
    public static final Color COLOR_BORDER_NO_FOCUS = Color.LIGHT_GRAY;

    // Anteil des Randes an Breite bzw. Hoehe
    protected static final double BORDER_WIDTH = 0.112094;
    protected static final double BORDER_HEIGHT = 0.114286;

    protected int width = 0;
    protected int height = 0;

    /** Inseln Rand */
    protected int borderWidth;
    protected int borderHeight;

    /** Schrift Paramter */
    protected Font fontTitle;
    protected Font fontText;
    protected Font fontButton;

    /** Font Groesse, kann von aussen abgefragt werden */
    protected int fontButtonSize;

    /** Button Parameter */
    protected int buttonSize;

    /** ImageFactory zum Suchen von ImageIcons */
    ImageFactory imageFactory = ImageFactory.getInstance();

    /**
     * Setzen der Panel groesse, und somit das berechnen aller abhaengigen Variablen
     *
     * @param width
     * @param height
     */
    public void setSize(int width, int height) {
        // Zero is rejected because isSizeDefined treats height 0 as not set. Negative values are
        // not checked.
        if (width == 0) {
            throw new IllegalArgumentException("width 0");
        }
        if (height == 0) {
            throw new IllegalArgumentException("height 0");
        }

        this.width = width;
        this.height = height;

        // The three calculations each read only width and height, so their order does not matter.
        calculateFontSizes();
        calcBorders();
        calcButtonSize();
    }

    /**
     * Wahr wenn {@link #setSize(int, int)} aufgerufen wurde.
     *
     * @return
     */
    public boolean isSizeDefined() {
        // setSize never stores a zero height, so a nonzero height means setSize has run.
        if (height == 0) {
            return false;
        }

        return true;
    }

    /**
     * Liefert Schrift fuer Titel
     *
     * @return
     */
    public Font getFontTitle() {
        return fontTitle;
    }

    /**
     * Liefert Schrift fuer Haupttext
     *
     * @return
     */
    public Font getFontText() {
        return fontText;
    }

    /**
     * Liefert Breite des inneren Randes
     *
     * @return
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * Liefert Hoehe des inneren Randes
     *
     * @return
     */
    public int getBorderHeight() {
        return borderHeight;
    }

    /**
     * Liefert Groesse der standard Buttons.
     *
     * @return
     */
    public int getButtonSize() {
        return buttonSize;
    }

    /**
     * Liefert Breite
     *
     * @return
     */
    public int getWidth() {
        return width;
    }

    /**
     * Liefert Hoehe
     *
     * @return
     */
    public int getHeight() {
        return height;
    }

    /**
     * Liefert Schrift fuer Buttons-
     *
     * @return
     */
    public Font getFontButton() {
        return fontButton;
    }

    /**
     * Liefert Font-Groesse fuer Buttons-
     *
     * @return
     */
    public int getFontButtonSize() {
        return fontButtonSize;
    }

    /**
     * Setzt Groesse, Position, Schrift und zeichnet den Titel und den Beschreibungstext.
     *
     * @param g
     * @param title
     * @param area
     */
    public void paint(final Graphics g, String title, JTextArea area) {
        // Both paint methods need setSize first. Until then fontTitle is null and getSize()
        // throws.
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Titel
        g.setColor(COLOR_TITLE);
        g.setFont(fontTitle);
        // drawString takes the baseline. Adding the title size puts the top of the title at about
        // borderHeight.
        g.drawString(title, borderWidth, borderHeight + fontTitle.getSize());

        // Haupttext
        int areaWidth = width - 2 * borderWidth;
        // Two title heights go above the text area: one for the title line, one as a gap. At
        // 800x600: 600 - 136 - 68 = 396.
        int areaHeight = height - 2 * borderHeight - 2 * fontTitle.getSize();

        area.setFont(fontText);
        area.setBounds(borderWidth, borderHeight + 2 * fontTitle.getSize(), areaWidth, areaHeight);
        area.setForeground(COLOR_TEXT);
        area.setBackground(COLOR_BACKGROUND);
    }

    /**
     * Setzt Groesse, Position, Schrift und zeichnet den Titel, den Beschreibungstext und die
     * Buttons in die rechte, untere Ecke.
     *
     * @param g
     * @param title
     * @param area
     * @param button
     */
    public void paint(final Graphics g, String title, JTextArea area, JButton button) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Titel
        g.setColor(COLOR_TITLE);
        g.setFont(fontTitle);
        g.drawString(title, borderWidth, borderHeight + fontTitle.getSize());

        // Haupttext
        int areaWidth = width - 2 * borderWidth;
        // Also reserves the button and one text line below the area. At 800x600: 600 - 136 - 68 -
        // 69 - 25 = 302.
        int areaHeight = height - 2 * borderHeight - 2 * fontTitle.getSize() - buttonSize
        		- fontText.getSize();

        area.setFont(fontText);
        area.setBounds(borderWidth, borderHeight + 2 * fontTitle.getSize(), areaWidth, areaHeight);
        area.setForeground(COLOR_TEXT);
        area.setBackground(COLOR_BACKGROUND);

        // Button in die rechte, untere Ecke
        int xButton = width - borderWidth - buttonSize;
        int yButton = height - borderHeight - buttonSize;

        button.setBounds(xButton, yButton, buttonSize, buttonSize);
        button.setIcon(getForwardIcon());
    }

    /**
     * Liefert das Bild des Weiter-Symbols in der richten Groesse.
     *
     * @return
     */
    public Icon getForwardIcon() {
        // Same thresholds for all three icons: below 54 small, 54 to 77 medium, 78 and up large.
        // At 800x600 the button size is 69, which picks medium. Before setSize the size is 0,
        // which picks small.
        if (buttonSize < 54) {
            return getIconForwardSmall();
        } else if (buttonSize >= 54 && buttonSize < 78) {
            return getIconForwardMedium();
        } else {
            return getIconForwardLarge();
        }
    }

    /**
     * Liefert das Bild des OK-Symbols in der richten Groesse.
     *
     * @return
     */
    public Icon getOkIcon() {
        if (buttonSize < 54) {
            return getIconOkSmall();
        } else if (buttonSize >= 54 && buttonSize < 78) {
            return getIconOkMedium();
        } else {
            return getIconOkLarge();
        }
    }

    /**
     * Liefert das Bild des Fail-Symbols in der richten Groesse.
     *
     * @return
     */
    public Icon getFailIcon() {
        if (buttonSize < 54) {
            return getIconFailSmall();
        } else if (buttonSize >= 54 && buttonSize < 78) {
            return getIconFailMedium();
        } else {
            return getIconFailLarge();
        }
    }

    /**
     * Berechnen der Schriftgroessen.
     */
    protected void calculateFontSizes() {
        // Dividiert durch 40; 1.5 Verstaerkungsfaktor fuer Text
        double factor = Math.sqrt(width * height) / 40D;
        int textSize = (int) (factor * 1.5);
        int titleSize = (int) (factor * 2);

        fontText = new Font(FONT_FAMILY, Font.PLAIN, textSize);
        fontTitle = new Font(FONT_FAMILY, Font.BOLD, titleSize);

        fontButtonSize = (int) (factor * 3);
        fontButton = new Font(FONT_FAMILY, Font.BOLD, fontButtonSize);
    }

    private void calcBorders() {
        borderWidth = (int) (BORDER_WIDTH * width);
        borderHeight = (int) (BORDER_HEIGHT * height);
    }

    private void calcButtonSize() {
        // Buttongroesse ergibt sich aus Quadratwurzel(h*b) / 10
        double side = Math.sqrt(width * height) / 10;
        buttonSize = (int) (side);
    }


    /**
     * @return Large Icon
     */
    public Icon getIconFailLarge() {
        return imageFactory.getImage("fail-button-large.gif");
    }

    /**
     * @return Medium Icon
     */
    public Icon getIconFailMedium() {
        return imageFactory.getImage("fail-button-medium.gif");
    }

    /**
     * @return Small Icon
     */
    public Icon getIconFailSmall() {
        return imageFactory.getImage("fail-button-small.gif");
    }

    /**
     * @return Large Icon
     */
    public Icon getIconForwardLarge() {
        return imageFactory.getImage("forward-button-large.gif");
    }

    /**
     * @return Medium Icon
     */
    public Icon getIconForwardMedium() {
        return imageFactory.getImage("forward-button-medium.gif");
    }

    /**
     * @return Small Icon
     */
    public Icon getIconForwardSmall() {
        return imageFactory.getImage("forward-button-small.gif");
    }

    /**
     * @return Large Icon
     */
    public Icon getIconOkLarge() {
        return imageFactory.getImage("ok-button-large.gif");
    }

    /**
     * @return Medium Icon
     */
    public Icon getIconOkMedium() {
        return imageFactory.getImage("ok-button-medium.gif");
    }

    /**
     * @return Small Icon
     */
    public Icon getIconOkSmall() {
        return imageFactory.getImage("ok-button-small.gif");
    }
}
