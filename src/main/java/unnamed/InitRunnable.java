package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * CrashlyticsLogger's one-time start-up task (kind 3, the only kind built): it registers the
 * logger with the application, so each activity's lifecycle states reach the crash log.
 */
public final class InitRunnable implements Runnable {
    public final Context application;

    public InitRunnable(Context application, byte kind) {
        this.application = application;
    }

    @Override
    public final void run() {
        ((Application) this.application).registerActivityLifecycleCallbacks(CrashlyticsLogger.INSTANCE);
    }
}
