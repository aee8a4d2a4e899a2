/*
 * Holds a listener and a hat-switch angle as a Runnable, so Joystick can run handleHatSwitch on
 * the Swing event thread.
 */
package hsr.pma.app.joystick;

class HatSwitchFirer implements Runnable {
	
	private final HatSwitchListener listener;
	private final int angle;
	
	public HatSwitchFirer(HatSwitchListener listener, int angle) {
		super();
		this.listener = listener;
		this.angle = angle;
	}

	@Override
	public void run() {
		listener.handleHatSwitch(angle);
	}

}
