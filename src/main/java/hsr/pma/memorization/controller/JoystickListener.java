/*
 * Receives button numbers that MemorizationApplication forwards through the Controller.
 */
package hsr.pma.memorization.controller;

public interface JoystickListener {
	public void joystickButtonPressed(int button);
}
