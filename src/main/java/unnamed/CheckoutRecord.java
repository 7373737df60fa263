package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One checkout of the billing funnel: what was offered when the purchase flow started, and what
 * became of it. purchaseKey is the SHA-256 hash of the purchase token once a purchase is tied to
 * it; pending and completed are its last known state.
 */
public final class CheckoutRecord {
    public final String checkoutId;
    public final long checkoutStartedAt;
    public final String productId;
    public final String basePlanId;
    public final String offerId;
    public final String source;
    public final long initialPriceMicros;
    public final String currency;
    public final String purchaseKey;
    public final boolean pending;
    public final boolean completed;

    public CheckoutRecord(String checkoutId, long checkoutStartedAt, String productId, String basePlanId, String offerId, String source, long initialPriceMicros, String currency, String purchaseKey, boolean pending, boolean completed) {
        this.checkoutId = checkoutId;
        this.checkoutStartedAt = checkoutStartedAt;
        this.productId = productId;
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.source = source;
        this.initialPriceMicros = initialPriceMicros;
        this.currency = currency;
        this.purchaseKey = purchaseKey;
        this.pending = pending;
        this.completed = completed;
    }

    /**
     * The checkout's fields under the keys it is stored and reported with (BillingUtils.parseCheckouts
     * reads them back); the purchase key and the state flags are not among them.
     */
    public final Map toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("checkout_id", this.checkoutId);
        map.put("checkout_started_at", this.checkoutStartedAt);
        map.put("product_id", this.productId);
        map.put("base_plan_id", this.basePlanId);
        map.put("offer_id", this.offerId);
        map.put("source", this.source);
        map.put("initial_price_micros", this.initialPriceMicros);
        map.put("currency", this.currency);
        return map;
    }

    @Override
    public final String toString() {
        return "CheckoutRecord(checkoutId=" + this.checkoutId + ", productId=" + this.productId + ", pending=" + this.pending + ", completed=" + this.completed + ")";
    }
}
