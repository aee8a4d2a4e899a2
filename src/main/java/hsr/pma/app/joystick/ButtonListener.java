package hsr.pma.app.joystick;

/**
 * Listener, which receives joystick ButtonEvents.
 */
public interface ButtonListener {
  /**
   * Values 0 to 7 match the Joystick constants of the same names. handleButtonPressed receives one
   * of them.
   */
  static final int BUTTON1   = 0;
  static final int BUTTON2   = 1;
  static final int BUTTON3   = 2;
  static final int BUTTON4   = 3;
  static final int BUTTON_NEXT = 4;
  static final int BUTTON_F2   = 5;
  static final int BUTTON_F3   = 6;
  static final int BUTTON_F4   = 7;

/**
 * Method, which is fired if a button is pressed.
 * @param number of the Button.
 */
  public void handleButtonPressed(int number);
}
