package com.ralvaria.kolb_general.premiumversion

import android.icu.text.NumberFormat
import android.icu.util.Currency
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ralvaria.kolb_general.R

import unnamed.Analytics
import unnamed.CloseCallback
import unnamed.ModeActivity
import unnamed.PremiumOfferPlan
import unnamed.PremiumPlan
import unnamed.PremiumSession
import unnamed.StringUtils
import unnamed.TaskRunnable2

class PremiumVersionActivity : ModeActivity(1) {

    var price: String? = null
    var priceLong: Long? = null
    var monthlyPlan: PremiumPlan? = null

    var annualPrice: String? = null
    var annualPriceLong: Long? = null

    var offerPrice: String? = null
    var offerPriceLong: Long? = null

    var token: String? = null
    var annualPlan: PremiumPlan? = null
    var annualToken: String? = null

    var offerPlan: PremiumOfferPlan? = null
    var offerToken: String? = null

    var discount = 0

    var hasOffer = false

    var annualUnavailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A missing extra leaves the symbol null without throwing; the "$" fallback applies
            // only when reading extras throws.
            currencySymbol = intent.extras?.getString("CURRENCY_SYMBOL")
        } catch (e: Exception) {
            currencySymbol = "$"
        }

        price = intent.extras?.getString("PARAM_PRICE")
        // getLong returns 0 when the key is missing, so these values are null only when extras
        // itself is null.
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

        discount = Analytics.discount.toInt()

        // A missing or zero annual price marks the annual plan unavailable and sets discount to
        // -1.
        if (annualPrice == null || (annualPriceLong != null && annualPriceLong == 0L) || annualPriceLong == null){
            annualUnavailable = true

            discount = "-1".toInt()
        }

        val v: View = window.decorView
        // Setup is deferred until the decor view has been laid out.
        v.post(TaskRunnable2(this, savedInstanceState, 8))
    }

    override fun onDestroy() {
        super.onDestroy()

        // The pending close callback runs once per activity destruction and is then cleared, so it
        // cannot run again.
        PremiumSession.closeCallback?.let {
            (it.callback as CloseCallback).invoke()
        }
        PremiumSession.closeCallback = null
    }

    override fun onStart() {
        super.onStart()

        Analytics.logEvent(this, "PREMIUM_ACTIVITY_SHOWED")
    }

    /**
     * A non-blank token goes to the main activity's purchase info when that exists; otherwise only
     * the result code is set.
     */
    fun finishWithResult(resultCode: Int, purchaseToken: String?) {
        var safeToken = purchaseToken
        if (safeToken != null) {
            if (StringUtils.isBlank(safeToken)) {
                safeToken = null
            }
            if (safeToken != null && !safeToken.isEmpty()) {
                val mainActivity = PremiumSession.mainActivity
                val info = mainActivity?.mPurchaseInfo
                if (info != null) {
                    info.handlePurchaseToken(safeToken)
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

        // monthCount is the number of monthly payments compared with this plan; for "month" and
        // unknown durations it stays 12.
        when (planDuration) {
            "semiannual" -> {
                duration = getString(R.string.semiannual)
                // Micro-units: 29 990 000 over 6 months gives 29.99 / 6 = 4.998 per month.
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
            // Currency.getInstance expects an ISO 4217 code, so the stored value must be a
            // currency code despite its name.
            currency = Currency.getInstance(currencySymbol)
        }.format(monthlyPrice)

        totalPriceView?.text =
            if (showPeriodInPrice) "$fullPrice/$duration" else fullPrice
        // Savings against paying monthly: with monthly 4 990 000 and yearly 29 990 000, (59.88 -
        // 29.99) / 59.88 gives 49% OFF; the result is truncated and needs priceLong to be set.
        discountView?.text = (((priceLong!!.toFloat() * monthCount / 1e6f - rawPrice / 1e6f) / (priceLong!!.toFloat() * monthCount / 1e6f) * 100f).toInt().toString() + "% OFF")

        if (appendMonthSuffix) {
            monthlyPriceView?.text = "$monthlyPriceText/${getString(R.string.monthly)}"
        } else {
            monthlyPriceView?.text = monthlyPriceText
        }
    }

    companion object {
        var currencySymbol: String? = null
    }
}
