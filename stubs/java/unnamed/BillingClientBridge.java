// Stand-in for a Facebook SDK internal (in-app purchase logging; the SDK is not served and the app
// never starts it), under the renamed name the tree uses; only the members called.
// The billing client wrapper for Play Billing 2-4: its reflected billing classes and methods stay
// unset, and requests wait in its queue, since the wrapper is never connected here.
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class BillingClientBridge {
    private static final Map<String, JSONObject> inAppPurchaseDetails = new ConcurrentHashMap<>();
    private static final Map<String, JSONObject> subscriptionPurchaseDetails = new ConcurrentHashMap<>();

    public Class listenerClass;
    public Class clientClass;
    public Method queryMethod;
    public Class purchaseRecordClass;
    public Method originalJsonMethod;
    public Class skuListenerClass;
    public Method skuDetailsMethod;
    public SkuParamsBuilder argumentBuilder;
    private Object client;
    private final List<Runnable> pendingRequests = new ArrayList<>();

    public Object getClient() {
        return client;
    }

    public static Map<String, JSONObject> inAppPurchaseDetails() {
        return inAppPurchaseDetails;
    }

    public static Map<String, JSONObject> subscriptionPurchaseDetails() {
        return subscriptionPurchaseDetails;
    }

    /** Queues a request until the billing service is connected (it never is here). */
    public synchronized void enqueue(Runnable request) {
        pendingRequests.add(request);
    }
}
