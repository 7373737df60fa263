package unnamed;

import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.InAppMessageResult;

/**
 * Answers of the billing client to the billing helper (Config), by kind; kind 3 is the end of an
 * in-app message request (InAppMessageTask): the request flags are cleared so the next resume may
 * ask again, and when the user mended the subscription from the message the purchases are read
 * again.
 */
public final class BillingHostCallback implements InAppMessageResponseListener {
    public final Config host;
    public final byte kind;

    public BillingHostCallback(Config host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onInAppMessageResponse(InAppMessageResult result) {
        switch (kind) {
            case 3:
                host.isConnected = false;
                host.isBillingReady = false;
                if (result.getResponseCode() == InAppMessageResult.InAppMessageResponseCode.SUBSCRIPTION_STATUS_UPDATED) {
                    host.syncPurchases();
                }
                return;
            default:
                throw new IllegalStateException("BillingHostCallback kind " + kind);
        }
    }
}
