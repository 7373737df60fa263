package unnamed;

import java.time.DayOfWeek;
import java.util.Arrays;
import java.util.List;

/** The days of the week, Monday first, as the daily lesson's week keeps them. */
public final class WeekDays {
    public static final List DAYS = Arrays.asList(DayOfWeek.values());

    private WeekDays() {
    }
}
