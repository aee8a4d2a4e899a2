/*
 * Shows a question slide that, once showFeedback is called, disables the answer buttons and paints
 * a feedback image over the correct answer button. When the given answer differs from the correct
 * one, it paints a second image over the chosen button. The two answer strings are kept in fields
 * so that paintComponent can find the matching buttons by their text on every repaint.
 */
package hsr.pma.memorization.view;

import hsr.pma.memorization.model.ExampleQuestionSlide;
import hsr.pma.memorization.model.QuestionSlideListener;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * {@link SlidePanel} implementation for {@link ExampleQuestionSlide}
 * instances.
 * After an answer was given, feedback images are drawn above the correct
 * and (if different) the chosen answer button.
 */
public class ExampleQuestionSlidePanel extends QuestionSlidePanel implements QuestionSlideListener {

  private static final long serialVersionUID = 1L;

  private JLabel okLabel;
  private JLabel failLabel;
  private boolean showFeedback = false;
  private String givenAnswer = "";
  private String correctAnswer = "";

  public ExampleQuestionSlidePanel(ExampleQuestionSlide slide) {
    super(slide);
    okLabel = new JLabel();
    okLabel.setVisible(false);
    add(okLabel);
    failLabel = new JLabel();
    failLabel.setVisible(false);
    add(failLabel);
  }

  @Override
  protected void myLayout() {
    super.myLayout();
  }

  @Override
  public void showFeedback(String givenAnswer, String correctAnswer, boolean correct) {
    showFeedback = true;
    this.givenAnswer = givenAnswer;
    this.correctAnswer = correctAnswer;
    disableButtons();
    repaint();
  }

  @Override
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (showFeedback) {
      JButton chosenBut = null;
      JButton correctBut = null;
      for (JButton but : buttons) {
        // Buttons are matched by exact text equality, so the answer strings must equal the button
        // labels.
        if (but.getText().equals(givenAnswer)) {
          chosenBut = but;
        }
        if (but.getText().equals(correctAnswer)) {
          correctBut = but;
        }
      }
      // Each image is centred over its button, and its bottom sits xGap above the button's top.
      // For example, a button size of 200 and an image 120 wide give xGap 40, so a 120-high image
      // is drawn 160 pixels above the button.
      Rectangle rect = correctBut.getBounds();
      BufferedImage img = layouter.getGraphicsContext().getFeedbackOkImage();
      int xGap = (layouter.getGraphicsContext().getButtonSize() - img.getWidth()) / 2;
      int yOffset = img.getHeight() + xGap;
      g.drawImage(img, rect.x + xGap, rect.y - yOffset, null);
      // A correct answer shows only the ok image.
      if (!givenAnswer.equals(correctAnswer)) {
        rect = chosenBut.getBounds();
        img = layouter.getGraphicsContext().getFeedbackFailImage();
        g.drawImage(img, rect.x + xGap, rect.y - yOffset, null);
      }
    }
  }

}
