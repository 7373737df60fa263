// Stand-in for a Facebook SDK internal (in-app purchase logging; the SDK is not served and the app
// never starts it), under the renamed name the tree uses; only the members called.
package unnamed;

public enum PurchaseProductType {
    INAPP("inapp"),
    SUBS("subs");

    public final String productType;

    PurchaseProductType(String productType) {
        this.productType = productType;
    }
}
