/*
 * Finds attached input devices through JXInputManager when constructed and binds a fixed set of
 * buttons, axes and a hat switch from the chosen joystick. Callers in the package then read
 * controls through the getters without knowing which device is connected. The constructor looks up
 * the pedal first, then picks at most one joystick in a fixed priority order and sets one
 * joystick*Available flag for it. Every set* method branches on that flag to choose
 * device-specific indices. If no joystick is found the constructor returns early, and every
 * control getter returns null. The static enumerateDevices prints each device's axes, buttons and
 * directionals, which helps when working out such indices.
 */
package hsr.pma.app.joystick;

import de.hardcode.jxinput.Axis;
import de.hardcode.jxinput.Button;
import de.hardcode.jxinput.Directional;
import de.hardcode.jxinput.JXInputDevice;
import de.hardcode.jxinput.JXInputManager;

public class JoystickConfiguration
{
	/**
	 * Device names are compared with getName() by exact, case-sensitive equality, so a device
	 * whose reported name differs in any character is not matched by its constant.
	 */
	private static final String NAME_PEDAL = "Saitek Pro Flight Rudder Pedals";
	private static final String NAME_BLACK_WIDOW = "USB Game Controllers";
	private static final String NAME_LOGITECH_3D = "Logitech Extreme 3D";
	private static final String NAME_THRUSTMASTER = "Thrustmaster HOTAS Cougar";

	/**
	 * Both stay null when no matching device is attached; joystick is the single device that every
	 * control except a pedal rudder is read from.
	 */
	private JXInputDevice pedal;
	private JXInputDevice joystick;

	private boolean pedalAvailable = false;

	/**
	 * detectJoystick sets at most one of these four flags, so the different order in which the
	 * set* methods test them does not change which branch runs.
	 */
	private boolean joystickLogitechAvailable = false;
	private boolean joystickBlackWidowAvailable = false;
	private boolean joystickThrustmasterAvailable = false;
	private boolean joystickOtherAvailable = false;

	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button_f2;
	private Button button_f3;
	private Button button_f4;
	private Directional hatSwitch;
	private Axis axisX;
	private Axis axisY;
	private Axis axisSlider;
	private Axis axisRotation;
	
	
	
	
	/**
	 * Order matters: the pedal must be looked up before setRotationAxis runs, and detectJoystick
	 * must set the flags before any set* method, since each of them branches on those flags.
	 */
	public JoystickConfiguration()
	{
		pedal = checkIfPedalAvailable();
		if (pedal != null)
		{
			pedalAvailable = true;
		}

		detectJoystick();
		

		// None of the set* methods may run without a joystick, because each dereferences it; a
		// pedal on its own therefore feeds no control, not even axisRotation.
		if(joystick == null)
		{
			return;
		}
		
		setButtons();
		setXAxis();
		setYAxis();
		setSliderAxis();
		setRotationAxis();
		setHatSwitch();

	}


	private void setButtons()
	{
		// Default for button5; the joystickThrustmasterAvailable and joystickOtherAvailable
		// branches overwrite it with button 4, while in the other two branches button5 keeps
		// device button 0, which none of their other fields use.
		button5 = joystick.getButton(0); 

		if(joystickBlackWidowAvailable)
		{
			// BlackWidow
			button1 = joystick.getButton(4); 
			button2 = joystick.getButton(5); 
			button3 = joystick.getButton(6); 
			button4 = joystick.getButton(7); 
			button_f2 = joystick.getButton(1); 
			button_f3 = joystick.getButton(2); 
			button_f4 = joystick.getButton(3); 
		}
		
		else if(joystickLogitechAvailable)
		{
			// Logitech 3D
			button1 = joystick.getButton(4); 
			button2 = joystick.getButton(2); 
			button3 = joystick.getButton(3); 
			button4 = joystick.getButton(5); 
			button_f2 = joystick.getButton(6); 
			button_f3 = joystick.getButton(7); 
			button_f4 = joystick.getButton(8);			
		}
		
		else if(joystickThrustmasterAvailable)
		{
			// The eight logical buttons map straight to device buttons 0 to 7, the same layout as
			// the joystickOtherAvailable branch below.
			button1 = joystick.getButton(0); 
			button2 = joystick.getButton(1); 
			button3 = joystick.getButton(2); 
			button4 = joystick.getButton(3); 
			button5 = joystick.getButton(4); 
			button_f2 = joystick.getButton(5); 
			button_f3 = joystick.getButton(6); 
			button_f4 = joystick.getButton(7); 
		}
		
		else if(joystickOtherAvailable)
		{
			button1 = joystick.getButton(0); 
			button2 = joystick.getButton(1); 
			button3 = joystick.getButton(2); 
			button4 = joystick.getButton(3); 
			button5 = joystick.getButton(4); 
			button_f2 = joystick.getButton(5); 
			button_f3 = joystick.getButton(6); 
			button_f4 = joystick.getButton(7); 
		}		
	}
	
	/**
	 * Axes 0 and 1 are taken as X and Y for every device type, without checking the flags.
	 */
	private void setXAxis()
	{
		axisX = joystick.getAxis(0);	
	}
	
	private void setYAxis()
	{
		axisY = joystick.getAxis(1);
	}
	
	/**
	 * Known devices get the slider by fixed index; the joystickOtherAvailable case instead
	 * searches the axes by name and leaves axisSlider null if none matches.
	 */
	private void setSliderAxis()
	{
		if(joystickBlackWidowAvailable)
		{
			axisSlider = joystick.getAxis(2);
			return;
		}
		
		else if(joystickThrustmasterAvailable)
		{
			axisSlider = joystick.getAxis(2);
			return;
		}
		
		else if(joystickLogitechAvailable)
		{
			axisSlider = joystick.getAxis(6);
			return;
		}
		
		else if(joystickOtherAvailable)
		{
			// The loop covers every slot up to getMaxNumberOfAxes, and the null check skips slots
			// that hold no axis.
			for (int i = 0; i < joystick.getMaxNumberOfAxes(); i++) 
			{
				Axis axis = joystick.getAxis(i);
				if (axis != null && axis.getName().equals("ZAxis")) 
				{
					axisSlider = axis;
					return;
				}
			}
			return;
		}
	}
	
	/**
	 * A connected pedal takes priority over any joystick twist axis, and its axis 5 is used
	 * whichever joystick was found; the fallback search mirrors setSliderAxis but looks for
	 * "ZRotation".
	 */
	private void setRotationAxis()
	{
		if (pedalAvailable)
		{
			// pedal present -> take rudder instead of joystick twist
			axisRotation = pedal.getAxis(5);
			return;
		}
		
		if(joystickLogitechAvailable)
		{
			axisRotation = joystick.getAxis(5);
			return;
		}
		
		if(joystickBlackWidowAvailable)
		{
			axisRotation = joystick.getAxis(5);
			return;
		}
		
		if(joystickThrustmasterAvailable)
		{
			axisRotation = joystick.getAxis(3);
			return;
		}
		
		if(joystickOtherAvailable)
		{
			for (int i = 0; i < joystick.getMaxNumberOfAxes(); i++) 
			{
				Axis axis = joystick.getAxis(i);
				if (axis != null && axis.getName().equals("ZRotation")) 
				{
					axisRotation = axis;
					return;
				}
			}
			return;
		}
	}
	
	private void setHatSwitch()
	{
		hatSwitch = joystick.getDirectional(0);		
	}
	
	
	/**
	 * The named devices are tried in a fixed priority, so if several are attached the one probed
	 * earlier here wins; each probe rescans all devices from index 0.
	 */
	private void detectJoystick()
	{
		joystick = checkIfLogitechJoystickAvailable();
		if(joystick != null)
		{
			joystickLogitechAvailable = true;
			return;
		}
		
		joystick = checkIfBlackWidowJoystickAvailable();
		if(joystick != null)
		{
			joystickBlackWidowAvailable = true;
			return;
		}
		
		joystick = checkIfThrustmasterJoystickAvailable();
		if(joystick != null)
		{
			joystickThrustmasterAvailable = true;
			return;
		}
		
		// The catch-all runs last and accepts the first device that is not the pedal, so an
		// unrecognised controller still gets the generic button and axis layout.
		joystick = checkIfOtherJoystickAvailable();
		if(joystick != null)
		{
			joystickOtherAvailable = true;
			return;
		}		
	}
	
	
	/**
	 * Returns the first device whose name equals NAME_PEDAL, or null when none matches or no
	 * devices are attached; the named probes below share this shape and differ only in the name
	 * compared.
	 */
	private JXInputDevice checkIfPedalAvailable() 
	{
		int cnt = JXInputManager.getNumberOfDevices();
		if (cnt == 0) 
		{
			return null;
		}
		
		for (int i = 0; i < cnt; i++) 
		{
			JXInputDevice device = JXInputManager.getJXInputDevice(i);
			
			if(device.getName().equals(NAME_PEDAL))
			{
				return device;
			}
		}
		
		return null;
	}

	private JXInputDevice checkIfLogitechJoystickAvailable() 
	{
		int cnt = JXInputManager.getNumberOfDevices();
		if (cnt == 0) 
		{
			return null;
		}
		
		for (int i = 0; i < cnt; i++) 
		{
			JXInputDevice device = JXInputManager.getJXInputDevice(i);
			
			if(device.getName().equals(NAME_LOGITECH_3D))
			{
				return device;
			}
		}
		
		return null;
	}

	private JXInputDevice checkIfBlackWidowJoystickAvailable() 
	{
		int cnt = JXInputManager.getNumberOfDevices();
		if (cnt == 0) 
		{
			return null;
		}
		
		for (int i = 0; i < cnt; i++) 
		{
			JXInputDevice device = JXInputManager.getJXInputDevice(i);
			
			if(device.getName().equals(NAME_BLACK_WIDOW))
			{
				return device;
			}
		}
	
		return null;
	
	}

	private JXInputDevice checkIfThrustmasterJoystickAvailable() 
	{
		int cnt = JXInputManager.getNumberOfDevices();
		if (cnt == 0) 
		{
			return null;
		}
		
		for (int i = 0; i < cnt; i++) 
		{
			JXInputDevice device = JXInputManager.getJXInputDevice(i);		
			
			if(device.getName().equals(NAME_THRUSTMASTER))
			{
				return device;
			}
		}
	
		return null;
	
	}
	
	/**
	 * Matches by exclusion rather than by name: with the pedal at index 0 and any other device at
	 * index 1 it returns index 1, and if the pedal is the only device it returns null.
	 */
	private JXInputDevice checkIfOtherJoystickAvailable() 
	{
		int cnt = JXInputManager.getNumberOfDevices();
		if (cnt == 0) 
		{
			return null;
		}
		
		for (int i = 0; i < cnt; i++) 
		{
			JXInputDevice device = JXInputManager.getJXInputDevice(i);		
			
			if(!device.getName().equals(NAME_PEDAL))
			{
				return device;
			}
		}
	
		return null;
	
	}	
	

	
	
	
	
	protected boolean isFootpedalAvailable() 
	{
		return pedalAvailable;
	}
	
	/**
	 * True exactly when detectJoystick found a device, which is also the only case in which the
	 * control getters below can return non-null values.
	 */
	protected boolean isJoystickAvailable()
	{
		if (joystick != null) 
		{
			return true;
		}
		return false;
	}
	
	
	
	/**
	 * The getters return the bindings made in the constructor; null means no joystick was found
	 * or, for the slider and rotation, no matching axis.
	 */
	protected Button getButton1()
	{
		return button1;
	}

	protected Button getButton2()
	{
		return button2;
	}

	protected Button getButton3()
	{
		return button3;
	}

	protected Button getButton4()
	{
		return button4;
	}

	protected Button getButton5()
	{
		return button5;
	}
	
	protected Button getButtonF2()
	{
		return button_f2;
	}

	protected Button getButtonF3()
	{
		return button_f3;
	}

	protected Button getButtonF4()
	{
		return button_f4;
	}
	
	protected Directional getHatSwitch()
	{
		return hatSwitch;
	}
	
	protected Axis getAxisX()
	{
		return axisX;
	}
	
	protected Axis getAxisY()
	{
		return axisY;
	}
	
	protected Axis getAxisSlider()
	{
		return axisSlider;
	}
	
	protected Axis getAxisRotation()
	{
		return axisRotation;
	}	
	
	
	/**
	 * Diagnostic dump to standard output for finding the indices used in the set* methods; it is
	 * static and needs no instance.
	 */
	public static void enumerateDevices() 
	{
		int cnt = JXInputManager.getNumberOfDevices();
		System.out.println("Anzahl Devices: " + cnt);
		if (cnt == 0) 
		{
			return;
		}

		// all devices
		for (int i = 0; i < cnt; i++) 
		{
			JXInputDevice device = JXInputManager.getJXInputDevice(i);
			
			System.out.println("Device with ID = " + i + ": " + device.getName());

			// all axes
			int numberAxis = device.getNumberOfAxes();
			System.out.println("- Device has " + numberAxis + " axes.");
			// The header prints getNumberOfAxes, but the loop runs to getMaxNumberOfAxes, so slots
			// without an axis show up as "Axis null" lines.
			for (int j = 0; j < device.getMaxNumberOfAxes(); j++) 
			{
				Axis iAxis = device.getAxis(j);
				if (iAxis == null) 
				{
					System.out.println("   **  Axis null " + j);
				} 
				else 
				{
					String typeString;
					// Type codes other than 0, 1 and 2 are printed as "Unknown".
					switch (iAxis.getType()) 
					{
					case 0:
						typeString = "Translation";
						break;
					case 1:
						typeString = "Rotation";
						break;
					case 2:
						typeString = "Slider";
						break;
					default:
						typeString = "Unknown";
						break;
					}
					
					System.out.println("   **  Axis resolution of axis "
							+ j + ", type=" + typeString + ", is : "
							+ iAxis.getResolution() + ", name=" + iAxis.getName());

				}
			}

			// all buttons
			int buttonCnt = device.getNumberOfButtons();
			System.out.println("- Device has " + buttonCnt + " buttons.");
			// Unlike axes and directionals, buttons are iterated only up to the reported count.
			for (int j = 0; j < buttonCnt; j++) 
			{
				Button button = device.getButton(j);
				if (button == null) 
				{
					System.out.println("   **  Button null " + j);
				} 
				else 
				{
					System.out.println("   **  Button " + j + " typ:"
							+ button.getType());
				}
			}

			// all directionals (hat switches)
			int dirCount = device.getMaxNumberOfDirectionals();
			System.out.println("- Device has " + dirCount	+ " directionals.");
			for (int j = 0; j < device.getMaxNumberOfDirectionals(); j++) 
			{
				Directional dir = device.getDirectional(j);
				if (dir == null) {
					System.out.println("   **  Directional null " + j);
				} else {
					System.out.println("   **  Directional " + j + " name:"
							+ dir.getName());
				}
			}
		}
	}	
}
