package unnamed;

import android.content.Intent;
import android.util.Log;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.pns.FCMGeneral;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs once a second on its own scheduler after a loop (id starting 9999) or lesson (8888)
 * notification opened the main screen: as soon as the screen has finished loading, it opens the
 * notified loop or lesson on the resource screen the messaging set up (FCMGeneral's target, type 3
 * for a loop, 4 for a lesson, with the notification's kit_id) and shuts its scheduler down. A
 * screen that goes away first also ends it.
 */
public final class LoopNotificationPoller implements Runnable {
    public final MainActivity activity;
    public final ScheduledExecutorService scheduler;
    public final Integer notificationId;

    public LoopNotificationPoller(MainActivity activity, ScheduledExecutorService scheduler, Integer notificationId) {
        this.activity = activity;
        this.scheduler = scheduler;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        final MainActivity main = this.activity;
        if (main.isFinishing() || main.isDestroyed()) {
            this.scheduler.shutdown();
            return;
        }
        if (!main.loadingDone) {
            return;
        }
        this.scheduler.shutdown();
        Class target = FCMGeneral.targetActivityClass;
        if (target == null) {
            Log.d("debug-push", "isLoopNotification: no resource screen to open");
            return;
        }
        final Intent intent = new Intent(main, target);
        intent.putExtra("type", this.notificationId.toString().startsWith("9999") ? 3 : 4);
        intent.putExtra("kit_id", this.notificationId.intValue());
        main.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                main.startActivitySafely(intent);
            }
        });
    }
}
