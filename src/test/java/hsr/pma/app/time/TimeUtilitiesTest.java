/*
 * Checks the time helpers: the HH:mm:ss.SSS text form converts to milliseconds and back, dates
 * format as dd.MM.yyyy, and a TimeoutThread calls its listener once after its delay but not after
 * dispose.
 */
package hsr.pma.app.time;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TimeUtilitiesTest {

	@Test
	public void timeStringsRoundTrip() {
		long millis = TimeFormater.parseTimeString("23:55:00.001");
		// (23 * 60 + 55) = 1435 minutes, times 60000 = 86100000 ms, plus 1 ms gives 86100001.
		assertEquals((23 * 60 + 55) * 60000L + 1, millis);
		assertEquals("23:55:00.001", TimeFormater.formatMillis(millis));
		assertEquals("00:00:00.050", TimeFormater.formatMillis(TimeFormater.parseTimeString("00:00:00.050")));
	}

	@Test
	public void datesAreFormattedDayMonthYear() {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(2015, Calendar.MARCH, 5, 12, 0);
		assertEquals("05.03.2015", DateFormater.formatMillisSystemTime(cal.getTimeInMillis()));
	}

	@Test
	public void timeoutFiresOnceAfterItsDelayAndNotAfterDispose() throws Exception {
		final AtomicInteger fired = new AtomicInteger();
		TimeoutListener listener = new TimeoutListener() {
			private static final long serialVersionUID = 1L;

			public void timeoutReached() {
				fired.incrementAndGet();
			}
		};
		TimeoutThread thread = new TimeoutThread(100, listener);
		long start = System.currentTimeMillis();
		thread.start();
		thread.join(5000);
		assertEquals(1, fired.get());
		assertEquals(true, System.currentTimeMillis() - start >= 100);

		TimeoutThread disposed = new TimeoutThread(2000, listener);
		disposed.start();
		// Dispose is called only once the thread is sleeping, so it cancels a running wait instead
		// of racing the thread's start.
		while (disposed.getState() != Thread.State.TIMED_WAITING) {
			Thread.sleep(5);
		}
		disposed.dispose();
		disposed.join(5000);
		assertEquals(false, disposed.isAlive());
		assertEquals(1, fired.get());
	}
}
