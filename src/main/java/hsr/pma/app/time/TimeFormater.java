/*
 * Converts between time-of-day strings and millisecond values. The format* methods produce
 * zero-padded "HH:mm:ss" or "HH:mm:ss.SSS" strings, either from an epoch instant read through
 * Calendar in the default time zone or, in formatMillis, from a plain count of milliseconds since
 * midnight. parseTimeString and convertMillis return such midnight-based counts, so
 * parseTimeString and formatMillis round-trip, while getTimeFromTimeMillis returns an epoch
 * instant instead. main prints sample conversions.
 */
package hsr.pma.app.time;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

public class TimeFormater implements Serializable 
{
	private static final long serialVersionUID = 1L;

	/**
     * Formats an (unnamed) system time in milliseconds to a time string.
     * E.g. "20:00:00.000"
     */
    public static String formatMillisSystemTime(long millis) 
    {
        // Zero prints as midnight instead of going through Calendar, where the epoch instant would
        // show the default time zone's offset.
        if (millis == 0) 
        {
            return "00:00:00.000";
        }
        
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        
        StringBuilder buf = new StringBuilder();
        String hours = "" + cal.get(Calendar.HOUR_OF_DAY);
        if (hours.length() == 1) 
        {
            hours = "0" + hours;
        }
        buf.append(hours);
        buf.append(':');         

        String min = "" + cal.get(Calendar.MINUTE);
        if (min.length() == 1) 
        {
            min = "0" + min;
        }
        buf.append(min);
        buf.append(':');
        
        String sec = "" + cal.get(Calendar.SECOND);
        if (sec.length() == 1) 
        {
            sec = "0" + sec;
        }
        buf.append(sec);
        buf.append('.');
        
        // Milliseconds need three digits: 5 becomes "005" and 42 becomes "042".
        String ms = "" + cal.get(Calendar.MILLISECOND);
        if (ms.length() == 1) 
        {
            ms = "00" + ms;
        } 
        else if (ms.length() == 2) 
        {
            ms = "0" + ms;
        }
        buf.append(ms);
        
        return buf.toString();
    }
    
    /**
     * Formats an absolute date (1 January 1970 gmt in ms) to a time string.
     * E.g. "20:00:00"
     */
    public static String formatSystemTime(long millis) 
    {
    	
    	// Like formatMillisSystemTime but without milliseconds and without its zero special case,
    	// so 0 prints as the local time of the epoch.
    	Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);  
        
        StringBuilder buf = new StringBuilder();
        String hours = "" + cal.get(Calendar.HOUR_OF_DAY);
        if (hours.length() == 1) 
        {
            hours = "0" + hours;
        }
        buf.append(hours);
        buf.append(':');         

        String min = "" + cal.get(Calendar.MINUTE);
        if (min.length() == 1) 
        {
            min = "0" + min;
        }
        buf.append(min);
        buf.append(':');
        
        String sec = "" + cal.get(Calendar.SECOND);
        if (sec.length() == 1) 
        {
            sec = "0" + sec;
        }
        buf.append(sec);
        
        return buf.toString(); 
    }    
    
	
	/**
	 * Formats a daytime to a string. E.g. "20:00:00.000".
	 * @param millis Daytime in milliseconds.
	 * @return Formatted time string.
	 */
	public static String formatMillis(long millis) 
	{
		// Plain arithmetic with no Calendar or time zone: 50712012 gives hour 14, rest 312012, min
		// 5, rest 12012, sec 12 and ms 12, printed "14:05:12.012". Hours are not wrapped at 24, so
		// a day or more prints hours above 23.
		int hour = (int) (millis / 3600000);
        int rest = (int) (millis % 3600000);
        int min  = rest / 60000;
        rest = rest % 60000;
        int sec = rest / 1000;
        int ms = rest % 1000;
        
		StringBuilder buf = new StringBuilder();
		String hours = "" + hour;
		if (hours.length() == 1) 
		{
			hours = "0" + hours;
		}
		buf.append(hours);
		buf.append(':');

		String mins = "" + min;
		if (mins.length() == 1) 
		{
			mins = "0" + mins;
		}
		buf.append(mins);
		buf.append(':');

		String secs = "" + sec;
		if (secs.length() == 1) 
		{
			secs = "0" + secs;
		}
		buf.append(secs);

		buf.append('.');
		String mss = "" + ms;
		if (mss.length() == 1) 
		{
			mss = "00" + mss;
		}
		// A value already padded to three characters no longer has length 2, so this adds a zero
		// only to two-digit values.
		if (mss.length() == 2) 
		{
			mss = "0" + mss;
		}
		buf.append(mss);
		return buf.toString();
	}	
	
	
	/**
     * System time in millis to daytime (starting from 0).
     */
    public static long convertMillis(long systemTimeInMillis) 
    {
    	// Keeps only the local time-of-day fields and drops the date, so the result lies between 0
    	// and 86399999 and fits the int arithmetic below.
    	Calendar cal = Calendar.getInstance();
    	cal.setTimeInMillis(systemTimeInMillis);
    	int hour = cal.get(Calendar.HOUR_OF_DAY);
    	int min = cal.get(Calendar.MINUTE);
    	int sec = cal.get(Calendar.SECOND);
    	int ms = cal.get(Calendar.MILLISECOND);
    	
        long time = hour * 60 * 60 * 1000 + min * 60 * 1000 + sec * 1000 + ms; 
        return time;
    }

	/**
	 * Parses a time String to get the daytime in ms.
	 * @param timestamp Time String. E.g. "20:00:00.000".
	 * @return Daytime stamp in ms. 
	 */
	public static long parseTimeString(String timestamp) 
	{
		if (timestamp.equals("00:00:00.000")) 
		{
			return 0;
		}
		
		// Expects "HH:mm:ss.SSS": a missing separator makes nextToken throw
		// NoSuchElementException, and non-digits make parseInt throw NumberFormatException. The
		// millisecond part is read as a number, so ".5" means 5 ms, not 500.
		StringTokenizer st = new StringTokenizer(timestamp, ":");
		String hours = st.nextToken();
		int hour = Integer.parseInt(hours);
		String mins = st.nextToken();
		int min = Integer.parseInt(mins);
		String rest = st.nextToken();
		
		StringTokenizer restTokenizer = new StringTokenizer(rest, ".");
		String secs = restTokenizer.nextToken();
		int sec = Integer.parseInt(secs);
		String mss = restTokenizer.nextToken();
		int ms = Integer.parseInt(mss);
		
		// For "23:59:59.999" this is 82800000 + 3540000 + 59000 + 999 = 86399999, within int range
		// for any valid time of day.
		long time = hour * 60 * 60 * 1000 + min * 60 * 1000 + sec * 1000 + ms; 
		return time;
	} 
	
	/**
	 *
	 * Combines the time and the millis to total time as millis 
	 *  
	 * @param time Time in format HH:mm:ss
	 * @param millis Milliseconds.
	 * @return abs. Time in millis 
	 */
	public static long getTimeFromTimeMillis(String time, String millis)
	{
		StringTokenizer st = new StringTokenizer(time, ":");
		int hour = Integer.parseInt(st.nextToken());
		int minute = Integer.parseInt(st.nextToken());
		int second = Integer.parseInt(st.nextToken());
	    
	    int _millis = Integer.parseInt(millis);
	    
		// clear() leaves the date at the epoch day, so the result is that time on the epoch day in
		// the default time zone, which differs from parseTimeString's midnight-based count by the
		// zone offset.
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, second);
		cal.set(Calendar.MILLISECOND, _millis);
		
		return cal.getTimeInMillis();   
	}
	

	/**
	 * Example.
	 * @param args Not used.
	 */
	public static void main(String[] args) 
	{
        
        long time = parseTimeString("14:05:12.012");
        System.out.println("Time = " + formatMillis(time));
        
        time = parseTimeString("23:55:00.001");
        System.out.println("Time = " + formatMillis(time));
        
        time = parseTimeString("00:00:00.005");
        System.out.println("Time = " + formatMillis(time));

        time = parseTimeString("23:59:59.999");
        System.out.println("Millis = " + time);
        
        Date now = new Date();
        System.out.println("Now: " + now);
        
        // Round trip: convertMillis keeps the local time of day, formatMillis and parseTimeString
        // pass it through unchanged, and new Date then reads that count as an epoch instant.
        long millis = convertMillis(now.getTime());
        String time1 = formatMillis(millis);
        System.out.println("Time= " + time1);
        millis = parseTimeString(time1);
        Date date = new Date(millis);
        System.out.println("Date: " + date);
        
	}
}
