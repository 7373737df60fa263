package com.ralvaria.kolb_general.pns

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralvaria.kolb_general.AbstractOpenResourcesActivity
import com.ralvaria.kolb_general.R

import java.util.concurrent.atomic.AtomicInteger

import unnamed.ByteFunction
import unnamed.SuccessListenerAdapter
import unnamed.PushNotificationPayload

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FCMGeneral : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        // Firebase must be set up before the service handles a message.
        FirebaseApp.initializeApp(this)
    }
    companion object {

        @Volatile
        @JvmField
        var targetActivityClass: Class<*>? = null

        @JvmField
        val notificationIdCounter = AtomicInteger(0)

        @JvmStatic
        fun initMessaging(context: Context) {
            // Set on every init and marked volatile, so the message thread sees the newest value.
            targetActivityClass = AbstractOpenResourcesActivity::class.java
            FirebaseApp.initializeApp(context)
            val messaging = FirebaseMessaging.getInstance()
            // Registers for a token on the messaging executor (the served firebase-messaging
            // 24.0.1 has no installation-id switch to check first); a failure is only logged.
            val task: Task<*> = messaging.token
            task.addOnFailureListener { e -> Log.w("app_notification", "FCM registration failed", e) }
            // The old "local" topic is left once the topic subscriber is ready.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("local")
                .addOnSuccessListener(SuccessListenerAdapter(ByteFunction(10.toByte()), 27.toByte()))
                .addOnFailureListener { e -> Log.w("app_notification", "Could not unsubscribe from topic: local", e) }
            // Subscribes to the "all" topic once the topic subscriber is ready; failures are
            // logged.
            FirebaseMessaging.getInstance().subscribeToTopic("all")
                .addOnSuccessListener(SuccessListenerAdapter({ _: Any? -> Log.d("app_notification", "Subscribed to topic: all") }, 28.toByte()))
                .addOnFailureListener { e -> Log.w("app_notification", "Could not subscribe to topic: all", e) }
        }
    }

    override fun onDeletedMessages() {
        Log.w("app_notification", "FCM deleted pending messages. A full server sync may be required.")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // The notification part of the message is parsed once and cached on the message
        // (RemoteMessage.getNotification builds it from the bundle only when none is cached yet,
        // so repeat reads reuse it).
        val payload = message.notification
        // A message without both a title and a text is dropped and never shown.
        val notification = readPayload(message.data, payload) ?: run {
            Log.w("app_notification", "Notification ignored because title or message is missing.")
            return
        }

        displayNotification(notification)
    }

    override fun onNewToken(tocken: String) {
        Log.d("app_notification", "FCM installation registered: $tocken")
    }

    // The served firebase-messaging (24.0.1) has no unregistration callback to override.
    fun f(tocken: String) {
        Log.d("app_notification", "FCM installation unregistered: $tocken")
    }

    private fun readPayload(
        data: Map<String, String>,
        notification: RemoteMessage.Notification?,
    ): PushNotificationPayload? {
        // Data fields win over the notification part; blank strings count as missing.
        val title = data["title"].explicitTextOrNull() ?: notification?.title.explicitTextOrNull() ?: return null
        val message =
            data["message"].explicitTextOrNull()
                ?: data["body"].explicitTextOrNull()
                ?: notification?.body.explicitTextOrNull()
                ?: return null
        val kitId = data["kit_id"].explicitTextOrNull()

        return PushNotificationPayload(
            title,
            message,
            kitId,
        )
    }

    private fun String?.explicitTextOrNull(): String? =
        this?.takeUnless(String::isBlank)

    @Suppress("DEPRECATION")
    private fun displayNotification(notification: PushNotificationPayload) {
        val title = notification.title
        val message = notification.message
        val notifyManager = NotificationManagerCompat.from(this)
        // Stops early when notifications are off, and on Android 13+ when POST_NOTIFICATIONS is
        // not granted.
        if (!notifyManager.areNotificationsEnabled() || (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS,
                    ) != PackageManager.PERMISSION_GRANTED
                )
        ) {
            Log.w("app_notification", "Notification permission is not available.")
            return
        }

        // Keep notification ids positive, also after the counter overflows.
        val notifyId = notificationIdCounter.incrementAndGet().let { counter ->
            if (counter <= 0) {
                notificationIdCounter.set(1)
                1
            } else {
                counter
            }
        }

        val launchIntent = run {
            // SINGLE_TOP with CLEAR_TOP reuses a running launcher activity instead of stacking a
            // new one.
            packageManager.getLaunchIntentForPackage(packageName)?.apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                notification.kitId?.let { putExtra("kit_id", it) }
            } ?: run {
                Log.e("app_notification", "Launcher Activity was not found for package $packageName.")
                // With no launcher activity the notification is still shown, just without a tap
                // action.
                return@run null
            }
        }

        val mainIntent = launchIntent?.let {
            // The request code is the notification id, so each notification keeps its own
            // PendingIntent and kit_id; FLAG_UPDATE_CURRENT would otherwise overwrite extras on a
            // match.
            PendingIntent.getActivity(
                this,
                notifyId,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }

        val builder = NotificationCompat.Builder(this, "notification_sound")
        builder.setSmallIcon(R.drawable.baseline_notifications_white_24)
        // The title and text are shortened here (the builder limits their length), while the
        // custom layout gets the full strings.
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setCustomContentView(
            RemoteViews(packageName, R.layout.work_notification).apply {
                setTextViewText(R.id.notification_title, title)
                setTextViewText(R.id.notification_message, message)
            })
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setCategory(Notification.CATEGORY_MESSAGE)
        builder.setAutoCancel(true)
        mainIntent?.let { builder.setContentIntent(it) }
        // Below Android O the sound is set on the notification itself, since no channel carries
        // it.
        // setSound also sets the default stream and the sonification/notification audio
        // attributes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }

        // Permission can be revoked between the check above and this call, so both failures are
        // logged, not thrown.
        try {
            notifyManager.notify(notifyId, builder.build())
        } catch (exception: SecurityException) {
            Log.e("app_notification", "Notification permission was revoked.", exception)
        } catch (exception: IllegalStateException) {
            Log.e("app_notification", "System failed to display the notification.", exception)
        }
    }

}
