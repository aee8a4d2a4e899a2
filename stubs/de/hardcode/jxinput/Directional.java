/*
 * Stand-in for JXInput (de.hardcode.jxinput): a hat switch of a device.
 */
package de.hardcode.jxinput;

public interface Directional {

	/** 1.0 while the hat switch is pressed */
	double getValue();

	/** direction in hundredths of a degree */
	int getDirection();

	String getName();
}
