/*
 * Turns a polled button into press events. On each frame it compares the button's current state
 * with the stored flag and notifies its listeners once, when the state changes from released to
 * pressed; a release only clears the flag.
 */
package hsr.pma.app.joystick;

import de.hardcode.jxinput.Button;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

class JoystickButton implements FrameListener {

	private final Button button;
	private final int number;
	AtomicBoolean pressed = new AtomicBoolean();
	Vector<ButtonListener> listeners = new Vector<ButtonListener>();
	
	public JoystickButton(Button button, int number, Joystick joystick){
		this.button = button;
		this.number = number;
		
		// The joystick is registered here, so each press reaches Joystick, which passes it on to
		// its own listeners.
		addButtonListener(joystick);
	}
	
	@Override
	public void handleFrame() {
		boolean state = button.getState();
		boolean mystate = pressed.get();
		// If the state has not changed, for example a button held down over many frames, nothing
		// is fired.
		if (state == mystate)
			return;
		if (!mystate && state) {
			pressed.set(true);
			fireButtonPressed();
		} else if (mystate && !state)
			pressed.set(false);
	}

	protected void addButtonListener(ButtonListener listener) {
		listeners.add(listener);
	}

	protected void removeButtonListener(ButtonListener listener) {
		listeners.remove(listener);
	}

	private void fireButtonPressed() {
		for (ButtonListener listener : listeners) {
			listener.handleButtonPressed(number);
		}
	}

}
