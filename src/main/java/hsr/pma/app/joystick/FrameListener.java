package hsr.pma.app.joystick;

/**
 * Interface for a FrameListener, which executes the Listener periodically with {@link Joystick#FRAMERATE}.
 */
public interface FrameListener {

  /**
   * Method to handle and call each frame.
   */
  public void handleFrame();
}
