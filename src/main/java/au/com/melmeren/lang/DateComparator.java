/*
 * Compares two dates in the default time zone after zeroing the milliseconds. For example,
 * 10:00:00.100 and 10:00:00.900 compare as 0.
 */
package au.com.melmeren.lang;

import java.util.Calendar;
import java.util.Date;

public class DateComparator {
    public static int compareIgnoringMillis(Date a, Date b) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(a);
        c2.setTime(b);
        // 14 is Calendar.MILLISECOND
        c1.clear(14);
        c2.clear(14);
        // Returns a negative, zero or positive value, the same as comparing the truncated times in
        // milliseconds.
        return c1.compareTo(c2);
    }
}
