package hsr.pma.app.joystick;

/**
 * Listener, which receives joystick hat switch events.
 */
public interface HatSwitchListener {

  /**
   * Method, which is fired if the hat switch changes.
   * @param angle
   */
	public void handleHatSwitch(int angle);
}
