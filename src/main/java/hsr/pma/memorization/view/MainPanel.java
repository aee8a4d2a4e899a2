/*
 * Holds the slide panel currently on screen, starting with an empty one, and swaps it whenever the
 * controller reports a new slide through showSlide. Each slide type is mapped to its own panel
 * class. The new panel is also handed to the controller as joystick listener, so joystick input
 * always reaches the slide being shown.
 */
package hsr.pma.memorization.view;

import hsr.pma.memorization.controller.Controller;
import hsr.pma.memorization.controller.ControllerListener;
import hsr.pma.memorization.model.EmptySlide;
import hsr.pma.memorization.model.ExampleQuestionSlide;
import hsr.pma.memorization.model.InfoSlide;
import hsr.pma.memorization.model.InterferenceSlide;
import hsr.pma.memorization.model.QuestionSlide;
import hsr.pma.memorization.model.SequenceSlide;
import hsr.pma.memorization.model.Slide;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Main panel: Shows the current slides and updates them according to {@link Controller} events
 */
public class MainPanel extends JPanel implements ControllerListener {

  private static final long serialVersionUID = 1L;

  private final Controller controller;
  
  public MainPanel(Controller controller) {
    this.controller = controller;
    setLayout(new BorderLayout());
    setOpaque(true);
    add(new EmptySlidePanel());
    controller.addControllerListener(this);
  }

  @Override
  public void showSlide(Slide slide) {
    SlidePanel panel = null;
    if (slide instanceof InfoSlide) {
      panel = new InfoSlidePanel((InfoSlide)slide);
    } else if (slide instanceof SequenceSlide) {
      panel = new SequenceSlidePanel((SequenceSlide)slide);
    } else if (slide instanceof InterferenceSlide) {
      panel = new InterferenceSlidePanel();
    } else if (slide instanceof ExampleQuestionSlide) {
      panel = new ExampleQuestionSlidePanel((ExampleQuestionSlide)slide);
    } else if (slide instanceof QuestionSlide) {
      panel = new QuestionSlidePanel((QuestionSlide)slide);
    } else if (slide instanceof EmptySlide) {
      panel = new EmptySlidePanel();
    }
    controller.setJoystickListener(panel);
    removeAll();
    add(panel, BorderLayout.CENTER);
    // validate lays out the new panel, and the resulting setBounds call is what makes the panel
    // position its components.
    validate();
  }

}
