/*
 * Reloads DailyLessonManager's saved streak state from the "DailyLessonPrefs" shared preferences,
 * then decides whether to post the daily lesson notification. prefs has to be assigned before any
 * read, and checkWeekReset runs only after every field is loaded, so it sees the stored values.
 * setReceiverEnabled turns WorkManager's RescheduleReceiver component on or off.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper
import java.time.DayOfWeek
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StreakRestoreJob(private val context: Context) {

    suspend fun restore() {
        // Load the saved lesson state before deciding whether to notify
        val completedDays = DailyLessonManager.completedDays
        DailyLessonManager.prefs = context.getSharedPreferences("DailyLessonPrefs", Context.MODE_PRIVATE)
        for (day in DayOfWeek.entries) {
            completedDays[day] = false
        }
        // Missing keys give null dates and zero counters, the same as on a first run.
        DailyLessonManager.lastCompletionDate = DailyLessonManager.prefs.getString("lastCompletionDate", null)
        DailyLessonManager.currentStreak = DailyLessonManager.prefs.getInt("currentStreak", 0)
        DailyLessonManager.bestSequence = DailyLessonManager.prefs.getInt("bestSequence", 0)
        DailyLessonManager.streakStartDate = DailyLessonManager.prefs.getString("streakStartDate", null)
        for (day in DayOfWeek.entries) {
            // Keys are "completedDay_" plus the enum name, for example "completedDay_MONDAY", and
            // a missing key reads as false.
            completedDays[day] = DailyLessonManager.prefs.getBoolean("completedDay_" + day.name, false)
        }
        DailyLessonManager.checkWeekReset()
        // The notification is shown only when today is not completed and the daily lesson dialog
        // setting is on. NotificationSender is shown on the main thread.
        if (!DailyLessonManager.isTodayCompleted() && SettingsStore.getInstance(context).isDailyLessonDialogEnabled()) {
            withContext(Dispatchers.Main) {
                NotificationSender(context).show()
            }
        } else {
            Log.d("NotificationReceiver", "LIÇÃO CONCLUIDA, NÃO MOSTRA NOTIFICAÇÃO")
        }
    }

    suspend fun setReceiverEnabled(enabled: Boolean) {
        PackageManagerHelper.setComponentEnabled(context, RescheduleReceiver::class.java, enabled)
    }
}
