package hsr.pma.app.joystick;

import de.hardcode.jxinput.Axis;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

/**
 * Singleton Klasse zum Erreichen des Joysticks. Die Klasse ermöglicht den
 * Zugriff auf alle Buttons und den Hat-Switch sowie auf die Achsen.
 * 
 * Die Events werden über Listener abgedeckt.
 * <ul>
 * <li>{@link ButtonListener} für Button</li>
 * <li>{@link HatSwitchListener} für Hat-Switch</li>
 * <li>{@link FrameListener} für Frame, welche mit einer fixen Rate aufgerufen wird.
 * </ul>
 * Die Listener werden nur gefeuert, solange der Joystick aktiviert ist
 * ({@link #isEnabled()} wahr).
 */
public class Joystick implements ButtonListener, FrameListener, HatSwitchListener {

	/**
	 * These values equal the ButtonListener constants of the same names, so either set can be
	 * compared with the number passed to handleButtonPressed.
	 */
	public static final int BUTTON1 = 0;
	public static final int BUTTON2 = 1;
	public static final int BUTTON3 = 2;
	public static final int BUTTON4 = 3;
	public static final int BUTTON_NEXT = 4;
	public static final int BUTTON_F2 = 5;
	public static final int BUTTON_F3 = 6;
	public static final int BUTTON_F4 = 7;
	/**
	 * Must agree with the 10 ms frame length in FrameThread.
	 */
	public static final int FRAMERATE = 100; //Hz

	/**
	 * Created lazily by getInstance. The constructor also starts the frame thread.
	 */
	private static Joystick instance;

	protected FrameThread thread;
	private JoystickButton button1;
	private JoystickButton button2;
	private JoystickButton button3;
	private JoystickButton button4;
	private JoystickButton button5;
	private JoystickButton button_f2;
	private JoystickButton button_f3;
	private JoystickButton button_f4;
	
	private CopyOnWriteArrayList<FrameListener> frameListeners = new CopyOnWriteArrayList<FrameListener>();
	private CopyOnWriteArrayList<ButtonListener> buttonListeners = new CopyOnWriteArrayList<ButtonListener>();
	private CopyOnWriteArrayList<HatSwitchListener> hatSwitchListeners = new CopyOnWriteArrayList<HatSwitchListener>();

	private JoystickHatSwitch hatSwitch;
	private Axis xAxis;
	private Axis yAxis;
	private Axis sliderAxis;
	private Axis rotationAxis;
	
	private AtomicBoolean available = new AtomicBoolean();
	private AtomicBoolean enabled = new AtomicBoolean();
	
	// Die Konfiguration für den Joystick auf diesem Rechner.
	private final JoystickConfiguration config = new JoystickConfiguration();

	/**
	 * Initialisierung des Joysticks mit Button und Hat-Switch Events.
	 */
	protected Joystick() {
		// Without a joystick no buttons, hat switch or axes are set up, and the axis getters
		// return 0.0.
		if (!config.isJoystickAvailable()) {
			available.set(false);
		} else {
			available.set(true);
		}

		// The thread is created in either case, so frame listeners still run while enabled, even
		// without a joystick.
		thread = new FrameThread();
		
		if(available.get()){
			
			// Each configured control is polled every frame. A control for which the configuration
			// returns null is skipped.
			if (config.getButton1() != null) {
				button1 = new JoystickButton(config.getButton1(), BUTTON1, this);
				thread.addFrameListener(button1);
			}
			
			if (config.getButton2() != null){
				button2 = new JoystickButton(config.getButton2(), BUTTON2, this);
				thread.addFrameListener(button2);
			}
			
			if (config.getButton3() != null){
				button3 = new JoystickButton(config.getButton3(), BUTTON3, this);
				thread.addFrameListener(button3);
			}
			if (config.getButton4() != null){
				button4 = new JoystickButton(config.getButton4(),BUTTON4, this);
				thread.addFrameListener(button4);
			}
			if (config.getButton5() != null){
				// The fifth button reports BUTTON_NEXT, not a number of its own.
				button5 = new JoystickButton(config.getButton5(), BUTTON_NEXT, this);
				thread.addFrameListener(button5);
			}
			if (config.getButtonF2() != null){
				button_f2 = new JoystickButton(config.getButtonF2(), BUTTON_F2, this);
				thread.addFrameListener(button_f2);
			}
			if (config.getButtonF3() != null){
				button_f3 = new JoystickButton(config.getButtonF3(), BUTTON_F3, this);
				thread.addFrameListener(button_f3);
			}
			if (config.getButtonF4() != null)  {
				button_f4 = new JoystickButton(config.getButtonF4(), BUTTON_F4, this);
				thread.addFrameListener(button_f4);
			}
			if (config.getHatSwitch() != null)  {
				hatSwitch = new JoystickHatSwitch(config.getHatSwitch(), this);
				thread.addFrameListener(hatSwitch);
			}

			xAxis = config.getAxisX();
			yAxis = config.getAxisY();
			sliderAxis = config.getAxisSlider();
			rotationAxis = config.getAxisRotation();
		}

		// Registered after the buttons and the hat switch, so the frame listeners added here run
		// after those controls were polled in the same frame.
		thread.addFrameListener(this);
		// enabled starts false, so the thread waits until setEnabled(true) is called.
		thread.start();
	}

	public static Joystick getInstance() {
		if (instance == null) {
			instance = new Joystick();
		}
		return instance;
	}

	public boolean isAvailable() {
		return available.get();
	}

	public boolean isFootpedalAvailable() {
		if (!isAvailable()) {
			return false;
		}
		return config.isFootpedalAvailable();
	}

	@Override
	public void handleFrame() {
		fireFrame();
	}

	public void addFrameListener(FrameListener listener) {
		synchronized (frameListeners) {
			frameListeners.add(listener);
		}
	}

	public void removeFrameListener(FrameListener listener) {
		synchronized (frameListeners) {
			frameListeners.remove(listener);
		}
	}

	/**
	 * Called on the FrameThread every frame, not on the Swing event thread.
	 */
	protected void fireFrame() {
		synchronized (frameListeners) {
			for (FrameListener listener : frameListeners)
				listener.handleFrame();
		}
	}

	@Override
	public void handleButtonPressed(int number) {
		fireButtonPressed(number);
	}

	public void addButtonListener(ButtonListener listener) {
		buttonListeners.add(listener);
	}

	public void removeButtonListener(ButtonListener listener) {
		buttonListeners.remove(listener);
	}

	/**
	 * Benachrichtigt die Button Listener im Event Dispatch Thread.
	 * @param number
	 */
	protected void fireButtonPressed(int number) {
		// Called from the frame thread. Each listener gets its own Runnable through invokeLater,
		// so the handlers run later on the Swing event thread, in list order.
		for (ButtonListener listener : buttonListeners) {
			ButtonFirer firer = new ButtonFirer(listener, number);
			SwingUtilities.invokeLater(firer);
		}
	}

	@Override
	public void handleHatSwitch(int angle) {
		fireHatSwitch(angle);
	}

	public void addHatSwitchListener(HatSwitchListener listener) {
		hatSwitchListeners.add(listener);
	}

	public void removeHatSwitchListener(HatSwitchListener listener) {
		hatSwitchListeners.remove(listener);
	}

	/**
	 * Benachrichtigt die Hat-Switch Listener im Event Dispatch Thread.
	 * @param angle
	 */
	protected void fireHatSwitch(int angle) {
		// Same hand-off to the Swing event thread as for buttons.
		for (HatSwitchListener listener : hatSwitchListeners) {
			HatSwitchFirer firer = new HatSwitchFirer(listener, angle);
			SwingUtilities.invokeLater(firer);
		}
	}

	/**
	 * Gibt den aktuellen Achsen-Wert von X zurück.<br>
	 * 0.0 wenn keine Achse verfügbar ist.
	 * @return
	 */
	public double getX() {
		// xAxis stays null when the joystick is not available or the axis is not configured.
		if (xAxis != null) {
			return xAxis.getValue();
		}
		return 0.0;
	}

	/**
	 * Gibt den aktuellen Achsen-Wert von Y zurück.<br>
	 * 0.0 wenn keine Achse verfügbar ist.
	 * @return
	 */
	public double getY() {
		if (yAxis != null) {
			return yAxis.getValue();
		}
		return 0.0;
	}

	/**
	 * Gibt den aktuellen Achsen-Wert von SLIDER zurück.<br>
	 * 0.0 wenn keine Achse verfügbar ist.
	 * @return
	 */
	public double getSlider(){
		if(sliderAxis != null){
			return sliderAxis.getValue();
		}
		return 0.0;
	}
	
	public double getRotation(){
		if(rotationAxis != null){
			return rotationAxis.getValue();
		}
		return 0.0;
	}
	
	/**
	 * Aktiviert oder deaktiviert das Aktivieren des Threads.
	 * 
	 * @param bool
	 */
	public void setEnabled(boolean bool) {
		// The interrupt wakes the frame thread from its wait or sleep, so the new state takes
		// effect at once.
		enabled.set(bool);
		thread.interrupt();
	}

	/**
	 * Gibt wahr zurück, wenn der Thread aktiv ist und somit die Listeners
	 * gefeuert werden.
	 * 
	 * @return
	 */
	public boolean isEnabled() {
		return enabled.get();
	}
	
	
}
