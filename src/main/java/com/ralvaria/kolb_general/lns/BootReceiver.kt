/*
 * Reschedules reminders when the device finishes booting. A null intent or any other action is
 * ignored.
 */
package com.ralvaria.kolb_general.lns

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import unnamed.ReminderScheduler

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            ReminderScheduler(context).schedule()
        }
    }
}
