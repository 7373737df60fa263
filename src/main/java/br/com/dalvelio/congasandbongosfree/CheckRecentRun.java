/*
 * Reminds the user to come back once the stored last-run time is more than 30 days old, and keeps
 * itself running on a 30-day cycle. Each start of the service reads the saved preferences, may
 * post one notification, books its next start through the alarm service and then stops, so the
 * service keeps no state between runs.
 */
package br.com.dalvelio.congasandbongosfree;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

public class CheckRecentRun extends Service{

	private static final int NOTIFICATION_ID = 131315;
	/**
	 * One day in milliseconds; the long literal keeps the product in long arithmetic, since 30
	 * days come to 2,592,000,000 ms, more than an int holds.
	 */
	private static Long dayMillis = 24 * 60 * 60 * 1000l;
	private static long reminderDelayMillis = 30 * dayMillis;

	@Override
	public void onCreate() {
		super.onCreate();
		
		SharedPreferences preferences = getSharedPreferences(getPackageName() + ".checkrecentrun", MODE_PRIVATE);
		// Reminders stay on unless "enabled" is stored as false; with no stored "lastRun", the
		// Long.MAX_VALUE default makes the age check fail, so nothing is shown.
		if (preferences.getBoolean("enabled", true)) {
			long lastRunMillis = preferences.getLong("lastRun", Long.MAX_VALUE);
			if (lastRunMillis < System.currentTimeMillis() - reminderDelayMillis) {						
				showReminder();
			}
		}
		
		// Rescheduled on every start, whether or not a reminder was posted, so the chain of alarms
		// never breaks.
		scheduleAlarm();
		
		stopSelf();
	}

	public void scheduleAlarm() {
		Intent i = new Intent(CheckRecentRun.this, CheckRecentRun.class);
		// FLAG_CANCEL_CURRENT with the fixed request code replaces any earlier PendingIntent, so
		// only one wake-up of this service stays pending.
		PendingIntent pendingIntent = PendingIntent.getService(CheckRecentRun.this, 131313, i, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
	    alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + reminderDelayMillis, pendingIntent);
	}	
	
	public void showReminder() {
		String title = String.format(getString(R.string.notification_we_miss_you), getString(R.string.app_name));
		String text = String.format(getString(R.string.notification_please_play), getString(R.string.app_name));
		String ticker = String.format(getString(R.string.notification_please_comeback), getString(R.string.app_name));
		
		Notification notification;
		
		Intent intent = new Intent(this, MainActivity.class);
		
		notification = new Notification.Builder(this).setSmallIcon(R.drawable.notification).setContentTitle(title).setContentText(text).setAutoCancel(true).setContentIntent(PendingIntent.getActivity(this, 131314, intent, PendingIntent.FLAG_UPDATE_CURRENT)).setDefaults(Notification.DEFAULT_ALL).setWhen(System.currentTimeMillis()).setTicker(ticker).getNotification();
		
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Tapping opens MainActivity and auto-cancel removes the notification; the fixed
        // NOTIFICATION_ID makes a later reminder replace one still showing.
        notificationManager.notify(NOTIFICATION_ID, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound.
		return null;
	}
	
}
