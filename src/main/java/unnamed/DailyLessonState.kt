package unnamed

import android.content.Context
import java.time.DayOfWeek

/**
 * What the daily lesson challenge dialog shows: today's lesson (session), how many of the week's
 * days are done (completedCount of totalCount, one lesson a day), the week's days with their state
 * (items), whether today's challenge is done (allCaps: the status then reads "CHALLENGE
 * COMPLETED"), whether the dialog is enabled (checked, its checkbox) and whether the streak icon is
 * hidden (hideRow: no streak going).
 */
data class DailyLessonState(
    @JvmField val session: KitInfo,
    @JvmField val completedCount: Int,
    @JvmField val totalCount: Int,
    @JvmField val items: List<Pair<DayOfWeek, Boolean>>,
    @JvmField val allCaps: Boolean,
    @JvmField val checked: Boolean,
    @JvmField val hideRow: Boolean
) {
    companion object {
        /**
         * Today's challenge from DailyLessonManager's loaded week; null when no lesson can be
         * picked (no lesson is available), and the dialog is then not shown.
         */
        @JvmStatic
        fun forToday(context: Context): DailyLessonState? {
            val lesson = try {
                DailyLessonManager.pickLesson(context)
            } catch (e: NoSuchElementException) {
                return null
            }
            val days = WeekDays.DAYS.map { day -> (day as DayOfWeek) to (DailyLessonManager.completedDays[day] == true) }
            return DailyLessonState(
                lesson,
                days.count { it.second },
                days.size,
                days,
                DailyLessonManager.isTodayCompleted(),
                SettingsStore.getInstance(context).isDailyLessonDialogEnabled(),
                DailyLessonManager.currentStreak <= 0
            )
        }
    }
}
