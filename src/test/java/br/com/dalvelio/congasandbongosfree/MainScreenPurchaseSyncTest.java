package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ralvaria.kolb_general.premiumversion.PaywallActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BannerManager;
import unnamed.SettingsStore;

/**
 * The purchases Play reports, synced when Play tells the main screen of a purchase
 * (PurchaseSyncContinuation), from a store whose answers the test sets (the app's own client finds
 * no store here).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPurchaseSyncTest {
    private static final String SUSPENDED = ".premiumsubscriptionsuspended";
    /** A remove_ads purchase, purchased and not yet acknowledged, as Play sends it. */
    private static final String REMOVE_ADS = "{\"productId\":\"remove_ads\",\"purchaseToken\":\"ads\",\"acknowledged\":false}";

    @Test
    public void aRemoveAdsPurchaseRemovesTheAdsAndIsAcknowledged() throws JSONException {
        MainActivity activity = MainScreen.start();
        StoreAnswer store = storeOf(activity);
        store.inApp.add(new Purchase(REMOVE_ADS, ""));
        purchasesUpdated(activity);

        MainScreen.idleUntil(() -> BannerManager.getMainAd().getVisibility() == View.INVISIBLE);
        MainScreen.idleUntil(() -> !store.acknowledged.isEmpty());
        assertEquals(List.of("ads"), store.acknowledged);
    }

    @Test
    public void aSuspendedPremiumKeepsTheAdsAndTheNextStartOffersTheRecovery() throws JSONException {
        MainActivity activity = MainScreen.start();
        StoreAnswer store = storeOf(activity);
        String suspended = "{\"productId\":\"premium\",\"purchaseToken\":\"sub\",\"autoRenewing\":true,\"suspended\":true}";
        store.subscriptions.add(new Purchase(suspended, ""));
        SettingsStore settings = SettingsStore.getInstance(activity);
        settings.putValue(SUSPENDED, false);
        purchasesUpdated(activity);
        MainScreen.idleUntil(() -> settings.prefs.getBoolean(settings.pkg + SUSPENDED, false));
        assertEquals(View.VISIBLE, BannerManager.getMainAd().getVisibility());

        MainActivity next = MainScreen.start();
        StoreAnswer nextStore = storeOf(next);
        nextStore.subscriptions.add(new Purchase(suspended, ""));
        next.mPurchaseInfo.price = "1.99";
        purchasesUpdated(next);
        MainScreen.idleUntil(() -> nextStore.queried.size() == 2);
        // The recovery is offered 1.6 s after the purchases are applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        Intent offered = shadowOf(next).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), offered.getComponent().getClassName());
        assertTrue(offered.getBooleanExtra("reactivate_premium", false));
    }

    @Test
    public void aFailedSubscriptionQueryChangesNothing() throws JSONException {
        MainActivity activity = MainScreen.start();
        StoreAnswer store = storeOf(activity);
        store.subscriptionCode = BillingClient.BillingResponseCode.ERROR;
        store.inApp.add(new Purchase(REMOVE_ADS, ""));
        SettingsStore settings = SettingsStore.getInstance(activity);
        Map<String, ?> before = new HashMap<>(settings.prefs.getAll());
        purchasesUpdated(activity);

        MainScreen.idleUntil(() -> !store.queried.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        assertEquals(List.of(BillingClient.ProductType.SUBS), store.queried);
        assertTrue(store.acknowledged.isEmpty());
        assertEquals(View.VISIBLE, BannerManager.getMainAd().getVisibility());
        assertEquals(before, settings.prefs.getAll());
    }

    /** The main screen's billing helper, once set up, answered by the test's store. */
    private static StoreAnswer storeOf(MainActivity activity) {
        MainScreen.idleUntil(() -> activity.mPurchaseInfo != null && BannerManager.getMainAd() != null
                && BannerManager.getMainAd().getVisibility() == View.VISIBLE);
        StoreAnswer store = new StoreAnswer();
        activity.mPurchaseInfo.billingClient = store;
        return store;
    }

    /** Play tells the app that its purchases changed, as it does after a purchase flow. */
    private static void purchasesUpdated(MainActivity activity) {
        activity.mPurchaseInfo.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), null);
    }
}
