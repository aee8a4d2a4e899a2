/*
 * Shows a sequence slide: title and text at the top, the sequence in large bold type at the
 * centre, and an optional timer line at the bottom. The panel sets itself as listener of the
 * slide's timer text, which pushes each new string through refreshTimerText. Whether the timer
 * line is visible is fixed at construction from displayTimer. Layout is recomputed whenever
 * setBounds gives at least 100 by 100 pixels.
 */
package hsr.pma.memorization.view;

import hsr.pma.app.view.graphics.ApplicationLayouter;
import hsr.pma.memorization.model.SequenceSlide;
import hsr.pma.memorization.model.TimerTickListener;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.JTextArea;

/**
 * {@link SlidePanel} implementation for sequence slides showing a sequence of characters.
 * The panel registers itself to the slide's timer text ({@link TimerTickListener})
 * to get notifications about changed timer text.
 */
public class SequenceSlidePanel extends SlidePanel implements TimerTickListener {

  private static final long serialVersionUID = 1L;

  private final SequenceSlide slide;

  private JLabel title;
  private JTextArea text;
  private JLabel sequence;
  private JLabel timerText;
  
  public SequenceSlidePanel(final SequenceSlide slide) {
    this.slide = slide;
    setOpaque(true);
    setBackground(Color.WHITE);
    title = new JLabel(slide.getTitle().getText());
    title.setForeground(ApplicationLayouter.COLOR_TITLE);
    text = new JTextArea(slide.getText().getText());
    // Wraps on word boundaries and stays read-only, so the instructions display like a label.
    text.setWrapStyleWord(true);
    text.setLineWrap(true);
    text.setEditable(false);
    sequence = new JLabel(slide.getSequence().getText());
    setLayout(null);
    add(title);
    add(text);
    add(sequence);
    timerText = new JLabel(slide.getTimerText().getTimerText());  // will be updated by listener call
    timerText.setVisible(slide.displayTimer());
    // The listener is set only after timerText exists, so a tick can never reach an unassigned
    // label.
    slide.getTimerText().setListener(this);
    add(timerText);
  }

  @Override
  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    if (width<100 || height<100) {
      return;
    }
    myLayout();
  }
  
  private void myLayout() {
    // layout title and text
    layouter.layoutTitleText(title, text, slide.getTitle().getFontSize(), slide.getText().getFontSize());
    layouter.layoutTextCenteredBold(sequence, slide.getSequence().getFontSize());
    // The timer label's width is taken from its text's preferred size at layout time.
    layouter.layoutTextSouthCentered(timerText, slide.getTimerText().getFontSize());
    
  }
  
  @Override
  public void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D)g; 
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    super.paintComponent(g);
  }

  @Override
  public void refreshTimerText(String text) {
    // Only the text changes here; the label's bounds are recomputed only on the next setBounds
    // call.
    timerText.setText(text);
  }
}
