/*
 * Runs one of two actions on a shared billing host, picked by the type byte: 0 tries to show Play
 * Billing in-app messages, and any other value releases the host. Showing requires a started,
 * unreleased, not yet connected host and a live, attached activity window. The host's isConnected
 * and isBillingReady flags keep a later run from showing twice, and isReleased makes the release
 * happen only once.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.InAppMessageParams;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class InAppMessageTask implements Runnable {
    public final byte type;
    public final Config host;

    public InAppMessageTask(Config host, byte type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void run() {
        Config host = this.host;
        switch (this.type) {
            case 0:
                BillingClient billingClient = host.billingClient;
                Activity activity = host.activity;

                // A non-null window token means the decor view is attached to a window.
                if (!host.isReleased && host.isStarted && !host.isConnected
                        && !host.isBillingReady
                        && !activity.isFinishing()
                        && !activity.isDestroyed()
                        && activity.getWindow().getDecorView().getWindowToken() != null) {

                    boolean ready = billingClient.isReady();

                    // An unready client gets a BillingSyncLambda coroutine in the host scope, and
                    // this run ends without showing anything.
                    if (!ready) {
                        BuildersKt.launch(
                                host.scope,
                                EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT,
                                new BillingSyncLambda(host, null, (byte) 0)
                        );
                        return;
                    }

                    BillingResult result = billingClient.isFeatureSupported(BillingClient.FeatureType.IN_APP_MESSAGING);
                    // Any code but OK (0) means in-app messaging cannot be used now, so the host
                    // schedules a reconnect with this result.
                    if (result.getResponseCode() != 0) {
                        host.scheduleReconnect(result);
                        return;
                    }

                    // Only the transactional category (2: a failed subscription payment) is shown.
                    InAppMessageParams params = InAppMessageParams.newBuilder()
                            .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
                            .build();

                    // Setting both flags before the call makes any later run fail the guard above,
                    // so messages are not requested twice.
                    host.isConnected = true;
                    host.isBillingReady = true;

                    BillingHostCallback callback = new BillingHostCallback(host, (byte) 3);
                    // OK here only means the request was dispatched; the answer comes back through
                    // callback.
                    result = billingClient.showInAppMessages(activity, params, callback);

                    // A failed dispatch clears both flags so a later run can pass the guard again.
                    if (result.getResponseCode() != 0) {
                        host.isBillingReady = false;
                        host.isConnected = false;
                        Log.w("BillingHelper", "In-app messaging failed: " + result.getResponseCode());
                        host.scheduleReconnect(result);
                    }
                    return;
                }
                return;

            default:
                if (!host.isReleased) {
                    host.isReleased = true;
                    host.isStarted = false;

                    // Cancelling the scope stops pending coroutines; removing showRunnable drops
                    // any queued show before the connection is ended.
                    CoroutineScopeKt.cancel(host.scope, null);
                    host.deferredByProduct.clear();
                    host.activity.getWindow().getDecorView().removeCallbacks(host.showRunnable);
                    host.billingClient.endConnection();
                }
        }
    }
}
