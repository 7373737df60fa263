// Stand-in for Firebase Crashlytics' thread check (CrashlyticsWorkers.checkNotMainThread;
// Crashlytics is not served and the app never starts it). Its settings GET (PedalStore kind 3)
// calls it before blocking network work: on the main thread it only logs, as Crashlytics does
// while its enforcement is off.
package unnamed;

import android.os.Looper;
import android.util.Log;

public final class CrashlyticsWorkers {
    private CrashlyticsWorkers() {
    }

    public static void checkNotMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Log.d("FirebaseCrashlytics", "Must not be called on a main thread, was called on " + Thread.currentThread().getName() + ".");
        }
    }
}
