/*
 * Stand-in for JXInput (de.hardcode.jxinput): a joystick device, as
 * hsr.pma.app.joystick.JoystickConfiguration reads it.
 */
package de.hardcode.jxinput;

public interface JXInputDevice {

	String getName();

	int getNumberOfAxes();

	int getMaxNumberOfAxes();

	Axis getAxis(int index);

	int getNumberOfButtons();

	Button getButton(int index);

	int getMaxNumberOfDirectionals();

	Directional getDirectional(int index);
}
