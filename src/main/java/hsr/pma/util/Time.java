/*
 * Holds a time of day as milliseconds since midnight and converts it to and from the text form
 * HH:MM:SS.mmm. A value comes from a millisecond count reduced modulo one day, from a system
 * timestamp split into local Calendar fields, or from parsed text whose fields are range-checked.
 * toString splits the count back into fields and zero-pads each one.
 */
package hsr.pma.util;

import java.io.Serializable;
import java.util.Calendar;
import java.util.StringTokenizer;

/**
 * Represents a Time in format 'HH:MM:SS.mmm'.
 */
public class Time implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final int MILLIS_PER_SEC = 1000;
	private static final int MILLIS_PER_MIN = 60 * 1000;
	private static final int MILLIS_PER_HOUR = 3600 * 1000;
	private static final char DELIM_1 = ':';
	private static final char DELIM_2 = '.';
	/**
	 * The last millisecond of a day, 86399999.
	 */
	public static final long MAX_TIME = 24 * MILLIS_PER_HOUR - 1;
	public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

	/**
	 * Total time in ms (since beginning of day).
	 */
	private final long time;

	public Time() {
		time = 0;
	}

	public Time(long millis) {
		// For non-negative input the result lies in 0..MAX_TIME, e.g. 90000000 becomes 3600000
		// (01:00:00.000).
		time = millis % MILLIS_PER_DAY;
	}

	public static Time create(long systemTimeInMillis) {
		// Calendar.getInstance uses the default time zone, so the fields give local time of day.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(systemTimeInMillis);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		int sec = cal.get(Calendar.SECOND);
		int ms = cal.get(Calendar.MILLISECOND);
		int time = hour * MILLIS_PER_HOUR + min * MILLIS_PER_MIN + sec
				* MILLIS_PER_SEC + ms;
		return new Time(time);
	}

	/**
	 * Parses a timestamp.
	 * 
	 * @param timestamp, format must be like "00:00:00.000"
	 */
	public Time(String timestamp) {
		if (timestamp.equals("00:00:00.000")) {
			time = 0;
			return;
		}
		// A missing token, a non-numeric field or a failed range check is rethrown as
		// IllegalArgumentException that carries the input text.
		try {
			StringTokenizer st = new StringTokenizer(timestamp, ":");
			String hours = st.nextToken();
			int hour = Integer.parseInt(hours);
			if ((hour < 0) || (hour > 23))
				throw new IllegalArgumentException("hour out of scope: " + hour);
			String mins = st.nextToken();
			int min = Integer.parseInt(mins);
			if ((min < 0) || (min > 59))
				throw new IllegalArgumentException("min out of scope: " + min);

			// The third token holds "SS.mmm" and is split again on the dot.
			String rest = st.nextToken();
			StringTokenizer st2 = new StringTokenizer(rest, ".");

			String secs = st2.nextToken();
			int sec = Integer.parseInt(secs);
			if ((sec < 0) || (sec > 59))
				throw new IllegalArgumentException("sec out of scope: " + sec);

			String mss = st2.nextToken();
			// The field is read as an integer, so "5" and "005" both mean 5 ms; "12:30:05.5" gives
			// 45005005.
			int ms = Integer.parseInt(mss);
			if ((ms < 0) || (ms > 999))
				throw new IllegalArgumentException("ms out of scope: " + ms);
			time = hour * MILLIS_PER_HOUR + min * MILLIS_PER_MIN + sec
					* MILLIS_PER_SEC + ms;
			return;
		} catch (Exception e) {
			throw new IllegalArgumentException(
					"Timestamp could not be parsed: " + timestamp, e);
		}

	}

	public long getMillis() {
		return time;
	}

	/**
	 * Outputs timestamp in format "00:00:00.000".
	 */
	@Override
	public String toString() {
		// The cast applies to time before the division, which is fine because a day's milliseconds
		// fit in an int; 45005005 gives hour 12, then min 30, sec 5 and ms 5.
		int hour = (int) time / MILLIS_PER_HOUR;
		int rest = (int) (time % MILLIS_PER_HOUR);
		int min = rest / MILLIS_PER_MIN;
		rest = rest % MILLIS_PER_MIN;
		int sec = rest / MILLIS_PER_SEC;
		int ms = rest % MILLIS_PER_SEC;
		StringBuilder sb = new StringBuilder();
		sb.append(addZeros(hour, 2));
		sb.append(DELIM_1);
		sb.append(addZeros(min, 2));
		sb.append(DELIM_1);
		sb.append(addZeros(sec, 2));
		sb.append(DELIM_2);
		sb.append(addZeros(ms, 3));
		return sb.toString();
	}

	/**
	 * Left-pads with zeros to two or three digits, and rejects numbers that don't fit and any
	 * other width.
	 */
	private String addZeros(int number, int digits) {
		String result = "" + number;
		switch (digits) {
		case 2:
			if ((number < 0) || (number > 99)) {
				throw new IllegalArgumentException(
						"Number cannot be displayed correctly: number="
								+ number + " digits=" + digits);
			}
			if (result.length() == 1)
				result = "0" + result;
			return result;
		case 3:
			if ((number < 0) || (number > 999)) {
				throw new IllegalArgumentException(
						"Number cannot be displayed correctly: number="
								+ number + " digits=" + digits);
			}
			if (result.length() == 1)
				result = "00" + result;
			else if (result.length() == 2)
				result = "0" + result;
			return result;
		default:
			throw new IllegalArgumentException(
					"Unsupported Argument: digits=" + digits);
		}
	}
}
