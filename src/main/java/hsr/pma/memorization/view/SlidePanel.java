/*
 * Base for every slide panel. It gives each panel its own layouter bound to that panel and a
 * default joystick handler that ignores input. It also provides dispatchActionEvent, which
 * subclasses use to turn a joystick press into a visibly pressed button whose action listeners
 * then run.
 */
package hsr.pma.memorization.view;

import hsr.pma.memorization.controller.JoystickListener;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Superclass for all panels showing a slide
 */
public abstract class SlidePanel extends JPanel implements JoystickListener {

  private static final long serialVersionUID = 1L;

  // Class providing layout functions
  protected MemorizationLayouter layouter;

  public SlidePanel() {
    layouter = new MemorizationLayouter(this);
  }

  protected void dispatchActionEvent(JButton but) {
    // Arming and pressing the model, then calling paintImmediately, draws the pressed look right
    // away, before the listeners run synchronously below.
    but.getModel().setArmed(true);
    but.getModel().setPressed(true);
    
    Dimension d = but.getSize();
    but.paintImmediately(0,0, d.width,d.height);

    ActionEvent evt = new ActionEvent(but, ActionEvent.ACTION_PERFORMED, but.getActionCommand());
    // The listeners are called directly, in the order getActionListeners returns them.
    for (ActionListener listener : but.getActionListeners()) {
      listener.actionPerformed(evt);
    }

    // Resets the model so the button looks released afterwards.
    but.getModel().setArmed(false);
    but.getModel().setPressed(false);
  }

  @Override
  public void joystickButtonPressed(int joystickButton) {
    // empty implementation
  }  

}
