// Stand-in for the Facebook SDK's in-app purchase tracker (the SDK is not served; the app never
// initializes it): no billing service is bound, and purchases are logged nowhere.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class BillingState {
    public static Object billingService;

    private BillingState() {
    }

    public static void logPurchases(Context context, ArrayList purchases, boolean subscription) {
    }
}
