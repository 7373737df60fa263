package unnamed;

import android.app.Activity;

/**
 * Posted by Analytics.startSession to the main thread once the session has started (kind 1, the
 * only kind built): it records the session start in the crash log against the activity that
 * started it, as CrashlyticsLogger.init records its own start.
 */
public final class SessionRunnable implements Runnable {
    public final Activity activity;

    public SessionRunnable(Activity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CrashlyticsLogger.logActivityState(this.activity, "session_started");
    }
}
