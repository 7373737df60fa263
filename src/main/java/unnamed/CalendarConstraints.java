/*
 * When the class loads, the static block turns CalendarMonth.create for month 0 of 1900 and month
 * 11 of 2100 into UTC calendars and day copies; selection holds an optional Long.
 */
package unnamed;

import java.util.Calendar;

public final class CalendarConstraints {
    public Long selection;

    static {
        long start = CalendarMonth.create(1900, 0).timeInMillis;
        Calendar startCalendar = UtcDates.getUtcCalendarOf(null);
        startCalendar.setTimeInMillis(start);
        UtcDates.getDayCopy(startCalendar).getTimeInMillis();
        long end = CalendarMonth.create(2100, 11).timeInMillis;
        Calendar endCalendar = UtcDates.getUtcCalendarOf(null);
        endCalendar.setTimeInMillis(end);
        UtcDates.getDayCopy(endCalendar).getTimeInMillis();
    }
}
