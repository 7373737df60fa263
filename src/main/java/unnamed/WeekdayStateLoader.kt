/*
 * Builds the daily lesson's week strip and streak figures, then binds them to the view on the main
 * thread once at least delayMs have passed since the call began. If no lesson is picked, the state
 * is null and the view is still bound. All work before binding runs in the caller's context. Only
 * bind switches to Dispatchers.Main.immediate.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class WeekdayStateLoader(
        private val context: Context,
        private val delayMs: Long,
        private val view: WeekdayView,
        private val activity: FragmentActivity,
        private val callback: (WeekdayState?) -> Unit
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val start = SystemClock.uptimeMillis()

        val settings = SettingsStore.getInstance(context)
        val dialogEnabled = settings.isDailyLessonDialogEnabled()
        val next = DailyLessonManager.pickLesson(context)

        val dataOrNull: WeekdayState? = next?.let { lesson ->
            val exec = settings.getUnlockedLessons()
            // && binds tighter than ||, so a true getRkadl() marks the lesson done whatever its
            // unlock status.
            val isDone = lesson.requiresUnlock && exec.contains(lesson.id.toString()) || settings.getRkadl()
            val list = mutableListOf<WeekdayItem>()
            val now = DateProvider.today().dayOfWeek

            // Falls back to today when no streak start date is stored
            val startDateStr = DailyLessonManager.streakStartDate
                    ?: DateProvider.today().toString()
            // This start shadows the outer timestamp inside the let block; the elapsed time below
            // still uses the outer one.
            val start = LocalDate.parse(startDateStr).dayOfWeek

            val locale = Locale.getDefault()
            val names = DayOfWeek.entries.map { it to it.getDisplayName(TextStyle.NARROW, locale) }

            // Walks seven days from the start weekday, wrapping by modulo. Example: start THURSDAY
            // (ordinal 3) gives indices 3,4,5,6,0,1,2, so the strip runs Thursday through
            // Wednesday.
            for (i in start.ordinal until start.ordinal + names.size) {
                val idx = i % names.size
                val isToday = idx == now.ordinal
                val done = DailyLessonManager.completedDays[names[idx].first] ?: false
                list += WeekdayItem().apply {
                    label = names[idx].second.uppercase()
                    this.isToday = isToday
                    isCompleted = done
                }
            }

            val c = DailyLessonManager.currentStreak
            val b = DailyLessonManager.bestSequence
            val tDone = DailyLessonManager.isTodayCompleted()

            WeekdayState(dialogEnabled, list, lesson, isDone, c, b, tDone)
        }

        val elapsed = SystemClock.uptimeMillis() - start
        // Pads the call to the minimum delay. With delayMs 500 and 120 ms spent, it waits 380 ms.
        // If the work took longer, it does not wait.
        val remain = delayMs - elapsed
        if (remain > 0) delay(remain)

        withContext(Dispatchers.Main.immediate) {
            view.bind(dataOrNull, activity, callback)
        }

    }
}
