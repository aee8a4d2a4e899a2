/*
 * Stand-in for JXInput (de.hardcode.jxinput), the Windows DirectInput joystick
 * wrapper that no package registry serves. Only the members that
 * hsr.pma.app.joystick calls. It reaches no DirectInput: it has no devices.
 */
package de.hardcode.jxinput;

public class JXInputManager {

	/** Polls the devices; without DirectInput there is nothing to poll. */
	public static void updateFeatures() {
	}

	public static int getNumberOfDevices() {
		return 0;
	}

	public static JXInputDevice getJXInputDevice(int index) {
		throw new IndexOutOfBoundsException("no input device " + index);
	}
}
