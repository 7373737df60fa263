package unnamed

import android.app.Activity
import android.widget.Toast

/**
 * Reads the daily challenge's state for the lesson list's "lesson of the day" item.
 */
object StatCollector {

    /**
     * Today's state in DailyLessonManager's loaded week (NewDay while today's lesson is still to
     * play, Done once played), handed to callback on the activity's UI thread.
     */
    @JvmStatic
    fun loadWeekdayState(activity: Activity, callback: (DailyLessonManager.WeekdayState) -> Unit) {
        val state = if (DailyLessonManager.isTodayCompleted()) DailyLessonManager.WeekdayState.Done else DailyLessonManager.WeekdayState.NewDay
        activity.runOnUiThread { callback(state) }
    }
}

/**
 * Shows a string resource as a toast on the activity's UI thread (long: Toast.LENGTH_LONG).
 */
fun Activity.toastOnUiThread(resId: Int, long: Boolean) {
    runOnUiThread {
        Toast.makeText(this, resId, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
