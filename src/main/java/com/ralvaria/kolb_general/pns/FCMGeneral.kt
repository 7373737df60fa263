package com.ralvaria.kolb_general.pns

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.ralvaria.kolb_general.AbstractOpenResourcesActivity
import com.ralvaria.kolb_general.R

import java.util.concurrent.atomic.AtomicInteger

import unnamed.DispatchRunnable
import unnamed.NotificationBuilder
import unnamed.AccessibilityUtil
import unnamed.InputConnectionHolder
import unnamed.CustomViewStyle
import unnamed.ByteFunction
import unnamed.SuccessListenerAdapter
import unnamed.PermissionCompat
import unnamed.NotificationHelper
import unnamed.TaskListener
import unnamed.TopicCallback
import unnamed.TopicTaskListener
import unnamed.PushNotificationPayload
import unnamed.IncomingMessage
import unnamed.StringUtil
import unnamed.NotificationContent

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FCMGeneral : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        AccessibilityUtil.init(this)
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
            AccessibilityUtil.init(context)
            val messaging = FirebaseMessaging.getInstance()
            // If this check fails, the task fails at once with the manifest hint instead of
            // running on the executor.
            val task: Task<*> = if (!messaging.d.t()) {
                Tasks.forException<Any>(
                    IllegalStateException(
                        "API disabled. Please enable it by adding {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} to your app's manifest."
                    )
                )
            } else {
                val source = TaskCompletionSource<Any>()
                messaging.g.execute(DispatchRunnable(messaging, source, 15.toByte()))
                source.task
            }
            task.addOnFailureListener(TaskListener(1.toByte()))
            FirebaseMessaging.getInstance().i.onSuccessTask(TaskListener(10.toByte()))
                .addOnSuccessListener(SuccessListenerAdapter(ByteFunction(10.toByte()), 27.toByte()))
                .addOnFailureListener(TaskListener(0.toByte()))
            // Subscribes to the "all" topic only after the token task succeeds; failures go to the
            // topic listener.
            FirebaseMessaging.getInstance().i.onSuccessTask(TopicTaskListener("all", 1.toByte()))
                .addOnSuccessListener(SuccessListenerAdapter(TopicCallback("all", 2.toByte()), 28.toByte()))
                .addOnFailureListener(TopicTaskListener("all", 0.toByte()))
        }
    }

    override fun onDeletedMessages() {
        Log.w("app_notification", "FCM deleted pending messages. A full server sync may be required.")
    }

    override fun onMessageReceived(message: IncomingMessage) {
        // Parse the notification part of the message once and cache it on the message.
        val bundle = message.bundle
        // Notification content is built from the bundle only when none is cached yet, so repeat
        // reads reuse it.
        if (message.notification == null && InputConnectionHolder.isNotification(bundle)) {
            message.notification = NotificationContent(InputConnectionHolder(bundle))
        }
        val payload = message.notification
        // A message without both a title and a text is dropped and never shown.
        val notification = readPayload(message.data, payload) ?: run {
            Log.w("app_notification", "Notification ignored because title or message is missing.")
            return
        }

        displayNotification(notification)
    }

    override fun e(tocken: String) {
        Log.d("app_notification", "FCM installation registered: $tocken")
    }

    override fun f(tocken: String) {
        Log.d("app_notification", "FCM installation unregistered: $tocken")
    }

    private fun readPayload(
        data: Map<String, String>,
        notification: NotificationContent?,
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
        this?.takeUnless(StringUtil::isBlank)

    @Suppress("DEPRECATION")
    private fun displayNotification(notification: PushNotificationPayload) {
        val title = notification.title
        val message = notification.message
        val notifyManager = NotificationHelper(this)
        // Stops early when notifications are off, and on Android 13+ when POST_NOTIFICATIONS is
        // not granted.
        if (!notifyManager.manager.areNotificationsEnabled() || (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    PermissionCompat.checkSelfPermission(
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

        val builder = NotificationBuilder(this, "notification_sound")
        val systemNotification = builder.notification
        systemNotification.icon = R.drawable.baseline_notifications_white_24
        // The title and text are shortened here, while the custom layout gets the full strings.
        builder.contentTitle = NotificationBuilder.limitText(title)
        builder.contentText = NotificationBuilder.limitText(message)
        builder.contentView =
            RemoteViews(packageName, R.layout.work_notification).apply {
                setTextViewText(R.id.notification_title, title)
                setTextViewText(R.id.notification_message, message)
            }
        builder.setStyle(CustomViewStyle())
        builder.priority = Notification.PRIORITY_DEFAULT
        builder.category = Notification.CATEGORY_MESSAGE
        builder.setAutoCancel(true)
        mainIntent?.let { builder.contentIntent = it }
        // Below Android O the sound is set on the notification itself, since no channel carries
        // it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            systemNotification.sound = AccessibilityUtil.getNotificationSound(this)
            systemNotification.audioStreamType = Notification.STREAM_DEFAULT
            systemNotification.audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
        }

        // Permission can be revoked between the check above and this call, so both failures are
        // logged, not thrown.
        try {
            notifyManager.notify(builder.build(), notifyId)
        } catch (exception: SecurityException) {
            Log.e("app_notification", "Notification permission was revoked.", exception)
        } catch (exception: IllegalStateException) {
            Log.e("app_notification", "System failed to display the notification.", exception)
        }
    }

}
