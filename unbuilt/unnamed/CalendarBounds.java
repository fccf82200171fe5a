/*
 * Holds a nullable Long selection. Loading the class runs a static block that computes
 * time-cleared millisecond values for month 0 of 1900 and month 11 of 2100 through CalendarDay and
 * CalendarUtils.
 */
package unnamed;

import java.util.Calendar;

public final class CalendarBounds {

    public Long selection;

    // Resolves the default start and end months; the results are not kept.
    static {
        long start = CalendarDay.of(1900, 0).timeInMillis;
        Calendar startCalendar = CalendarUtils.getInstance(null);
        startCalendar.setTimeInMillis(start);
        CalendarUtils.clearTime(startCalendar).getTimeInMillis();
        long end = CalendarDay.of(2100, 11).timeInMillis;
        Calendar endCalendar = CalendarUtils.getInstance(null);
        endCalendar.setTimeInMillis(end);
        CalendarUtils.clearTime(endCalendar).getTimeInMillis();
    }
}
