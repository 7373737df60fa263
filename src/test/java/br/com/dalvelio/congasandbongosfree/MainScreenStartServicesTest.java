package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import com.ralvaria.kolb_general.lns.NotificationReceiver;
import com.ralvaria.kolb_general.records.LoopsManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * A cold start's data services: the reminders (and the reminder an alarm posts), the push channel, and the loops fetch, whose
 * signing the `security` library refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenStartServicesTest {
    @Test
    public void coldStartSetsTheRemindersWhichPostAndTheChannelAndEndsTheRefusedLoopsFetchInItsErrorPath() throws Exception {
        MainActivity activity = MainScreen.start();

        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, scheduled.size());
        Set<Long> intervals = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            assertEquals(NotificationReceiver.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            intervals.add(alarm.getIntervalMs());
        }
        assertEquals(Set.of(AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY * 7), intervals);

        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("notification_sound"));

        // The daily alarm goes off: the reminder is posted, as today's lesson is not done.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        scheduled.get(0).operation.send();
        MainScreen.idleUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);

        LoopsManager loops = LoopsManager.Companion.getInstance();
        MainScreen.idleUntil(() -> loops.getDtoMapAsync().isCompleted());
        assertTrue(loops.getDtoMapAsync().getCompleted().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
