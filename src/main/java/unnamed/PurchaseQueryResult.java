/*
 * Groups a product type, a success flag and two maps of purchase and product details, with equals,
 * hashCode and toString all built from those four fields.
 */
package unnamed;

import java.util.Map;

public final class PurchaseQueryResult {
    public final ProductType productType;
    public final boolean succeeded;
    public final Map purchaseDetails;
    public final Map productDetails;

    public PurchaseQueryResult(ProductType productType, boolean succeeded, Map purchaseDetails, Map productDetails) {
        this.productType = productType;
        this.succeeded = succeeded;
        this.purchaseDetails = purchaseDetails;
        this.productDetails = productDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PurchaseQueryResult) {
                PurchaseQueryResult purchaseQueryResult = (PurchaseQueryResult) obj;
                // productType is compared by reference, while the two maps go through
                // EqualityUtils.areEqual.
                if (this.productType == purchaseQueryResult.productType && this.succeeded == purchaseQueryResult.succeeded
                        && EqualityUtils.areEqual(this.purchaseDetails, purchaseQueryResult.purchaseDetails)
                        && EqualityUtils.areEqual(this.productDetails, purchaseQueryResult.productDetails)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier chain with succeeded adding 1 or 0, giving ((p*31 + s)*31 +
        // purchases)*31 + products; it calls hashCode on each field directly, so productType and
        // both maps must be non-null here.
        int iHashCode = this.productType.hashCode() * 31;
        int succeeded = this.succeeded ? 1 : 0;
        int iC = (iHashCode + (succeeded != 0 ? 1 : succeeded)) * 31;
        int iHashCode2 = (this.purchaseDetails.hashCode() + iC) * 31;
        return this.productDetails.hashCode() + iHashCode2;
    }

    @Override
    public final String toString() {
        return "PurchaseQueryResult(productType=" + this.productType + ", succeeded=" + this.succeeded + ", purchaseDetails=" + this.purchaseDetails + ", productDetails=" + this.productDetails + ")";
    }
}
