/*
 * Stand-in for JXInput (de.hardcode.jxinput): a button of a device.
 */
package de.hardcode.jxinput;

public interface Button {

	/** true while the button is held down */
	boolean getState();

	int getType();
}
