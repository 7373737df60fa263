package br.com.dalvelio.congasandbongosfree;

import android.app.Activity;

import com.android.billingclient.api.*;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's answers for a test: a billing client that is connected and answers the purchase
 * queries, subscriptions first and then one-time purchases (the order the app asks in), from the
 * test's own lists, and records the purchases it is asked to acknowledge.
 */
final class StoreAnswer extends BillingClient {
    final List<Purchase> subscriptions = new ArrayList<>();
    final List<Purchase> inApp = new ArrayList<>();
    /** The answer's code for the subscription query (OK unless a test sets another). */
    int subscriptionCode = BillingResponseCode.OK;
    final List<String> queried = new ArrayList<>();
    final List<String> acknowledged = new ArrayList<>();

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        boolean subs = queried.size() % 2 == 0;
        queried.add(subs ? ProductType.SUBS : ProductType.INAPP);
        listener.onQueryPurchasesResponse(result(subs ? subscriptionCode : BillingResponseCode.OK), subs ? subscriptions : inApp);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        acknowledged.add(params.getPurchaseToken());
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
    }

    @Override public boolean isReady() { return true; }
    @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
    @Override public void startConnection(BillingClientStateListener listener) { }
    @Override public void endConnection() { }
    @Override public BillingResult isFeatureSupported(String feature) { return result(BillingResponseCode.OK); }
    @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return result(BillingResponseCode.OK); }
    @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) { return result(BillingResponseCode.OK); }
    @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED); }
    @Override public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED); }
    @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
    @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) { }
    @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) { }
    @Override public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) { }
    @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) { }
    @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) { }
    @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) { }
    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) { }
    @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { }
    @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) { }
    @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) { }
}
