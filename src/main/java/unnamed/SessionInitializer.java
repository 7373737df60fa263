/*
 * Starts session tracking when constructed: it readies the app object, registers activity
 * lifecycle callbacks on the Application and launches background setup on a coroutine scope built
 * from the given dispatcher.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class SessionInitializer {
    public final ReportRequest firebaseApp;
    public final RatioProvider settings;

    public SessionInitializer(ReportRequest reportRequest, RatioProvider ratioProvider, DispatcherContext backgroundDispatcher, LifecycleCallbacks lifecycleCallbacks) {
        this.firebaseApp = reportRequest;
        this.settings = ratioProvider;
        Log.d("FirebaseSessions", "Initializing Firebase Sessions 4.0.2.");
        // ensureReady runs before the app object's context is read.
        reportRequest.ensureReady();
        Context applicationContext = reportRequest.context.getApplicationContext();
        // Registration needs an Application context; otherwise only an error is logged and the
        // background coroutine is never launched.
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
            Analytics.launch(CoroutineScopes.createCoroutineScope(backgroundDispatcher), null, null, new SuspendDispatchLambda(this, lifecycleCallbacks, null, (byte) 0), 3);
        } else {
            Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + applicationContext.getClass() + ".");
        }
    }
}
