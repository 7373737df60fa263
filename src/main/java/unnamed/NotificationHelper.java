/*
 * Posts notifications either directly through the system NotificationManager or, when a
 * notification's extras ask for the side channel, by queueing it to one worker that all instances
 * share. The worker is created on first use under sideChannelLock and kept in a static field.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import androidx.core.app.NotificationCompat;

import java.util.HashSet;

public final class NotificationHelper {
    public static String pendingPackage;

    public static SideChannelWorker sideChannelWorker;

    public static final Object workerLock = new Object();

    public static HashSet enabledPackages = new HashSet<>();

    public static final Object sideChannelLock = new Object();

    public final Context context;

    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    public final void postNotification(Notification notif, int id) {
        BaseBundle extras = NotificationCompat.getExtras(notif);
        // Missing extras count as no side-channel request.
        boolean useSideChannel = (extras != null && extras.getBoolean("android.support.useSideChannel"));
        if (useSideChannel) {
            NotificationTask entry = new NotificationTask(this.context.getPackageName(), id, notif);
            synchronized (sideChannelLock) {
                if (sideChannelWorker == null) {
                    // The worker is built from the application context because it is kept in a
                    // static field beyond the life of the caller's context.
                    sideChannelWorker = new SideChannelWorker(this.context.getApplicationContext());
                }
                sideChannelWorker.handler.obtainMessage(0, entry).sendToTarget();
            }
            // After the notification is handed to the worker, any notification already shown with
            // this id is cancelled, so it is not also displayed through the manager.
            this.notificationManager.cancel(null, id);
        } else {
            this.notificationManager.notify(null, id, notif);
        }
    }
}
