/*
 * Billing bookkeeping helpers: they build checkout records from a product's subscription offer,
 * read a stored JSON array of such records back, and queue purchase analytics on one background
 * thread. sendPurchaseAnalytics filters a purchase by its suspended flag, token and state, then
 * passes a PurchaseAnalyticsTask to postAnalyticsAsync, which wraps it in a DispatchTask on the
 * shared EXECUTOR. createCheckout passes the CheckoutRecord fields in the same order that
 * parseCheckouts reads its JSON keys. Checked exceptions from platform and JSON calls leave
 * unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.IntIterator;
import kotlin.text.StringsKt;

public final class BillingUtils {
    public static final BillingUtils INSTANCE = new BillingUtils();
    /**
     * A single thread serves every caller, so queued analytics tasks run one at a time in
     * submission order.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new SwitchThreadFactory((byte) 0));

    /**
     * Returns the package's first install time in epoch milliseconds. API 33 and later use the
     * PackageInfoFlags overload, older releases the int-flag one. Any failure, such as a missing
     * package, is rethrown unchecked rather than returned as null.
     */
    public static final Long getFirstInstallTime(Context context) {
        try {
            return (Build.VERSION.SDK_INT >= 33
                    ? context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L))
                    : context.getPackageManager().getPackageInfo(context.getPackageName(), 0)).firstInstallTime;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a checkout record for the offer of the product whose token matches.
    public static CheckoutRecord createCheckout(ProductDetails product, String offerToken, String source) {
        // These throw NullPointerException for a null product or token; a null source fails later
        // at equals.
        product.getClass();
        offerToken.getClass();
        List offers = product.getSubscriptionOfferDetails();
        String currency = null;
        ProductDetails.SubscriptionOfferDetails offer;
        if (offers != null) {
            Iterator iterator = offers.iterator();
            // Stops at the first offer whose token equals offerToken; when the iterator runs out,
            // offer becomes null.
            while (true) {
                Object candidate;
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    if (!Intrinsics.areEqual(((ProductDetails.SubscriptionOfferDetails) candidate).getOfferToken(), offerToken)) {
                        continue;
                    }
                } else {
                    candidate = null;
                }
                offer = (ProductDetails.SubscriptionOfferDetails) candidate;
                break;
            }
        } else {
            offer = null;
        }
        ProductDetails.PricingPhase phase;
        if (offer != null) {
            // The first pricing phase supplies the initial price; an empty phase list gives null.
            phase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(offer.getPricingPhases().getPricingPhaseList());
        } else {
            phase = null;
        }
        String checkoutId = UUID.randomUUID().toString();
        long currentTimeMillis = System.currentTimeMillis();
        String productId = product.getProductId();
        productId.getClass();
        String basePlan;
        if (offer != null) {
            basePlan = offer.getBasePlanId();
        } else {
            basePlan = null;
        }
        String basePlanId = basePlan == null ? "" : basePlan;
        String offerIdValue;
        if (offer != null) {
            offerIdValue = offer.getOfferId();
        } else {
            offerIdValue = null;
        }
        String offerId = offerIdValue == null ? "" : offerIdValue;
        String knownSource = source;
        // A source of "???" is recorded as "unknown".
        if (source.equals("???")) {
            knownSource = null;
        }
        String sourceName = knownSource == null ? "unknown" : knownSource;
        long priceMicros;
        if (phase != null) {
            priceMicros = phase.getPriceAmountMicros();
            currency = phase.getPriceCurrencyCode();
        } else {
            // Example: a token matching no offer gives base plan "", offer id "", price -1 and
            // currency "".
            priceMicros = -1L;
        }
        String currencyCode = currency == null ? "" : currency;
        // Every new record starts with no purchase key and with both pending and completed false.
        return new CheckoutRecord(checkoutId, currentTimeMillis, productId, basePlanId, offerId, sourceName, priceMicros, currencyCode, null, false, false);
    }

    // Parses stored checkout records, skipping entries that cannot be read.
    public static List parseCheckouts(String json) {
        // Null input, or text that does not parse as a JSON array, yields an empty list.
        if (json != null) {
            Object parsed;
            try {
                parsed = new JSONArray(json);
            } catch (Throwable e) {
                parsed = new Result.Failure(e);
            }
            JSONArray array = (JSONArray) (parsed instanceof Result.Failure ? null : parsed);
            if (array != null) {
                IntRange range = RangesKt.until(0, array.length());
                ArrayList list = new ArrayList<>();
                IntIterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    int index = iterator.nextInt();
                    Object entry;
                    try {
                        JSONObject jsonObject = array.getJSONObject(index);
                        // getString and getLong throw on a missing key, so that entry is dropped.
                        // Example: three entries where the second lacks "currency" give a list of
                        // two records.
                        entry = new CheckoutRecord(Objects.requireNonNull(jsonObject.getString("checkout_id")),
                                jsonObject.getLong("checkout_started_at"),
                                Objects.requireNonNull(jsonObject.getString("product_id")),
                                Objects.requireNonNull(jsonObject.getString("base_plan_id")),
                                Objects.requireNonNull(jsonObject.getString("offer_id")),
                                Objects.requireNonNull(jsonObject.getString("source")),
                                jsonObject.getLong("initial_price_micros"),
                                Objects.requireNonNull(jsonObject.getString("currency")),
                                jsonObject.isNull("purchase_key") ? null : jsonObject.getString("purchase_key"),
                                jsonObject.optBoolean("pending"), jsonObject.optBoolean("completed"));
                    } catch (Throwable e) {
                        entry = new Result.Failure(e);
                    }
                    if (entry instanceof Result.Failure) {
                        entry = null;
                    }
                    CheckoutRecord record = (CheckoutRecord) entry;
                    if (record != null) {
                        list.add(record);
                    }
                }
                return list;
            }
        }
        return CollectionsKt.emptyList();
    }

    public final void postAnalyticsAsync(Context context, Function2 binaryInvoker) {
        // The queued task gets the application context, not the caller's context.
        Context applicationContext = context.getApplicationContext();
        Object result;
        try {
            EXECUTOR.execute(new DispatchTask(this, applicationContext, (BinaryInvoker) binaryInvoker));
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        // If the executor rejects the task, the analytics are dropped and only a warning is
        // logged.
        if (result instanceof Result.Failure) {
            Log.w("BillingAnalytics", "Could not queue billing analytics");
        }
    }

    public final void sendPurchaseAnalytics(Context context, Purchase purchaseDetails, boolean completed) {
        purchaseDetails.getClass();
        // Purchases whose JSON has "suspended" set to true are never reported.
        if (!purchaseJson(purchaseDetails).optBoolean("suspended")) {
            String token = purchaseDetails.getPurchaseToken();
            token.getClass();
            // Completed purchases report state 1, pending ones state 2.
            if (!StringsKt.isBlank(token) && (completed ? purchaseDetails.getPurchaseState() == 1 : purchaseDetails.getPurchaseState() == 2)) {
                postAnalyticsAsync(context, new PurchaseAnalyticsTask(purchaseDetails, completed, (byte) 0));
            }
        }
    }

    // The purchase's own JSON; the client parsed it already when it made the purchase.
    private static JSONObject purchaseJson(Purchase purchase) {
        try {
            return new JSONObject(purchase.getOriginalJson());
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked, so callers need no catch clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * T is inferred as RuntimeException, so the compiler accepts rethrowing a checked Throwable
     * undeclared. The return type lets callers write "throw sneakyThrow(e)", but the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
