package hsr.pma.app.time;

/**
 * Thread class that sleeps for a given number of milliseconds.
 * Fires the {@link TimeoutListener} after the time is passed.
 * 
 */
public class TimeoutThread extends Thread {
	
	/*
	 * Attributes.
	 */
	public static final boolean DEBUG = false;
	
	public final int delay;
	
	public final TimeoutListener listener;
	
	/*
	 * Constructors.
	 */

	/**
	 * Constructor with timeout and {@link TimeoutListener}.
	 * @param delay Delay in milliseconds.
	 * @param listener Listener to fire when timeout is reached.
	 * @throws IllegalArgumentException if delay is below 1 or listener is null.
	 */
	public TimeoutThread(int delay, TimeoutListener listener) {
		super();
		// Zero and negative delays are rejected, so a timeout always sleeps at least 1 ms.
		if (delay < 1) {
			throw new IllegalArgumentException("TimeoutThread delay=" + delay);
		}
		if (listener == null) {
			throw new IllegalArgumentException("TimeoutThread listener null");
		}
		this.delay = delay;
		this.listener = listener;
		setName("TimeoutThread");
	}


	/*
	 * Methods of Runnable.
	 */
	
	@Override
	public void run() {
		try {
			// The listener is called on this thread, not on the caller's.
			sleep(delay);
		} catch (InterruptedException e) {
			// Will be thrown when disposing a TimeoutThread ...
			return;
		}
		
		// Reached only if the sleep was not interrupted.
		listener.timeoutReached();
	}

	
	/*
	 * Methods of TimeoutThread
	 */
	/**
	 * Method to terminate a thread that is in the timeout-state.
	 */

	public void dispose()
	{
		// We have to interrupt threads in sleep(), and those not yet in sleep(). Otherwise we "leak" threads ...
		Thread.State state = getState();
		switch (state)
		{
			case NEW:
			// Covers a started thread that has not yet entered sleep. The pending interrupt makes
			// sleep throw at once, so the listener never fires.
			case RUNNABLE:
			case TIMED_WAITING:
				interrupt();
				break;

			default:
				break;
		}
	}
}
