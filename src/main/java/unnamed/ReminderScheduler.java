package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralvaria.kolb_general.lns.NotificationReceiver;

import java.util.Calendar;

/**
 * Schedules the lesson reminders: alarms that wake NotificationReceiver with the "daily_lesson"
 * notification type, which restores the day's challenge state and posts the reminder when today's
 * lesson is not done. The daily alarm comes every evening; the weekly one comes in the morning of
 * the weekday the week of the challenge starts on, when the week's days begin again. Both repeat
 * inexactly (the system may batch them) and are made again after a reboot (BootReceiver).
 */
public final class ReminderScheduler {
    /** The daily reminder's hour of the day, 19:00. */
    public static final int DAILY_HOUR = 19;
    /** The weekly reminder's hour of the day, 10:00. */
    public static final int WEEKLY_HOUR = 10;

    public static final int DAILY_REQUEST_CODE = 1001;
    public static final int WEEKLY_REQUEST_CODE = 1002;

    public final Context context;

    public ReminderScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Both reminders. */
    public final void schedule() {
        scheduleDaily();
        scheduleWeekly();
    }

    public final void scheduleDaily() {
        Calendar first = nextTime(Calendar.getInstance(), DAILY_HOUR, -1);
        setRepeating(DAILY_REQUEST_CODE, first.getTimeInMillis(), AlarmManager.INTERVAL_DAY);
    }

    public final void scheduleWeekly() {
        setRepeating(WEEKLY_REQUEST_CODE, nextTime(Calendar.getInstance(), WEEKLY_HOUR, weekStartDay()).getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7);
    }

    /**
     * The first time after now at the hour (minute 0), on the given Calendar weekday or, with -1,
     * on any day: today if that time is still to come, else the next matching day.
     */
    public static Calendar nextTime(Calendar now, int hour, int dayOfWeek) {
        Calendar time = (Calendar) now.clone();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        while (!time.after(now) || (dayOfWeek != -1 && time.get(Calendar.DAY_OF_WEEK) != dayOfWeek)) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        return time;
    }

    /** The Calendar weekday the challenge week starts on: that of the streak's start, else today. */
    private static int weekStartDay() {
        String start = DailyLessonManager.streakStartDate;
        Calendar day = Calendar.getInstance();
        if (start != null && DailyLessonManager.DATE_PATTERN.matches(start)) {
            java.time.DayOfWeek weekday = java.time.LocalDate.parse(start).getDayOfWeek();
            // java.time counts Monday as 1 .. Sunday as 7; Calendar counts Sunday as 1 .. Saturday as 7.
            return weekday.getValue() % 7 + 1;
        }
        return day.get(Calendar.DAY_OF_WEEK);
    }

    private void setRepeating(int requestCode, long firstAtMillis, long intervalMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(context, NotificationReceiver.class).putExtra("notification_type", "daily_lesson");
        // FLAG_UPDATE_CURRENT keeps one alarm per request code: scheduling again replaces it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, firstAtMillis, intervalMillis, pendingIntent);
    }
}
