/*
 * Holds a button listener and a button number as a Runnable, so Joystick can queue the callback on
 * the Swing event thread.
 */
package hsr.pma.app.joystick;

class ButtonFirer implements Runnable {
	
	private final ButtonListener listener;
	private final int number;
	
	public ButtonFirer(ButtonListener listener, int number) {
		super();
		this.listener = listener;
		this.number = number;
	}

	@Override
	public void run() {
		listener.handleButtonPressed(number);
	}

}
