package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The main screen's Play Billing helper (MainActivity.mPurchaseInfo): it connects the billing
 * client, reads the premium subscription's plans and prices for the paywall (monthly, annual,
 * weekly and the offer), keeps the premium state in step with the purchases Play reports, and
 * starts purchase flows. Premium comes only from a purchase Play reports as purchased: with no
 * store (or no connection) every price stays empty, launchPurchase finds nothing to sell and the
 * premium state is left as stored.
 */
public final class Config implements PurchasesUpdatedListener, BillingClientStateListener {
    private static final String TAG = "BillingHelper";

    /** The premium subscription's product id. */
    public static final String PREMIUM_ID = "premium";

    /** The one-time purchase that removes the ads. */
    public static final String REMOVE_ADS_ID = "remove_ads";

    /** Longest wait between two reconnection attempts. */
    private static final long MAX_RECONNECT_DELAY_MS = 60000L;

    /**
     * Where the paywall or purchase flow was opened from ("FROM_MAIN_ACTIVITY",
     * "FROM_PREMIUM_RECOVERY", "FROM_LESSON_ACTIVITY", ...), set by the caller right before it
     * opens it; the purchase events carry it.
     */
    public static String source = "";

    public final Activity activity;
    public final CoroutineScope scope;
    /** Play's billing client; with no store (as here) it never connects. */
    public BillingClient billingClient;

    /** Shows Play's in-app messages (a failed renewal payment) while the screen is started. */
    public final Runnable showRunnable;

    /** Purchase flows waiting for their product, by product id; dropped on release. */
    public final LinkedHashMap deferredByProduct = new LinkedHashMap();

    public volatile boolean isReleased;
    /** The screen is resumed (BillingTask 1) and not paused (BillingTask 0). */
    public volatile boolean isStarted;
    /** An in-app message request is running (InAppMessageTask, BillingHostCallback). */
    public volatile boolean isConnected;
    public volatile boolean isBillingReady;
    /** Counts the purchase syncs started; a sync applies its results only while it is the last one. */
    public volatile int queryGeneration;

    /** The premium subscription as Play describes it; null until read. */
    public ProductDetails productDetails;
    /** The offer token of the purchase flow last started. */
    public String pendingToken;

    private int reconnectAttempts;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // The paywall's prices: formatted price, price in micros, the plan and the offer token to buy
    // it, per billing period. Empty ("" / 0 / null) until Play answers.
    public String price = "";
    public long priceLong;
    public PremiumPlan premiumPlan;
    public String token;
    public String priceAnnual = "";
    public long priceAnnualLong;
    public PremiumPlan premiumAnnualPlan;
    public String tokenAnnual;
    public String priceSemiannual = "";
    public String priceOffer = "";
    public long priceOfferLong;
    public PlanOffer premiumOfferPlan;
    public String tokenOffer;
    public String priceWeekly = "";
    public long priceWeeklyLong;
    public PremiumPlan premiumWeeklyPlan;
    public String tokenWeekly;
    /** ISO 4217 code of the prices' currency. */
    public String currencySymbol = "";

    public Config(Activity activity) {
        this.activity = activity;
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        this.showRunnable = new InAppMessageTask(this, (byte) 0);
        this.billingClient = BillingClient.newBuilder(activity.getApplicationContext())
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        connect();
    }

    /** Connects the client unless it is connected, connecting or released. */
    public final void connect() {
        if (isReleased || billingClient.isReady() || billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTING) {
            return;
        }
        billingClient.startConnection(this);
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        if (isReleased) {
            return;
        }
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "Billing setup failed: " + billingResult.getResponseCode());
            scheduleReconnect(billingResult);
            return;
        }
        reconnectAttempts = 0;
        queryProducts();
        syncPurchases();
    }

    @Override
    public final void onBillingServiceDisconnected() {
        scheduleReconnect(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build());
    }

    /**
     * After a failed connection or purchase query that a new connection can mend (service
     * disconnected, timed out or unavailable) a reconnection is tried, waiting 1 s, 2 s, 4 s ...
     * up to a minute between attempts. Other failures (no billing on the device, feature not
     * supported) are final.
     */
    public final void scheduleReconnect(BillingResult billingResult) {
        int code = billingResult.getResponseCode();
        boolean transientFailure = code == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                || code == BillingClient.BillingResponseCode.SERVICE_TIMEOUT
                || code == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
                || code == BillingClient.BillingResponseCode.NETWORK_ERROR;
        if (isReleased || !transientFailure) {
            return;
        }
        long delay = Math.min(MAX_RECONNECT_DELAY_MS, 1000L << Math.min(reconnectAttempts, 16));
        reconnectAttempts++;
        handler.postDelayed(this::connect, delay);
    }

    /** Reads the premium subscription's plans and prices. */
    public final void queryProducts() {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PREMIUM_ID)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (result, detailsList) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.w(TAG, "Product query failed: " + result.getResponseCode());
                return;
            }
            for (ProductDetails details : detailsList) {
                if (PREMIUM_ID.equals(details.getProductId())) {
                    handler.post(() -> applyPlans(details));
                }
            }
        });
    }

    /**
     * Sorts the subscription's offers by billing period of their recurring price: a base plan of
     * one week, one month, six months or one year sets that period's price, token and plan; an
     * offer (a base plan's discounted or trial variant) sets the offer price and token, and
     * counts among its base plan's offers.
     */
    public final void applyPlans(ProductDetails details) {
        productDetails = details;
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null) {
            return;
        }
        LinkedHashMap<String, ProductDetails.SubscriptionOfferDetails> basePlans = new LinkedHashMap<>();
        LinkedHashMap<String, List<PlanOffer>> offersByBasePlan = new LinkedHashMap<>();
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            if (offer.getOfferId() == null) {
                basePlans.put(offer.getBasePlanId(), offer);
            }
        }
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            if (offer.getOfferId() == null) {
                continue;
            }
            ProductDetails.SubscriptionOfferDetails basePlan = basePlans.get(offer.getBasePlanId());
            ProductDetails.PricingPhase first = firstPhase(offer);
            long regularMicros = basePlan != null ? lastPhase(basePlan).getPriceAmountMicros() : lastPhase(offer).getPriceAmountMicros();
            PlanOffer planOffer = new PlanOffer(discountPercent(first.getPriceAmountMicros(), regularMicros));
            List<PlanOffer> list = offersByBasePlan.get(offer.getBasePlanId());
            if (list == null) {
                list = new ArrayList<>();
                offersByBasePlan.put(offer.getBasePlanId(), list);
            }
            list.add(planOffer);
            priceOffer = first.getFormattedPrice();
            priceOfferLong = first.getPriceAmountMicros();
            tokenOffer = offer.getOfferToken();
            premiumOfferPlan = planOffer;
        }
        for (ProductDetails.SubscriptionOfferDetails basePlan : basePlans.values()) {
            ProductDetails.PricingPhase recurring = lastPhase(basePlan);
            List<PlanOffer> planOffers = offersByBasePlan.get(basePlan.getBasePlanId());
            PremiumPlan plan = buildPlan(basePlan, planOffers != null ? planOffers : new ArrayList<>());
            currencySymbol = recurring.getPriceCurrencyCode();
            switch (recurring.getBillingPeriod()) {
                case "P1W":
                    priceWeekly = recurring.getFormattedPrice();
                    priceWeeklyLong = recurring.getPriceAmountMicros();
                    tokenWeekly = basePlan.getOfferToken();
                    premiumWeeklyPlan = plan;
                    break;
                case "P1M":
                    price = recurring.getFormattedPrice();
                    priceLong = recurring.getPriceAmountMicros();
                    token = basePlan.getOfferToken();
                    premiumPlan = plan;
                    break;
                case "P6M":
                    priceSemiannual = recurring.getFormattedPrice();
                    break;
                case "P1Y":
                    priceAnnual = recurring.getFormattedPrice();
                    priceAnnualLong = recurring.getPriceAmountMicros();
                    tokenAnnual = basePlan.getOfferToken();
                    premiumAnnualPlan = plan;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A base plan whose first pricing phase is cheaper than its recurring price (an introductory
     * price) is sold at a discount: that phase is the plan's discount pricing.
     */
    private static PremiumPlan buildPlan(ProductDetails.SubscriptionOfferDetails basePlan, List<PlanOffer> offers) {
        ProductDetails.PricingPhase first = firstPhase(basePlan);
        ProductDetails.PricingPhase recurring = lastPhase(basePlan);
        if (first == recurring || first.getPriceAmountMicros() >= recurring.getPriceAmountMicros()) {
            return new PremiumPlan(offers, null, 0);
        }
        PremiumVersionInfo discount = new PremiumVersionInfo(basePlan.getOfferToken(), first.getFormattedPrice(),
                first.getPriceAmountMicros(), first.getPriceCurrencyCode(), first.getBillingPeriod(),
                first.getBillingCycleCount(), first.getRecurrenceMode());
        return new PremiumPlan(offers, discount, discountPercent(first.getPriceAmountMicros(), recurring.getPriceAmountMicros()));
    }

    /** The percent a price takes off a regular price, rounded; 0 when it takes nothing off. */
    public static int discountPercent(long priceMicros, long regularMicros) {
        if (regularMicros <= 0L || priceMicros >= regularMicros) {
            return 0;
        }
        return Math.round((regularMicros - priceMicros) * 100.0f / regularMicros);
    }

    private static ProductDetails.PricingPhase firstPhase(ProductDetails.SubscriptionOfferDetails offer) {
        return offer.getPricingPhases().getPricingPhaseList().get(0);
    }

    private static ProductDetails.PricingPhase lastPhase(ProductDetails.SubscriptionOfferDetails offer) {
        List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
        return phases.get(phases.size() - 1);
    }

    /**
     * Asks Play for the subscriptions, then the one-time purchases, and applies the state they give
     * (PurchaseSyncContinuation), on this helper's scope.
     */
    public final void syncPurchases() {
        if (isReleased || !billingClient.isReady()) {
            return;
        }
        PurchaseSyncContinuation sync = new PurchaseSyncContinuation(++queryGeneration, this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sync::invoke);
    }

    /** Acknowledges a purchased item that is not acknowledged yet. */
    public final void acknowledge(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, result -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.w(TAG, "Acknowledge failed: " + result.getResponseCode());
            }
        });
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK || code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            syncPurchases();
        } else if (code != BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.w(TAG, "Purchase failed: " + code);
        }
    }

    /** Starts the purchase flow of the premium subscription's offer with this offer token. */
    public final void purchase(String offerToken) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdTaskCoroutine(this, offerToken, null, (byte) 4));
    }

    /** The screen resumed: purchases made elsewhere are picked up and Play's messages shown. */
    public final void onResume() {
        if (isReleased) {
            return;
        }
        isStarted = true;
        if (!billingClient.isReady()) {
            connect();
            return;
        }
        syncPurchases();
        View decorView = activity.getWindow().getDecorView();
        decorView.removeCallbacks(showRunnable);
        decorView.post(showRunnable);
    }

    /** The screen paused: no in-app message is shown until it resumes. */
    public final void onPause() {
        isStarted = false;
        activity.getWindow().getDecorView().removeCallbacks(showRunnable);
    }
}
