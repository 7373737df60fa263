// Stand-in for a Facebook SDK internal (in-app purchase logging; the SDK is not served and the app
// never starts it), under the renamed name the tree uses; only the members called.
package unnamed;

import java.util.List;

public final class PurchasesResult {
    public final PurchaseProductType query;
    public final boolean success;
    public final List purchases;
    public final List details;

    public PurchasesResult(PurchaseProductType query, boolean success, List purchases, List details) {
        this.query = query;
        this.success = success;
        this.purchases = purchases;
        this.details = details;
    }
}
