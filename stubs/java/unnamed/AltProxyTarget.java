// Stand-in for a Facebook SDK internal (in-app purchase logging, the billing client wrapper for
// Play Billing 5-7; the SDK is not served and the app never starts it), under the renamed name the
// tree uses; only the members called. Nothing builds one here.
package unnamed;

import java.lang.reflect.Method;
import java.util.List;

public class AltProxyTarget {
    public Class interfaceType;
    public Class ownerClass;
    public Method method;
    private Object client;

    public Object getClient() {
        return client;
    }

    /** The product details query params: none without the billing classes. */
    public Object create(PurchaseProductType type, List productIds) {
        return null;
    }
}
