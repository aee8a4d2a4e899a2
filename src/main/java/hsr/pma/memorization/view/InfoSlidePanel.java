/*
 * Displays an info slide with a coloured title, a text area and a next button, all placed by the
 * shared layouter. A mouse click, the Enter key and the joystick's next button all end in
 * slide.handleNextPressed. The joystick path goes through dispatchActionEvent so that the button's
 * own action listener fires. Layout is redone on every setBounds call that gives the panel enough
 * room.
 */
package hsr.pma.memorization.view;

import hsr.pma.app.joystick.ButtonListener;
import hsr.pma.app.view.components.ALabel;
import hsr.pma.app.view.components.ATextArea;
import hsr.pma.app.view.components.NextButton;
import hsr.pma.app.view.graphics.ApplicationLayouter;
import hsr.pma.memorization.controller.JoystickListener;
import hsr.pma.memorization.model.InfoSlide;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

/**
 * {@link SlidePanel} implementation for {@link InfoSlide} instances
 */
public class InfoSlidePanel extends SlidePanel implements JoystickListener {

  private static final long serialVersionUID = 1L;

  private final InfoSlide slide;

  private JLabel title;
  private JTextArea text;
  private JButton nextButton;
  
  public InfoSlidePanel(final InfoSlide slide) {
    this.slide = slide;
    setOpaque(true);
    setBackground(Color.WHITE);
    title = new ALabel(slide.getTitle().getText());
    title.setForeground(ApplicationLayouter.COLOR_TITLE);
    text = new ATextArea(slide.getText().getText());
    nextButton = new NextButton();
    nextButton.addActionListener(new ActionListener(){
      @Override
      public void actionPerformed(ActionEvent e) {
        slide.handleNextPressed();
      }
    });
    // Setup keyboard shortcut for "enter"
    nextButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "next");
    // The Enter key is bound in the WHEN_IN_FOCUSED_WINDOW input map, so it fires wherever focus
    // sits inside the window. The action map key "next" must match the input map entry above.
    nextButton.getActionMap().put("next", new AbstractAction() {
      private static final long serialVersionUID = 1L;
      public void actionPerformed(ActionEvent evt) {
        slide.handleNextPressed();
      }
    });
    
    // With a null layout, all positions come from myLayout, which runs on each setBounds call.
    setLayout(null);
    add(title);
    add(text);
    add(nextButton);
  }

  @Override
  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    // Skips layout for tiny sizes, such as a panel that has not yet been sized. Only a width of at
    // least 10 and a height of at least 110 trigger the layouter.
    if (width<10 || height<110) {
      return;
    }
    myLayout();
  }
  
  private void myLayout() {
    layouter.layoutTitleTextNextButton(title, text, nextButton, slide.getTitle().getFontSize(), slide.getText().getFontSize());
  }
  
  @Override
  public void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D)g; 
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    super.paintComponent(g);
    requestFocusInWindow();
  }

  @Override
  public void joystickButtonPressed(int joystickButton) {
    switch (joystickButton) {
      case ButtonListener.BUTTON_NEXT:
        // A disabled next button ignores joystick input as well as clicks.
        if (nextButton.isEnabled())
          dispatchActionEvent(nextButton);
        break;
    }
  }  
}
