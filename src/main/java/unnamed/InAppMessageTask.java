package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.play_billing.zzc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * type selects the job. 0 tries to show in-app messages for host, and any other value releases
 * host.
 */
public final class InAppMessageTask implements Runnable {
    public final byte type;
    public final AppPreferences host;

    public InAppMessageTask(AppPreferences host, byte type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void run() {
        AppPreferences host = this.host;
        switch (this.type) {
            case 0:
                BillingConnection adController = host.adController;
                Activity activity = host.activity;

                // Runs only while host is started, not released, not already connected or showing,
                // and the activity is alive with a window token. Otherwise nothing happens.
                if (!host.isReleased && host.isStarted && !host.isConnected
                        && !host.isBillingReady
                        && !activity.isFinishing()
                        && !activity.isDestroyed()
                        && activity.getWindow().getDecorView().getWindowToken() != null) {

                    // With no service connection yet, a sync coroutine is launched instead and
                    // this run ends.
                    boolean ready = adController.connectionReady
                            ? true
                            : adController.isServiceConnected();

                    if (!ready) {
                        CoroutineLauncher.launch(
                                host.scope,
                                null,
                                null,
                                new BillingSyncLambda(host, null, (byte) 0),
                                3
                        );
                        return;
                    }

                    BillingOutcome result = adController.checkFeature("bbb");
                    // A non-zero response code from the feature check goes to scheduleReconnect.
                    if (result.responseCode != 0) {
                        host.scheduleReconnect(result);
                        return;
                    }

                    // The category id list holds only 2. It is copied into an ArrayList because
                    // putIntegerArrayList requires one.
                    HashSet set = new HashSet();
                    set.add(2);

                    ArrayList helper = new ArrayList(Collections.unmodifiableList(new ArrayList(set)));

                    // Both flags are set before the request, so later runs skip while they hold.
                    // They are cleared below on failure.
                    host.isConnected = true;
                    host.isBillingReady = true;

                    BillingHostCallback callback = new BillingHostCallback(host, (byte) 3);
                    if (!adController.checkConnection(ConnectionCheck.STANDARD)) {
                        zzc.h("BillingClient", "Service disconnected.");
                        result = BillingResults.SERVICE_DISCONNECTED;
                    } else if (!adController.supportsInAppMessages) {
                        zzc.h("BillingClient", "Current client doesn't support showing in-app messages.");
                        result = BillingResults.FEATURE_NOT_SUPPORTED;
                    } else {
                        View view = activity.findViewById(android.R.id.content);
                        IBinder token = view.getWindowToken();
                        // A missing token is only logged, and the bundle then carries a null
                        // binder.
                        if (token == null) {
                            zzc.h("BillingClient", "Could not retrieve the window token from the activity instance.");
                        }

                        Rect rect = new Rect();
                        view.getGlobalVisibleRect(rect);

                        Bundle bundle = new Bundle();
                        bundle.putBinder("KEY_WINDOW_TOKEN", token);
                        bundle.putInt("KEY_DIMEN_LEFT", rect.left);
                        bundle.putInt("KEY_DIMEN_TOP", rect.top);
                        bundle.putInt("KEY_DIMEN_RIGHT", rect.right);
                        bundle.putInt("KEY_DIMEN_BOTTOM", rect.bottom);
                        bundle.putString("playBillingLibraryVersion", adController.libraryVersion);

                        String s = adController.wrapperVersion;
                        if (s != null) {
                            bundle.putString("playBillingLibraryWrapperVersion", s);
                        }

                        bundle.putIntegerArrayList("KEY_CATEGORY_IDS", helper);

                        Handler handler = adController.handler;
                        InAppMessageResultListener listener = new InAppMessageResultListener(adController, handler, callback);

                        // The request runs on the controller's executor with a 5000 ms timeout.
                        // Its result comes back through listener on handler.
                        BillingConnection.runWithTimeout(new ShowInAppMessagesTask(adController, bundle, activity, listener),
                                5000L, null, handler, adController.getExecutor());

                        // OK here only means the request was dispatched.
                        result = BillingResults.OK;
                    }

                    // Clearing both flags lets a later run try again before the reconnect is
                    // scheduled.
                    if (result.responseCode != 0) {
                        host.isBillingReady = false;
                        host.isConnected = false;
                        Log.w("BillingHelper", "In-app messaging failed: " + result.responseCode);
                        host.scheduleReconnect(result);
                    }
                    return;
                }
                return;

            default:
                // The isReleased guard makes release happen once: cancel the scope, clear pending
                // products, remove the show callback, end the connection.
                if (!host.isReleased) {
                    host.isReleased = true;
                    host.isStarted = false;

                    Analytics.cancelScope(host.scope, null);
                    host.deferredByProduct.clear();
                    host.activity.getWindow().getDecorView().removeCallbacks(host.showRunnable);
                    host.adController.endConnection();
                }
        }
    }
}
