/*
 * Refreshes purchases for the billing helper in one pass. It queries subscriptions and then in-app
 * purchases on the IO dispatcher, and drops the work when a newer query generation has begun. It
 * turns the two lists into flags that decide ad removal, which is applied on the main activity's
 * lifecycle scope, and the stored suspended-subscription value. It then reports each purchase to
 * analytics and acknowledges it in its own coroutine, and a failed query goes to scheduleReconnect
 * instead.
 */
package unnamed

import android.app.Activity
import android.util.Log
import androidx.lifecycle.lifecycleScope
import br.com.dalvelio.congasandbongosfree.MainActivity
import com.android.billingclient.api.PurchasesResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * requestGeneration is compared with the helper's queryGeneration, and any mismatch marks this run
 * as stale.
 */
class PurchaseSyncContinuation(
    private val requestGeneration: Int,
    private val billingHelper: Config,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val activity = billingHelper.activity

        val subsResult = withContext(
            Dispatchers.IO,
            BillingSyncLambda(billingHelper, null, 2) as suspend CoroutineScope.() -> Any?
        ) as PurchasesResult

        // A newer query has started meanwhile; its results win.
        if (requestGeneration != billingHelper.queryGeneration) {
            return
        }

        val responseCode = subsResult.billingResult.responseCode
        // Any nonzero code counts as a failure, and the in-app query is then never made.
        if (responseCode != 0) {
            Log.e("BillingHelper", "Subscription query failed: $responseCode")
            billingHelper.scheduleReconnect(subsResult.billingResult)
            return
        }

        val inAppResult = withContext(
            Dispatchers.IO,
            BillingSyncLambda(billingHelper, null, 1) as suspend CoroutineScope.() -> Any?
        ) as PurchasesResult

        handleInAppResult(inAppResult, subsResult, activity)
    }

    private fun handleInAppResult(
        inAppResult: PurchasesResult,
        subsResult: PurchasesResult,
        activity: Activity,
    ) {
        // Checked again because a newer query may have started while the in-app query ran.
        if (requestGeneration != billingHelper.queryGeneration) return

        val inAppBillingResult = inAppResult.billingResult
        val inAppPurchases = inAppResult.purchasesList
        val responseCode = inAppBillingResult.responseCode

        if (responseCode != 0) {
            Log.e("BillingHelper", "In-app purchase query failed: $responseCode")
            billingHelper.scheduleReconnect(inAppResult.billingResult)
            return
        }

        var hasRemoveAds = false
        var hasSuspendedPremium = false
        var hasActivePremium = false

        val subsPurchases = subsResult.purchasesList
        val preferences = SettingsStore.getInstance(activity)

        // An exception inside a loop skips the rest of that block and keeps whatever flags were
        // set before it.
        try {
            for (purchase in inAppPurchases) {
                val skus = purchase.products
                if (skus.contains("remove_ads") && purchase.purchaseState == 1) {
                    hasRemoveAds = true
                    Log.e("xxx", "comprado REMOVE_ADS_ID")
                }
            }
        } catch (e: Exception) {
        }

        try {
            for (purchase in subsPurchases) {
                val skus = purchase.products
                if (skus.contains("premium") && purchase.purchaseState == 1) {
                    hasActivePremium = true
                    Log.e("xxx", "comprado PREMIUM_SKU")
                }

                val autoRenewing = purchase.isAutoRenewing

                // Suspension is checked on every subscription purchase whatever its product, so
                // one suspended entry blocks premium-based ad removal below.
                if (purchase.isSuspended) {
                    hasSuspendedPremium = true
                    Log.e("xxx", "Assinatura suspensa")
                    continue
                }

                if (!autoRenewing) {
                    Log.e("xxx", "Assinatura cancelada, mas ainda válida até vencer")
                    continue
                }

                Log.e("xxx", "Assinatura ativa e renovando")
            }

            // Written only when the whole loop finishes without throwing.
            preferences.putValue(".premiumsubscriptionsuspended", hasSuspendedPremium)
        } catch (e: Exception) {
        }

        try {
            var adsRemoved = false

            // Example: with no remove_ads and a premium purchase that is suspended, the result is
            // false. With remove_ads purchased it is true whatever the subscription state.
            if (hasRemoveAds || (hasActivePremium && !hasSuspendedPremium)) {
                adsRemoved = true
            }

            // If the activity is not a MainActivity, the cast throws and the ad state is left
            // unchanged.
            val mainActivity = billingHelper.activity as MainActivity
            mainActivity.lifecycleScope.launch(
                Dispatchers.Main.immediate,
                block = { runBillingStateCoroutine(mainActivity, adsRemoved) }
            )
        } catch (e: Exception) {
        }

        val allPurchases = inAppPurchases + subsResult.purchasesList

        // Runs even if the blocks above threw: each purchase from both lists gets one analytics
        // call and one acknowledge coroutine.
        for (purchase in allPurchases) {
            BillingUtils.INSTANCE.sendPurchaseAnalytics(activity, purchase, false)

            billingHelper.scope.launch(
                block = { billingHelper.acknowledge(purchase) }
            )
        }
    }
}
