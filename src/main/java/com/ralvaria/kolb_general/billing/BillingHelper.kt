/*
 * Wraps the Play Billing client for one activity. On construction it connects, loads the premium
 * subscription's prices and offer tokens into public fields, and checks existing purchases.
 * Ownership is reported through the callback's onFinish. Prices come from the product details API
 * when the device reports subscription support, and from the older SKU details API otherwise;
 * whichever details object is stored decides how buyPremium launches the purchase flow. Finished
 * purchases arrive in onPurchasesUpdated, which acknowledges them first where needed. Every query
 * is asynchronous, so the price fields and the ownership callback can be filled in any order.
 */
package com.ralvaria.kolb_general.billing

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Acts as its own PurchasesUpdatedListener, so results from every flow it launches arrive in
 * onPurchasesUpdated.
 */
class BillingHelper(
    private val activity: Activity,
    private val callback: BillingCallback
) : PurchasesUpdatedListener {
    private companion object {
        const val PREMIUM_SKU = "premium"
        const val REMOVE_ADS_ID = "remove_ads"
    }

    /**
     * Declared before the init block so it exists when startBilling runs, since Kotlin runs
     * property initializers and init blocks in declaration order.
     */
    private var billingClient: BillingClient = BillingClient.newBuilder(activity)
        .enablePendingPurchases()
        .setListener(this)
        .build()
    var premiumVersionPrice = ""
    var premiumVersionPriceSemiAnnual = ""
    var premiumVersionPriceAnnual = ""
    /**
     * Set only when the matching base plan appears in the product details result, so reading one
     * earlier throws UninitializedPropertyAccessException. p1m sets premiumVersionToken, pm2 sets
     * the SemiAnnual token and pm3 sets the Annual token.
     */
    lateinit var premiumVersionToken: String
    lateinit var premiumVersionTokenAnnual: String
    lateinit var premiumVersionTokenSemiAnnual: String
    var premiumVersionCurrency = ""
    var premiumVersionLongPriceSemiAnnual: Long = 0
    var premiumVersionLongPriceAnnual: Long = 0
    /**
     * Prices are in micros, one millionth of the currency unit, so a price of 2.99 is held as
     * 2990000; they stay 0 until a query fills them.
     */
    var premiumVersionLongPrice: Long = 0
    /**
     * Filled only on the SKU details path; buyPremium uses it when non-null and otherwise falls
     * back to premiumProductDetails.
     */
    private var premiumSkuDetails: SkuDetails? = null
    private var premiumProductDetails: ProductDetails? = null

    init {
        startBilling()
    }

    private fun startBilling() {
        billingClient.startConnection(object : BillingClientStateListener {
            // Only an OK setup starts the price and purchase queries, and since both are
            // asynchronous their results can arrive in either order.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    try {
                        verifyPremiumPrice()
                        verifyBoughtItem()
                    } catch (ignored: Exception) {
                    }
                }
            }

            override fun onBillingServiceDisconnected() {

            }

        })
    }

    private fun verifyPremiumPrice() {
        // Picks the query API: product details when subscriptions are reported supported,
        // otherwise the SKU details query for the same id.
        val featureSubscriptionsSupport = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode
        if (featureSubscriptionsSupport == BillingClient.BillingResponseCode.OK) {
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PREMIUM_SKU)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build())).build()
            billingClient.queryProductDetailsAsync(queryProductDetailsParams)
            {
                billingResult, queryProductDetailsResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    //Check if products are available
                    for (queryProductDetailsResultItem in queryProductDetailsResult) {
                        val offerDetailsList = queryProductDetailsResultItem.subscriptionOfferDetails
                        // Overwritten for every returned item, so the last product in the result
                        // is the one buyPremium offers; with only the premium id requested, that
                        // is the premium product.
                        premiumProductDetails = queryProductDetailsResultItem
                        if(offerDetailsList != null) {
                            for(offerDetailsListItem in offerDetailsList){
                                when (offerDetailsListItem.basePlanId) {
                                    "p1m" -> {
                                        premiumVersionToken = offerDetailsListItem.offerToken
                                        // Each pass overwrites the fields, so the last pricing
                                        // phase wins: for phases of 0 micros and then 2990000, the
                                        // fields end at 2990000 and its formatted price. Only this
                                        // plan sets the currency code.
                                        for (pricingPhase in offerDetailsListItem.pricingPhases.pricingPhaseList) {
                                            premiumVersionCurrency = pricingPhase.priceCurrencyCode
                                            premiumVersionLongPrice = pricingPhase.priceAmountMicros
                                            premiumVersionPrice = pricingPhase.formattedPrice
                                        }
                                    }
                                    "pm2" -> {
                                        premiumVersionTokenSemiAnnual = offerDetailsListItem.offerToken
                                        for (pricingPhase in offerDetailsListItem.pricingPhases.pricingPhaseList) {
                                            premiumVersionLongPriceSemiAnnual = pricingPhase.priceAmountMicros
                                            premiumVersionPriceSemiAnnual = pricingPhase.formattedPrice
                                        }
                                    }
                                    "pm3" -> {
                                        premiumVersionTokenAnnual = offerDetailsListItem.offerToken
                                        for (pricingPhase in offerDetailsListItem.pricingPhases.pricingPhaseList) {
                                            premiumVersionLongPriceAnnual = pricingPhase.priceAmountMicros
                                            premiumVersionPriceAnnual = pricingPhase.formattedPrice
                                        }}
                                }
                            }
                        }
                    }
                }
            }

        } else {
            val skuListAds = listOf(PREMIUM_SKU)
            val paramsAds = SkuDetailsParams.newBuilder()
                .setSkusList(skuListAds)
                .setType(BillingClient.SkuType.SUBS)
                .build()
            billingClient.querySkuDetailsAsync(paramsAds)
            { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    for (skuDetails in skuDetailsList) {
                        when (skuDetails.sku) {
                            PREMIUM_SKU -> {
                                premiumVersionPrice = skuDetails.price
                                premiumVersionCurrency = skuDetails.priceCurrencyCode
                                premiumVersionLongPrice = skuDetails.priceAmountMicros
                                premiumSkuDetails = skuDetails
                            }
                        }
                    }
                }
            }
        }
    }

    private fun verifyBoughtItem() {
        // Subscriptions are queried first and the in-app query runs inside its callback, so
        // doVerifyBoughtItem sees both lists together and onFinish fires once per check; response
        // codes are not checked, only the lists are used.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, listSubsPurchases ->
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, listInAppPurchases ->
                doVerifyBoughtItem(listInAppPurchases, listSubsPurchases)
            }

        }
    }

    /**
     * Reports true when the lists hold either a purchased remove_ads in-app item or a purchased
     * premium subscription. Null lists count as nothing owned, and pending purchases do not count.
     */
    private fun doVerifyBoughtItem(
        listInAppPurchases: List<Purchase>?,
        listSubsPurchases: List<Purchase>?
    ) {
        var buyedRemoveAds = false
        var buyedPremium = false
        // Each list is scanned in its own try, so an exception in one still lets the other scan
        // and the callback run.
        try {
            if (listInAppPurchases != null) {
                for (purchase in listInAppPurchases) {
                    if (purchase.skus.contains(REMOVE_ADS_ID))
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            buyedRemoveAds = true
                            Log.e("xxx", "comprado REMOVE_ADS_ID")
                            Log.e("xxx query", purchase.originalJson)
                        }
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            if (listSubsPurchases != null) {
                for (purchase in listSubsPurchases) {
                    if (purchase.skus.contains(PREMIUM_SKU))
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            buyedPremium = true
                            Log.e("xxx", "comprado PREMIUM_SKU")
                            Log.e("xxx query", purchase.originalJson)
                        }
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            callback.onFinish(buyedPremium || buyedRemoveAds)
        } catch (ignored: Exception) {
        }
    }

    fun destroy() {
        // endConnection runs only while the client is ready, so calling destroy after a disconnect
        // or before setup finishes does nothing.
        if (billingClient.isReady) { billingClient.endConnection() }
    }

    /**
     * offerToken is used only on the product details path, where it selects the base plan offer,
     * such as one of the premiumVersionToken fields; the SKU path ignores it.
     */
    fun buyPremium(offerToken: String) {
        // The launch runs on a new thread, and if neither details object has arrived yet, no flow
        // starts and no callback fires.
        Thread{
            if(premiumSkuDetails == null){
                val productDetailsParamsList = premiumProductDetails?.let {
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(
                            it
                        )
                        .setOfferToken(offerToken)
                        .build()
                }?.let { listOf(it) }
                productDetailsParamsList.let {
                    if (it != null) {
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(it)
                            .build()
                        billingClient.launchBillingFlow(activity, billingFlowParams)
                    }
                }
            }else{
                val purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(premiumSkuDetails!!).build()
                billingClient.launchBillingFlow(activity, purchaseParams)
            }
        }.start()
    }

    /**
     * Reports true when the purchase holds either known id and false for any other product,
     * without looking at its purchase state.
     */
    private fun validatePurchase(purchase: Purchase) {
        callback.onFinish(purchase.skus.contains(PREMIUM_SKU) || purchase.skus.contains(REMOVE_ADS_ID))
    }

    /**
     * Only an OK result with a non-null list is handled, so cancelled or failed flows produce no
     * callback.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Unacknowledged purchases are acknowledged first and reported only after an OK
                // acknowledgement, so a failed acknowledgement means no onFinish call for that
                // purchase.
                if (purchase.isAcknowledged) {
                    validatePurchase(purchase)
                } else {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult1 ->
                        if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                            validatePurchase(purchase)
                        }
                    }
                }
            }
        }
    }
}
