// Stand-in for a Facebook SDK internal (in-app purchase logging: the SkuDetailsParams wrapper of the
// Play Billing 2-4 client wrapper; the SDK is not served and the app never starts it); only the
// members called. Without the billing classes it builds no params.
package unnamed;

import java.util.List;

public class SkuParamsBuilder {
    public Object build(PurchaseProductType type, List productIds) {
        return null;
    }
}
