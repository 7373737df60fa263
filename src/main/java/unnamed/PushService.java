package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's push notifications set-up, made once by the main screen (MainActivity.initServices):
 * the notification channels pushes post to, and whether pushes are on. The channels are made
 * when they are set and again on every resume while pushes are on, since the user may have
 * deleted one in the system settings meanwhile (making a channel that exists changes nothing).
 */
public final class PushService {
    public static final Object LOCK = new Object();

    /** Pushes are on: the main screen set the service up. */
    public static boolean enabled;

    /** The channels are made again by every resume, without a new set-up. */
    public static boolean autoStart;

    /** False while the main screen is paused. */
    public static volatile boolean foreground;

    public static Context context;

    public static final LinkedHashSet<String> channels = new LinkedHashSet<>();

    private PushService() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** The channels pushes post to; each is made at once (Android 8 and up). */
    public static void setChannels(Set<String> channelIds) {
        synchronized (LOCK) {
            channels.clear();
            channels.addAll(channelIds);
            createChannels();
        }
    }

    public static void pause() {
        foreground = false;
    }

    public static void resume() {
        foreground = true;
        synchronized (LOCK) {
            if (enabled && autoStart) {
                createChannels();
            }
        }
    }

    private static void createChannels() {
        Context appContext = context;
        if (appContext == null || Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String name = appContext.getString(br.com.dalvelio.congasandbongosfree.R.string.app_name);
        for (String id : channels) {
            // The default importance plays the default notification sound.
            manager.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
