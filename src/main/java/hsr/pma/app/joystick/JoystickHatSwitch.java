/*
 * Polls a hat switch on each frame and passes its direction in degrees to the registered
 * HatSwitchListener objects, with the Joystick given to the constructor registered first.
 */
package hsr.pma.app.joystick;

import de.hardcode.jxinput.Directional;

import java.util.Vector;

class JoystickHatSwitch implements FrameListener
{
	private final Directional hatSwitch;
	Vector <HatSwitchListener> listeners = new Vector <HatSwitchListener> ();
	
	
	public JoystickHatSwitch(Directional hatSwitch, Joystick joystick)
	{
		this.hatSwitch = hatSwitch;
		addHatSwitchListener(joystick);
	}

	
	@Override
	public void handleFrame()
	{
		double value = hatSwitch.getValue();
		// Only a value of exactly 1.0 counts as pressed, and every frame call while the switch is
		// held fires the listeners again.
		if (value == 1.0) 
		{
        	// button being pressed
            int angle = hatSwitch.getDirection() / 100;	// from 0 - 360
            
            // Integer division truncates, so a direction of 4500 becomes 45.
            fireHatSwitch(angle);
        }		
	}
	
	protected void addHatSwitchListener(HatSwitchListener listener)
	{
		listeners.add(listener);
	}

	protected void removeHatSwitchListener(HatSwitchListener listener)
	{
		listeners.remove(listener);
	}
	
	private void fireHatSwitch(int angle)
	{
		for (HatSwitchListener listener: listeners)
		{
			listener.handleHatSwitch(angle);
		}
	}
}
