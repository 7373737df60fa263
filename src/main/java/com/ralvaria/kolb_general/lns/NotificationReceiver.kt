/*
 * Handles notification broadcasts. For the daily lesson type only, it runs a streak restore in the
 * background, and any exception thrown while starting that work is swallowed.
 */
package com.ralvaria.kolb_general.lns

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.StreakRestoreJob

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        try {
            // A null intent or a missing extra compares as false, so nothing runs.
            val isLesson = intent?.getStringExtra("notification_type") ==
                "daily_lesson"
            if (isLesson) {
                // The restore runs on the IO dispatcher in a new scope, so onReceive returns at
                // once and never waits for it.
                CoroutineScope(Dispatchers.IO).launch {
                    StreakRestoreJob(context).restore()
                }
            }
        } catch (_: Exception) {
            // Safety: never crash the receiver
        }
    }
}
