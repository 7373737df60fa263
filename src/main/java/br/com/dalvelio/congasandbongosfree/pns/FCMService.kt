/*
 * Turns incoming Firebase Cloud Messaging messages into app notifications. Messages that carry a
 * notification payload return without anything being built here. Data-only messages need both
 * "title" and "message" to produce a custom collapsed notification. Tapping that notification
 * opens MainActivity with an optional "kit_id" extra. The notification is posted only while the
 * POST_NOTIFICATIONS permission is granted; otherwise it is silently dropped.
 */
package br.com.dalvelio.congasandbongosfree.pns

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import br.com.dalvelio.congasandbongosfree.MainActivity
import br.com.dalvelio.congasandbongosfree.R

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlin.random.Random

class FCMService : FirebaseMessagingService() {

    companion object {
        /**
         * Request code for the PendingIntent when kit_id is absent, empty or not an integer, so
         * all such notifications share one PendingIntent.
         */
        const val DEFAULT_ID = 0
    }

    /**
     * Only logs the id the SDK reports for a sent upstream message; nothing else reacts to it.
     */
    override fun onMessageSent(s: String) {
        Log.w("kolb_notification", s)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("kolb_notification", "onMessageReceived: $remoteMessage")

        // Messages carrying a notification payload are not turned into a custom notification
        if (remoteMessage.notification != null) {
            remoteMessage.notification
            remoteMessage.data
            return
        }

        // Data-only path: keys are read straight from the string map, and an empty map posts
        // nothing.
        if (remoteMessage.data.isNotEmpty()) {
            val payload: Map<String, String> = remoteMessage.data
            val title = payload["title"]
            val message = payload["message"]
            // An empty kit_id is treated like a missing one. For example, "" becomes null, so no
            // usable extra is passed and the request code falls back to 0.
            val kitId = if (payload["kit_id"].isNullOrEmpty()) null else payload["kit_id"]

            // Both fields are required; if either is missing the message is dropped without any
            // log.
            if (title != null && message != null) {
                showCustomNotification(
                    title = title,
                    text = message,
                    kitId = kitId
                )
            }
        }
    }

    private fun showCustomNotification(
        title: String,
        text: String,
        kitId: String?
    ) {
        Log.d("kolb_notification", "showCustomNotification: ")
        val customNotification = RemoteViews(packageName, R.layout.notification_collapsed).apply {
            setTextViewText(R.id.txt_notification_title, title)
            setTextViewText(R.id.txt_notification_subtitle, text)
        }

        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("kit_id", kitId)
            // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity on top receives the intent
            // through onNewIntent instead of a new instance being created.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // The request code is the numeric kit id, so notifications for the same kit share one
        // PendingIntent and FLAG_UPDATE_CURRENT replaces its extras; a non-numeric kit_id falls
        // back to DEFAULT_ID.
        val pendingIntent = PendingIntent.getActivity(
            this,
            kitId?.toIntOrNull() ?: DEFAULT_ID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // On API 26+ the notification only appears if a channel with this id already exists; the
        // custom view replaces the standard title and text layout.
        val builder = NotificationCompat.Builder(this, "notification_sound")
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(
                BitmapFactory.decodeResource(resources, R.drawable.ic_notification)
            )
            .setCustomContentView(customNotification)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            with(NotificationManagerCompat.from(this)) {
                // A random id keeps each notification separate instead of replacing an earlier
                // one, though two equal ids would still collide.
                notify(Random.nextInt(), builder)
            }
        }
    }


}
