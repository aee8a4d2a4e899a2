/*
 * Stand-in for JXInput (de.hardcode.jxinput): an axis of a device.
 */
package de.hardcode.jxinput;

public interface Axis {

	double getValue();

	String getName();

	/** 0 translation, 1 rotation, 2 slider */
	int getType();

	double getResolution();
}
