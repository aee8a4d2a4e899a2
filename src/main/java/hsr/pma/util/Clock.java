/*
 * Gives the current time of day as a Time: the singleton reads the wall clock once at class load,
 * then adds the System.nanoTime elapsed since then, so later readings ignore system clock
 * adjustments.
 */
package hsr.pma.util;

/**
 * Zeit Infrastruktur.
 *
 */
public class Clock {
	
	private static Clock clock = new Clock();

	private Time startTime;
	private long startTimeInNanos;
	
	private Clock() {
		startTime = Time.create(System.currentTimeMillis());
		startTimeInNanos = System.nanoTime();
	}
	
	public static Clock getInstance() {
		return clock;
	}
	
	
	
	public Time getTime() {
		long timeInNanos = System.nanoTime();
		long delta = timeInNanos - startTimeInNanos;
		if (delta < 0) throw new IllegalStateException("Now is bevore Starttime");
		// Dividing by 1000000 turns nanoseconds into ms, and Time's constructor wraps past
		// midnight: 86399500 plus 1000 becomes 500.
		long ms = delta / 1000000 + startTime.getMillis(); 
		return new Time(ms);
	}
	
	
	
}
