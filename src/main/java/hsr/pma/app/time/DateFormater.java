package hsr.pma.app.time;

import java.util.Calendar;

/**
 * DateFormater, writes the time in a readable form.
 */
public class DateFormater 
{
    /**
     * The method formats a System time in ms to a date, 
     * which is sorted dd.MM.yyyy e.g. '25.03.2015'
     * 
     * @param systime for calculate Date
     */
	public static String formatMillisSystemTime(long systime) 
    {
        // Uses the default time zone, so one instant can give a different day in another zone.
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTimeInMillis(systime);
        
        StringBuilder sb = new StringBuilder();
        
        // dd ...
        int day = cal.get(Calendar.DAY_OF_MONTH);
        if(day < 10)
        {
            sb.append("0" + day);
        }
        else
        {
            sb.append(day);
        }
        
        sb.append(".");
        
        // MM ...
        int mon = cal.get(Calendar.MONTH) + 1;
        if(mon < 10)
        {
            sb.append("0" + mon);
        }
        else
        {
            sb.append(mon);
        }
        
        sb.append(".");
        
        // yyyy ...
        sb.append(cal.get(Calendar.YEAR));
        
        return sb.toString();
    }     
}
