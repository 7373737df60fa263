/*
 * Paywall screen that reads the monthly, annual and offer plans from its intent: display prices,
 * micro-unit prices, plan objects and purchase tokens. It stores them in public fields, and
 * further setup is deferred to a task posted to the decor view. bindPlan formats a plan's period,
 * monthly price and discount relative to the monthly price into given TextViews. finishWithResult
 * either hands a purchase token to the main activity's purchase info or sets the result code, then
 * finishes. onDestroy fires the navigator's pending close callback once.
 */
package com.ralvaria.kolb_general.premiumversion

import android.icu.text.NumberFormat
import android.icu.util.Currency
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.analytics.FirebaseHelper
import com.ralvaria.kolb_general.sequencer.SequencerActivity

import unnamed.Analytics
import unnamed.ModeActivity
import unnamed.Navigator
import unnamed.PlanOffer
import unnamed.PremiumPlan
import unnamed.TaskRunnable2

class PremiumVersionActivity : ModeActivity(1) {

    /**
     * Monthly plan. bindPlan uses priceLong as the monthly base for every discount, so it must be
     * non-null by then.
     */
    @JvmField
    var price: String? = null
    @JvmField
    var priceLong: Long? = null
    @JvmField
    var monthlyPlan: PremiumPlan? = null

    @JvmField
    var annualPrice: String? = null
    @JvmField
    var annualPriceLong: Long? = null

    @JvmField
    var offerPrice: String? = null
    @JvmField
    var offerPriceLong: Long? = null

    @JvmField
    var token: String? = null
    @JvmField
    var annualPlan: PremiumPlan? = null
    @JvmField
    var annualToken: String? = null

    @JvmField
    var offerPlan: PlanOffer? = null
    @JvmField
    var offerToken: String? = null

    /**
     * Taken from remote configuration, and forced to -1 when the annual plan is unavailable.
     */
    @JvmField
    var discount = 0

    @JvmField
    var hasOffer = false

    @JvmField
    var annualUnavailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A missing extra yields null here. The fallback "$" applies only if reading the
            // extras throws.
            currencySymbol = intent.extras?.getString("CURRENCY_SYMBOL")
        } catch (e: Exception) {
            currencySymbol = "$"
        }

        price = intent.extras?.getString("PARAM_PRICE")
        // Bundle.getLong returns 0 for a missing key, so these values are null only when the
        // intent has no extras at all.
        priceLong = intent.extras?.getLong("PARAM_PRICE_LONG")
        monthlyPlan = intent.getParcelableExtra("PARAM_PREMIUM_PLAN")
        token = intent.extras?.getString("PARAM_TOKEN")

        annualPrice = intent.extras?.getString("PARAM_PRICE_ANNUAL")
        annualPriceLong = intent.extras?.getLong("PARAM_PRICE_ANNUAL_LONG")
        annualPlan = intent.getParcelableExtra("PARAM_PREMIUM_ANNUAL_PLAN")
        annualToken = intent.extras?.getString("PARAM_TOKEN_ANNUAL")

        offerPrice = intent.extras?.getString("PARAM_PRICE_OFFER")
        offerPriceLong = intent.extras?.getLong("PARAM_PRICE_OFFER_LONG")

        offerPlan = intent.getParcelableExtra("PARAM_PREMIUM_OFFER_PLAN")
        offerToken = intent.extras?.getString("PARAM_TOKEN_OFFER")

        discount = FirebaseHelper.premiumVersionAdsType.toInt()

        // A missing annual display price, or an annual micro-price of 0 or null, marks the annual
        // plan unavailable. Because getLong defaults to 0, an absent annual micro-price lands here
        // too.
        if (annualPrice == null || (annualPriceLong != null && annualPriceLong == 0L) || annualPriceLong == null){
            annualUnavailable = true

            discount = "-1".toInt()
        }

        val v: View = window.decorView
        // Posting delays that work until after onCreate returns and the decor view processes its
        // queue.
        v.post(TaskRunnable2(this, savedInstanceState, 8))
    }

    override fun onDestroy() {
        super.onDestroy()

        // The callback is invoked, then cleared, so it runs at most once even if more activities
        // are destroyed later.
        Navigator.closeCallback?.let {
            (it.callback as Function0<*>).invoke()
        }
        Navigator.closeCallback = null
    }

    override fun onStart() {
        super.onStart()

        Analytics.logFirebaseEvent(this, "PREMIUM_ACTIVITY_SHOWED")
    }

    /**
     * A null, empty or blank token only sets resultCode. A non-blank token goes to the main
     * activity's purchase info when that exists, and in that case no result code is set. The
     * activity finishes in every case.
     */
    fun finishWithResult(resultCode: Int, purchaseToken: String?) {
        var safeToken = purchaseToken
        if (safeToken != null) {
            if (safeToken.isBlank()) {
                safeToken = null
            }
            if (safeToken != null && !safeToken.isEmpty()) {
                val mainActivity = SequencerActivity.mainActivity
                val info = mainActivity?.mPurchaseInfo
                if (info != null) {
                    info.purchase(safeToken)
                } else {
                    setResult(resultCode)
                }
            } else {
                setResult(resultCode)
            }
        } else {
            setResult(resultCode)
        }
        finish()
    }

    // Prices are given in micro-units
    @JvmOverloads
    fun bindPlan(
        fullPrice: String,
        rawPrice: Long,
        planDuration: String,
        totalPriceView: TextView?,
        monthlyPriceView: TextView?,
        discountView: TextView?,
        appendMonthSuffix: Boolean = false,
        showPeriodInPrice: Boolean = true
    ) {
        val duration: String
        val monthlyPrice: Float
        val monthCount: Int

        // An unknown duration leaves the period text empty and shows a monthly price of 0. Every
        // case except "semiannual" compares against 12 monthly payments in the discount.
        when (planDuration) {
            "semiannual" -> {
                duration = getString(R.string.semiannual)
                // Micro-units divided by 1e6 give currency units. For example, 59,990,000 / 6 /
                // 1e6 ≈ 9.998 per month.
                monthlyPrice = rawPrice / 6f / 1e6f
                monthCount = 6
            }
            "year" -> {
                duration = getString(R.string.annually)
                monthlyPrice = rawPrice / 12f / 1e6f
                monthCount = 12
            }
            "month" -> {
                duration = getString(R.string.monthly)
                monthlyPrice = rawPrice / 1e6f
                monthCount = 12
            }
            else -> {
                duration = ""
                monthlyPrice = 0f
                monthCount = 12
            }
        }

        val monthlyPriceText = NumberFormat.getCurrencyInstance().apply {
            // The companion value is passed to Currency.getInstance as the currency code.
            currency = Currency.getInstance(currencySymbol)
        }.format(monthlyPrice)

        totalPriceView?.text =
            if (showPeriodInPrice) "$fullPrice/$duration" else fullPrice
        // The discount is the saving against monthCount monthly payments, truncated toward zero.
        // For example, with priceLong = 9,990,000 and a yearly rawPrice = 59,990,000, the base is
        // 119.88. (119.88 − 59.99) / 119.88 ≈ 49.96%, which shows as "49% OFF".
        discountView?.text = (((priceLong!!.toFloat() * monthCount / 1e6f - rawPrice / 1e6f) / (priceLong!!.toFloat() * monthCount / 1e6f) * 100f).toInt().toString() + "% OFF")

        if (appendMonthSuffix) {
            monthlyPriceView?.text = "$monthlyPriceText/${getString(R.string.monthly)}"
        } else {
            monthlyPriceView?.text = monthlyPriceText
        }
    }

    companion object {
        /**
         * Shared by every instance of the activity. onCreate writes it and bindPlan reads it.
         */
        @JvmField
        var currencySymbol: String? = null
    }
}
