package unnamed

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import br.com.dalvelio.congasandbongosfree.R

/**
 * The daily lesson reminder that StreakRestoreJob posts when today's lesson is not done: one
 * notification (a new one replaces the last) on the push channel. A tap opens the launcher with
 * "force_open_daily_lesson_dialog", on which MainActivity shows the day's challenge.
 */
class NotificationSender(private val context: Context) {
    fun show() {
        val manager = NotificationManagerCompat.from(context)
        // Nothing is posted while notifications are off, nor on Android 13+ without
        // POST_NOTIFICATIONS.
        if (!manager.areNotificationsEnabled() || (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                )
        ) {
            Log.w("NotificationReceiver", "Notification permission is not available.")
            return
        }
        val builder = NotificationCompat.Builder(context, ChannelDefaults.PUSH_CHANNEL)
            .setSmallIcon(R.drawable.baseline_notifications_white_24)
            .setContentTitle(context.getString(R.string.daily_challenge_title, context.getString(R.string.app_name)))
            .setContentText(context.getString(R.string.keep_developing))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (launchIntent != null) {
            // A running main screen is reused (onNewIntent) instead of stacking a new one.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            launchIntent.putExtra("force_open_daily_lesson_dialog", true)
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    NOTIFICATION_ID,
                    launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        try {
            manager.notify(NOTIFICATION_ID, builder.build())
        } catch (e: SecurityException) {
            Log.e("NotificationReceiver", "Notification permission was revoked.", e)
        }
    }

    companion object {
        const val NOTIFICATION_ID = 1001
    }
}
