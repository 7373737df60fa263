// Stand-in for the Facebook SDK's in-app purchase reflection helper (the SDK is not served; the
// app never initializes it): no legacy billing service is bound, so no class is found and every
// query answers no purchases.
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class BillingReflector {
    public static final BillingReflector INSTANCE = new BillingReflector();

    private BillingReflector() {
    }

    public static ArrayList queryPurchases(Context context, Object billingService) {
        return new ArrayList();
    }

    public final Class loadClass(Context context, String className) {
        return null;
    }

    public final Method getMethod(Class owner, String methodName) {
        return null;
    }

    public final ArrayList filterPurchases(ArrayList purchases) {
        return new ArrayList(purchases);
    }

    public final ArrayList queryPurchaseHistory(Context context, Object billingService) {
        return new ArrayList();
    }

    public final ArrayList queryPurchasesOfType(Context context, String type, Object billingService) {
        return new ArrayList();
    }
}
