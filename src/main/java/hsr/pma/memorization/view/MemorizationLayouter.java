/*
 * Positions slide components inside the panel it was built for, using sizes, gaps, borders and
 * fonts from the inherited graphics context gc. Each layout method sets a component's font first
 * and then sizes the component from its preferred size, so the font choice drives the bounds.
 * Answer buttons and their joystick labels use the same column arithmetic, so label i is centred
 * under button i.
 */
package hsr.pma.memorization.view;

import hsr.pma.app.view.graphics.ApplicationLayouter;

import java.awt.Dimension;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * {@link ApplicationLayouter} implementation for the memorization app
 */
public class MemorizationLayouter extends ApplicationLayouter {

  // Sizes for all elements
  private static final int FONT_SIZE_TEXT = 100;
  private static final int FONT_SIZE_TITLE = 130;
  private static final int FONT_SIZE_SEQUENCE = 260;
  private static final int FONT_SIZE_JOYSTICK_LABEL = 100;
  private static final int FONT_SIZE_BUTTON = 130;
  private static final int FONT_SIZE_TIMER_TEXT = 80;

  /**
   * Checks run in order. "TimerText" is tested before the generic "Text" match, so it gets 80
   * rather than 100. Any name containing "Text" wins over "Title", so "TitleText" gets 100.
   * "Button2" gets 100, "Answer" gets 130, and unknown names fall back to 100.
   */
  public static int getFontSize(String elementName) {
    if (elementName.equals("TimerText"))
      return FONT_SIZE_TIMER_TEXT;
    if (elementName.contains("Text"))
      return FONT_SIZE_TEXT;
    if (elementName.contains("Title"))
      return FONT_SIZE_TITLE;
    if (elementName.equals("MemorySequence"))
      return FONT_SIZE_SEQUENCE;
    if (elementName.startsWith("Button"))
      return FONT_SIZE_JOYSTICK_LABEL;
    if (elementName.equals("Answer"))
      return FONT_SIZE_BUTTON;
    return FONT_SIZE_TEXT;
  }

  public MemorizationLayouter(JPanel panel) {
    super(panel);
  }
  
  public void layoutTitleText(JComponent title, JComponent text, int fontSizeTitle, int fontSizeText) {
    int titleHeight = layoutTitle(title, fontSizeTitle);
    int ygap = gc.getTitleTextYGap();
    // The text starts below the top border, the title's height and the title-to-text gap.
    int yOffset = gc.getBorder().top + titleHeight + ygap;
    layoutText(text, yOffset, fontSizeText);
  }
  
  public void layoutTextCenteredBold(JComponent text, int fontSize) {
    // layout text
    text.setFont(gc.getFontBold(fontSize));
    Dimension labelSize = text.getPreferredSize();
    // Centres the component on both axes of the graphics context's size.
    int xOffset = (gc.getSize().width - labelSize.width) / 2;
    int yOffset = (gc.getSize().height - labelSize.height) / 2;
    text.setBounds(xOffset, yOffset, labelSize.width, labelSize.height);
  }
  
  public void layoutTextSouthCentered(JComponent text, int fontSize) {
    // layout timer text
    text.setFont(gc.getFont(fontSize));
    Dimension labelSize = text.getPreferredSize();
    int xOffset = (gc.getSize().width - labelSize.width) / 2;
    // Bottom-aligns the component just above the bottom border, centred horizontally.
    int yOffset = gc.getSize().height - gc.getBorder().bottom - labelSize.height;
    text.setBounds(xOffset, yOffset, labelSize.width, labelSize.height);
  }

  /**
   * fontSize needs at least as many entries as buttons, since it is indexed in parallel.
   */
  public void layoutButtons(List<JButton> buttons, List<Integer> fontSize) {
    for (int i = 0; i < buttons.size(); i++) {
      buttons.get(i).setFont(gc.getFontBold(fontSize.get(i)));
    }
    int butSize = gc.getButtonSize();
    int butGap = gc.getAnswerButtonXGap();
    // Centres the whole row. For example, a width of 1000, a button size of 200, a gap of 50 and 3
    // buttons give (1000 - 600 - 100) / 2 = 150, so the buttons start at x = 150, 400 and 650. The
    // row's top edge sits at the vertical middle.
    int xOffset = (gc.getSize().width - butSize * buttons.size() - butGap * (buttons.size() - 1)) / 2;
    int yOffset = gc.getSize().height / 2;

    for (JButton but : buttons) {
      but.setBounds(xOffset, yOffset, butSize, butSize);
      xOffset += butSize + butGap;
    }
  }

  public void layoutButtonLabels(List<JLabel> labels, List<Integer> fontSize) {
    for (int i = 0; i < labels.size(); i++) {
      labels.get(i).setFont(gc.getFont(fontSize.get(i)));
      labels.get(i).setForeground(COLOR_TITLE);
    }
    int butSize = gc.getButtonSize();
    int butGap = gc.getAnswerButtonXGap();
    int xOffset = (gc.getSize().width - butSize * labels.size() - butGap * (labels.size() - 1)) / 2;
    // Labels sit one button height plus the label gap below the buttons' top edge.
    int yOffset = gc.getSize().height / 2 + butSize + gc.getAnswerButtonLabelYGap();
    for (JLabel lab : labels) {
      Dimension labelSize = lab.getPreferredSize();
      // Centres each label within its button's column, so a label wider than the button gets a
      // negative offset.
      int xAddOffset = (butSize - labelSize.width) / 2;
      lab.setBounds(xOffset + xAddOffset, yOffset, labelSize.width, labelSize.height);
      xOffset += butSize + butGap;
    }
  }
}
