/*
 * Displays a question slide with a title, text, one answer button per slide button, one joystick
 * label per slide joystick label, and a next button that starts hidden. An answer can come from a
 * click, the F5, F6, … keys, or joystick buttons. Every path ends in answerButtonPressed, which
 * disables all answers, highlights the chosen one and passes its text to the slide. The panel
 * registers as the slide's QuestionSlideListener, so the slide can later call showNextButton to
 * reveal the next button. That button then reports back through handleNextButtonPressed.
 */
package hsr.pma.memorization.view;

import hsr.pma.app.joystick.ButtonListener;
import hsr.pma.app.view.components.AButton;
import hsr.pma.app.view.components.ALabel;
import hsr.pma.app.view.components.ATextArea;
import hsr.pma.app.view.components.NextButton;
import hsr.pma.app.view.graphics.ApplicationLayouter;
import hsr.pma.memorization.model.QuestionSlide;
import hsr.pma.memorization.model.QuestionSlideListener;
import hsr.pma.memorization.model.xml.SimpleText;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

/**
 * {@link SlidePanel} implementation for question (and example question) slides
 */
public class QuestionSlidePanel extends SlidePanel implements QuestionSlideListener {

  private static final long serialVersionUID = 1L;

  private final QuestionSlide slide;

  private JLabel title;
  private JTextArea text;
  /**
   * These lists are protected so subclasses can reach them; ExampleQuestionSlidePanel reads
   * buttons to locate its feedback images. Both lists keep the order of the slide's lists, which
   * myLayout relies on when pairing font sizes.
   */
  protected List<JButton> buttons = new ArrayList<JButton>();
  protected List<JLabel> labels = new ArrayList<JLabel>();
  protected JButton nextButton;
  
  public QuestionSlidePanel(QuestionSlide slide) {
    this.slide = slide;
    setOpaque(true);
    setBackground(Color.WHITE);
    title = new ALabel(slide.getTitle().getText());
    title.setForeground(ApplicationLayouter.COLOR_TITLE);
    text = new ATextArea(slide.getText().getText());
    setLayout(null);
    
    for (final SimpleText but : slide.getButtons()) {
      final JButton jbut = new AButton(but.getText());
      // Zero margins leave the whole button area for the answer text.
      jbut.setMargin(new Insets(0,0,0,0));
      // Non-focusable, so clicking an answer does not take keyboard focus from the panel.
      jbut.setFocusable(false);
      jbut.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent arg0) {
          answerButtonPressed(jbut);
        }
      });
      buttons.add(jbut);
      add(jbut);
    }
    for (SimpleText jlab : slide.getJoystickLabels()) {
      JLabel jl = new JLabel(jlab.getText());
      labels.add(jl);
      add(jl);
    }
    nextButton = new NextButton();
    nextButton.setVisible(false);
    nextButton.addActionListener(new ActionListener(){
      @Override
      public void actionPerformed(ActionEvent e) {
        slide.handleNextButtonPressed();
      }
    });
    addButtonShortcuts();
    add(title);
    add(text);
    add(nextButton);
    // The panel registers as listener only after every component exists, so callbacks such as
    // showNextButton find nextButton set.
    slide.setQuestionSlideListener(this);
  }

  private void addButtonShortcuts() {
    for (int i=0; i<buttons.size(); i++) {
      final JButton button = buttons.get(i);
      // Button i gets the command name and key F(5+i). For example, the third button gets
      // F7_PRESSED, bound to VK_F7.
      final String cmd = new StringBuilder("F").append(5+i).append("_PRESSED").toString();
      button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F5+i, 0), cmd);
      button.getActionMap().put(cmd, new AbstractAction() {
        private static final long serialVersionUID = 1L;
        @Override
        public void actionPerformed(ActionEvent evt) {
          answerButtonPressed(button);
        }
      });
    }
    // Setup keyboard shortcut for "enter"
    nextButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "next");
    nextButton.getActionMap().put("next", new AbstractAction() {
      private static final long serialVersionUID = 1L;
      public void actionPerformed(ActionEvent evt) {
        slide.handleNextButtonPressed();
      }
    });
  }

  private void answerButtonPressed(JButton but) {
    // All answers are disabled first, so later clicks or joystick presses, which check isEnabled,
    // cannot send a second answer.
    disableButtons();
    but.setBackground(ApplicationLayouter.COLOR_TITLE);
    slide.handleAnswerButtonPressed(but.getText());
  }
  
  @Override
  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    // Layout only runs once the panel is at least 100 by 100.
    if (width<100 || height<100) {
      return;
    }
    myLayout();
  }

  protected void disableButtons() {
    for (JButton jbut : buttons) {
      jbut.setEnabled(false);
    }
  }
  
  @Override
  public void joystickButtonPressed(int joystickButton) {
    // Joystick codes are compared directly with the number of answer buttons. A code not above
    // BUTTON4 that is at least that count returns here before buttons.get is reached.
    if (joystickButton <= ButtonListener.BUTTON4 && joystickButton >= buttons.size())
      return;
    switch (joystickButton) {
    case ButtonListener.BUTTON1:
      JButton but = buttons.get(0);
      if (but.isEnabled())
        dispatchActionEvent(but);
      break;
    case ButtonListener.BUTTON2:
      but = buttons.get(1);
      if (but.isEnabled())
        dispatchActionEvent(but);
      break;
    case ButtonListener.BUTTON3:
      but = buttons.get(2);
      if (but.isEnabled())
        dispatchActionEvent(but);
      break;
    case ButtonListener.BUTTON4:
        but = buttons.get(3);
        if (but.isEnabled())
          dispatchActionEvent(but);
      break;
    case ButtonListener.BUTTON_NEXT:
      // The next button responds only after showNextButton has made it visible.
      if (nextButton.isVisible())
        dispatchActionEvent(nextButton);
      break;
    }
  }  

  protected void myLayout() {
    layouter.layoutTitleText(title, text, slide.getTitle().getFontSize(), slide.getText().getFontSize());
    // Font sizes are collected in the slide's list order, which is the order the buttons were
    // created in, so each size lines up with its button.
    ArrayList<Integer> fontSizes = new ArrayList<Integer>();
    for (SimpleText st : slide.getButtons()) {
      fontSizes.add(st.getFontSize());
    }
    layouter.layoutButtons(buttons, fontSizes);
    fontSizes = new ArrayList<Integer>();
    for (SimpleText st : slide.getJoystickLabels()) {
      fontSizes.add(st.getFontSize());
    }
    // Same pairing for joystick labels, whose list was built from slide.getJoystickLabels in the
    // constructor.
    layouter.layoutButtonLabels(labels, fontSizes);
    layouter.layoutNextButton(nextButton);
  }
  
  @Override
  public void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D)g; 
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    super.paintComponent(g);
    requestFocusInWindow();
  }

  @Override
  public void showFeedback(String givenAnswer, String correctAnswer, boolean correct) {
    // do nothing: Reserved for example question slide
  }

  @Override
  public void showNextButton() {
    nextButton.setVisible(true);
  }
}
