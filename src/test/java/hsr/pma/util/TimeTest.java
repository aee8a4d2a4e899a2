/*
 * Checks that Time turns "HH:MM:SS.mmm" strings into milliseconds and prints them back, that bad
 * strings fail with a fixed message, and that Language resolves known abbreviations and rejects
 * unknown ones.
 */
package hsr.pma.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import hsr.pma.Language;

import org.junit.Test;

public class TimeTest {

	@Test
	public void parsesAndPrintsTimestamps() {
		Time t = new Time("14:05:12.012");
		// 14:05:12.012 gives 845 minutes, 50712 seconds, 50712012 milliseconds.
		assertEquals(((14 * 60 + 5) * 60 + 12) * 1000 + 12, t.getMillis());
		assertEquals("14:05:12.012", t.toString());
		assertEquals("00:00:00.000", new Time("00:00:00.000").toString());
		// A value one day plus 5 ms is expected to print as 00:00:00.005, so printing wraps at a
		// day.
		assertEquals("00:00:00.005", new Time(Time.MILLIS_PER_DAY + 5).toString());
	}

	@Test
	public void refusesOutOfRangeParts() {
		// Each hour, minute and second sits one past its range, plus a four-digit millisecond part
		// and a string without seconds.
		for (String bad : new String[] { "24:00:00.000", "12:60:00.000", "12:00:60.000", "12:00:00.1000", "12:00" }) {
			try {
				new Time(bad);
				fail("taken: " + bad);
			} catch (IllegalArgumentException e) {
				assertEquals("Timestamp could not be parsed: " + bad, e.getMessage());
			}
		}
	}

	@Test
	public void languageRefusesAnUnknownCode() {
		assertEquals(Language.FRENCH, Language.valueOfAbbreviation("fr"));
		try {
			Language.valueOfAbbreviation("xx");
			fail("unknown language taken");
		} catch (IllegalArgumentException e) {
			assertEquals("Unknown Language: xx", e.getMessage());
		}
	}
}
