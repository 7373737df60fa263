/*
 * Shows a premium subscription paywall in one of three layouts, chosen in onCreate from intent
 * extras: a recovery screen, a plan selector with weekly, monthly and annual options, or a screen
 * comparing monthly and annual. onCreate copies each period's display price, micro-unit amount,
 * plan object and purchase token from the intent, and the has…Plan checks decide which plans are
 * complete enough to offer. In selector mode, selectPlan stores selectedPlan and calls
 * updateSelectionUi, which refreshes the savings text and the continue button, then the banner
 * through updateBannerText. The screen ends through finishWithResult, which gives the token to the
 * main screen's purchase object when both exist and otherwise sets a result code. Outside recovery
 * mode the close button starts hidden and disabled, with revealRunnable posted on it after a
 * delay.
 */
package com.ralvaria.kolb_general.premiumversion

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.ralvaria.kolb_general.sequencer.SequencerActivity
import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.util.GlowNeonContainer
import com.ralvaria.kolb_general.util.NeonTextView
import java.text.NumberFormat
import java.util.Currency
import unnamed.Analytics
import unnamed.BackPressHandler
import unnamed.BillingUtils
import unnamed.CompositeAction
import unnamed.Config
import unnamed.AppUtils
import unnamed.ExternalNavigation
import unnamed.ModeActivity
import unnamed.Navigator
import unnamed.OfferDialogListener
import unnamed.PaywallClickListener
import unnamed.PaywallTheme
import unnamed.PlanOffer
import unnamed.SettingsStore
import unnamed.PremiumPlan
import unnamed.PressTouchListener
import unnamed.RecoveryOffer
import unnamed.ScheduledAction
import unnamed.ServiceContextAdapter
import unnamed.SubscriptionPeriod

class PaywallActivity : ModeActivity(1.toByte()) {

    /**
     * Currency code passed to formatPrice, not a printed symbol; it stays "USD" when the intent
     * has no CURRENCY_SYMBOL extra.
     */
    @JvmField
    var currencySymbol: String = "USD"

    /**
     * Each plan period has four fields filled in onCreate: a display price, an amount in
     * micro-units (1,000,000 per currency unit, as formatPrice divides), a plan object and a
     * purchase token. hasWeeklyPlan needs all four to be set.
     */
    @JvmField
    var weeklyPrice: String? = null
    @JvmField
    var weeklyPriceMicros: Long = 0L
    @JvmField
    var weeklyPlan: PremiumPlan? = null
    @JvmField
    var weeklyToken: String? = null

    @JvmField
    var monthlyPrice: String? = null
    @JvmField
    var monthlyPriceMicros: Long = 0L
    @JvmField
    var monthlyPlan: PremiumPlan? = null
    @JvmField
    var monthlyToken: String? = null

    @JvmField
    var annualPrice: String? = null
    @JvmField
    var annualPriceMicros: Long = 0L
    @JvmField
    var annualPlan: PremiumPlan? = null
    @JvmField
    var annualToken: String? = null

    /**
     * Offer fields are read like the plan fields, but no has…Plan check covers them;
     * buildPurchaseInfo and startPurchase test them directly.
     */
    @JvmField
    var offerPrice: String? = null
    @JvmField
    var offerPriceMicros: Long = 0L
    @JvmField
    var offerPlan: PlanOffer? = null
    @JvmField
    var offerToken: String? = null

    /**
     * Set from the "reactivate_premium" extra. It selects the recovery layout, skips theming and
     * the banner, and shows the close button at once.
     */
    @JvmField
    var recoveryMode: Boolean = false
    /**
     * True only when not in recovery mode and a complete weekly plan exists. It picks the selector
     * layout and changes how getDiscountPercent and the banner work.
     */
    @JvmField
    var showPlanSelector: Boolean = false
    /**
     * Guards startPurchase so a second call does nothing while the price dialog is being set up.
     */
    @JvmField
    var purchaseInProgress: Boolean = false

    /**
     * Null until selectPlan accepts an available plan; finishWithSelectedPlan does nothing while
     * it is null.
     */
    @JvmField
    var selectedPlan: SubscriptionPeriod? = null

    /**
     * Holds the close button after setContentView so onDestroy can cancel revealRunnable on it and
     * drop the reference.
     */
    @JvmField
    var delayedView: View? = null
    @JvmField
    val revealRunnable = ScheduledAction(this, 25.toByte())

    /**
     * Clears any touch listener first, so reused views lose the press effect that
     * setClickListenerWithTouch adds. Missing ids are skipped without error.
     */
    fun setClickListener(id: Int, listener: View.OnClickListener) {
        findViewById<View>(id)?.apply {
            setOnTouchListener(null)
            setOnClickListener(listener)
        }
    }

    /**
     * Adds a PressTouchListener alongside the click listener. A missing id is skipped silently.
     */
    fun setClickListenerWithTouch(id: Int, listener: View.OnClickListener) {
        findViewById<View>(id)?.apply {
            setOnClickListener(listener)
            setOnTouchListener(PressTouchListener(this@PaywallActivity))
        }
    }

    /**
     * A plan counts as available only when its price text and token are non-empty, its amount is
     * above zero and its plan object is present. A price of 0 micros therefore hides the plan.
     */
    fun hasWeeklyPlan(): Boolean = weeklyPrice?.isNotEmpty() == true && weeklyPriceMicros > 0L && weeklyPlan != null && weeklyToken?.isNotEmpty() == true
    fun hasMonthlyPlan(): Boolean = monthlyPrice?.isNotEmpty() == true && monthlyPriceMicros > 0L && monthlyPlan != null && monthlyToken?.isNotEmpty() == true
    fun hasAnnualPlan(): Boolean = annualPrice?.isNotEmpty() == true && annualPriceMicros > 0L && annualPlan != null && annualToken?.isNotEmpty() == true

    /**
     * The when covers every SubscriptionPeriod value, so adding a period means adding a branch
     * here and in finishWithSelectedPlan.
     */
    fun isPlanAvailable(plan: SubscriptionPeriod): Boolean = when (plan) {
        SubscriptionPeriod.WEEKLY -> hasWeeklyPlan()
        SubscriptionPeriod.MONTHLY -> hasMonthlyPlan()
        SubscriptionPeriod.ANNUAL -> hasAnnualPlan()
    }

    /**
     * Builds the value stored in Config.source and sent with analytics. Example: paywall_type 5
     * gives "FROM_PAYWALL_ACTIVITY_SEQUENCER". A missing or out-of-range type such as 9 falls back
     * to 1 and gives "…_LESSON". Recovery mode overrides the type entirely.
     */
    fun getSourceTag(): String {
        if (recoveryMode) return "FROM_PREMIUM_RECOVERY"
        val paywallType = (intent?.getIntExtra("paywall_type", 1) ?: 1).let { if (it in VALID_PAYWALL_TYPES) it else 1 }
        val flavour = when (paywallType) {
            2 -> "LOOP"
            3 -> "PEDAL"
            4 -> "KIT"
            5 -> "SEQUENCER"
            6 -> "METRONOME"
            7 -> "VELOCITY"
            8 -> "DOWNLOAD_LESSON"
            else -> "LESSON"
        }
        return "FROM_PAYWALL_ACTIVITY_$flavour"
    }

    /**
     * Config.source is set before anything else, so it is updated whether the purchase is handed
     * off or only a result code is returned.
     */
    fun finishWithResult(resultCode: Int, token: String?) {
        Config.source = getSourceTag()
        // Blank tokens such as "  " become null, so they are never passed to purchase().
        val cleanToken = token?.takeIf { !it.isBlank() }

        // Hand the purchase to the running main screen when possible, otherwise report the result code
        var finished = false
        // The hand-off needs a token, a live SequencerActivity.mainActivity and its mPurchaseInfo;
        // if any is missing the result code is reported instead.
        if (cleanToken != null) {
            val main = SequencerActivity.mainActivity
            val purchaseInfo = main?.mPurchaseInfo
            if (main != null && cleanToken.isNotEmpty()) {
                if (purchaseInfo != null) {
                    purchaseInfo.purchase(cleanToken)
                    finished = true
                }
            }
        }

        if (!finished) {
            // setResult runs only when no hand-off happened, so the caller gets either the
            // purchase call or the code, never both.
            setResult(resultCode)
        }
        // The activity finishes on both paths.
        finish()
    }

    /**
     * Each period maps to its own result code and token; for example ANNUAL sends 2000 with
     * annualToken. When the selected plan is null or incomplete nothing happens and the screen
     * stays open.
     */
    fun finishWithSelectedPlan() {
        when (selectedPlan) {
            SubscriptionPeriod.MONTHLY -> if (hasMonthlyPlan()) finishWithResult(1000, monthlyToken)
            SubscriptionPeriod.ANNUAL -> if (hasAnnualPlan()) finishWithResult(2000, annualToken)
            SubscriptionPeriod.WEEKLY -> if (hasWeeklyPlan()) finishWithResult(5000, weeklyToken)
            null -> {}
        }
    }

    /**
     * The views are looked up without null checks, so this must run only with the selector layout;
     * onCreate and selectPlan call it only in that mode.
     */
    fun updateSelectionUi() {
        val savingsView = findViewById<TextView>(R.id.text_paywall_weekly_savings)
        val ctaButton = findViewById<View>(R.id.button_paywall_weekly)
        val trialView = findViewById<TextView>(R.id.text_paywall_weekly_trial)

        // The continue button is enabled only for a selected plan that still passes its
        // availability check.
        val canContinue = selectedPlan?.let { isPlanAvailable(it) } ?: false
        val savingsPercent = when (selectedPlan) {
            // Takes the first offer with a positive discount percentage. The annual branch reads
            // offers only when the annual plan has no hasDiscount, because a discounted annual
            // plan is shown by the banner instead. Weekly never shows savings.
            SubscriptionPeriod.MONTHLY -> monthlyPlan?.offers?.firstNotNullOfOrNull { it.discountPercent().takeIf { days -> days > 0 } } ?: 0
            SubscriptionPeriod.ANNUAL -> annualPlan?.takeIf { !it.hasDiscount() }?.offers?.firstNotNullOfOrNull { it.discountPercent().takeIf { days -> days > 0 } } ?: 0
            SubscriptionPeriod.WEEKLY -> 0
            null -> 0
        }

        if (savingsPercent > 0) {
            savingsView.text = getString(R.string.save_x_percent_selector_short, savingsPercent)
            trialView.text = resources.getQuantityString(R.plurals.seven_days_free_trial, savingsPercent, savingsPercent)
        } else {
            savingsView.setText(R.string.save_percent_selector_placeholder)
            trialView.setText(R.string.paywall_trial_long)
        }
        ctaButton.isEnabled = canContinue
        // Disabled state is shown by dimming to 55% opacity, as on the other disabled controls in
        // this screen.
        ctaButton.alpha = if (canContinue) 1f else 0.55f
        // Refreshed here because the banner depends on which plan is selected.
        updateBannerText()
    }

    fun updateBannerText() {
        // The recovery layout has no promotional banner, so nothing is updated.
        if (recoveryMode) return
        val bestPlan = selectOfferBannerPlan()

        val promoView = findViewById<TextView>(R.id.paywall_top_promo_text)
        promoView?.apply {
            // With a discounted annual plan the banner shows its percentage on up to two lines,
            // capped at 90% of the screen width; for example 972 px on a 1080 px screen. Otherwise
            // it uses one line with the default text.
            text = if (bestPlan != null) getString(R.string.paywall_banner_trial_off_template, bestPlan.discountPercent) else getString(R.string.paywall_banner_trial_default)
            maxLines = if (bestPlan != null) 2 else 1
            bestPlan?.let {
                maxWidth = (resources.displayMetrics.widthPixels * 0.9f).toInt()
            }
        }

        findViewById<TextView>(R.id.paywall_hello)?.text = if (bestPlan != null) {
            getString(R.string.paywall_limited_time_trial_desc_template, bestPlan.discountPercent)
        } else {
            getString(R.string.paywall_limited_time_trial_desc_placeholder)
        }
    }

    // In the plan selector the annual promotion only shows while the annual plan is selected
    private fun selectOfferBannerPlan(): PremiumPlan? {
        // Example: in selector mode with MONTHLY selected this returns null even when the annual
        // plan is discounted; in the non-selector layout the discounted plan is always returned.
        return annualPlan?.takeIf { it.hasDiscount() && !(showPlanSelector && selectedPlan != SubscriptionPeriod.ANNUAL) }
    }

    /**
     * Compares the yearly cost of the shorter plan with the annual price. Selector mode uses
     * weekly × 52, otherwise monthly × 12. Example: weekly 2,000,000 × 52 = 104,000,000 against
     * annual 39,990,000 gives 61.5%, truncated to 61. A missing amount, or an annual price above
     * the shorter plan's yearly cost, gives 0.
     */
    fun getDiscountPercent(): Int {
        val monthlyPerYear = if (showPlanSelector) weeklyPriceMicros.toFloat() * 52f else monthlyPriceMicros.toFloat() * 12f
        return if (monthlyPerYear <= 0f || annualPriceMicros <= 0L) 0 else (((monthlyPerYear - annualPriceMicros) / monthlyPerYear) * 100f).toInt().takeIf { it >= 0 } ?: 0
    }

    /**
     * Picks the first complete option in the order offer, then annual, then monthly, pairing a
     * title resource with the result code used elsewhere (4000, 2000, 1000). Unlike has…Plan, the
     * micro amounts are not checked. Null means nothing can be offered.
     */
    fun buildPurchaseInfo(): RecoveryOffer? {
        if (!offerPrice.isNullOrEmpty() && offerPlan != null && !offerToken.isNullOrEmpty()) {
            return RecoveryOffer(R.string.paywall_offer_title, 4000, checkNotNull(offerPrice), checkNotNull(offerToken))
        }
        if (!annualPrice.isNullOrEmpty() && annualPlan != null && !annualToken.isNullOrEmpty()) {
            return RecoveryOffer(R.string.paywall_yearly_title, 2000, checkNotNull(annualPrice), checkNotNull(annualToken))
        }
        if (!monthlyPrice.isNullOrEmpty() && monthlyPlan != null && !monthlyToken.isNullOrEmpty()) {
            return RecoveryOffer(R.string.paywall_monthly_title, 1000, checkNotNull(monthlyPrice), checkNotNull(monthlyToken))
        }
        return null
    }

    fun startPurchase() {
        // In recovery mode the screen just closes.
        if (recoveryMode) {
            finish()
            return
        }

        // Local copies let the null and empty checks smart-cast the mutable properties.
        val monthlyPrice = monthlyPrice
        val offerPrice = offerPrice
        // The price dialog is shown only when both the monthly and offer prices have text and
        // positive amounts; otherwise the screen closes.
        if (!monthlyPrice.isNullOrEmpty() && monthlyPriceMicros > 0L && !offerPrice.isNullOrEmpty() && offerPriceMicros > 0L) {
            if (purchaseInProgress) return
            purchaseInProgress = true

            // The dialog gets both price pairs and the offer's discount percentage, which may be
            // null, plus two OfferDialogListener instances told apart by their byte argument.
            ServiceContextAdapter(15.toByte()).apply {
                context = this@PaywallActivity
            }.postPriceNotification(
                monthlyPrice,
                monthlyPriceMicros,
                offerPrice,
                offerPriceMicros,
                offerPlan?.discountPercent(),
                OfferDialogListener(this@PaywallActivity, 0.toByte()),
                OfferDialogListener(this@PaywallActivity, 1.toByte())
            )
            return
        }
        finish()
    }

    /**
     * Uses the discounted annual plan's formatted price when available; otherwise it divides the
     * annual amount by 12. Example: 39,990,000 micros / 12 = 3,332,500 micros, formatted as about
     * 3.33 in the current currency.
     */
    private fun annualPriceBase(): String {
        val annualBasePricing = annualPlan?.takeIf { it.hasDiscount() }?.discountPricing
        val monthlyEquivalent = annualPriceMicros / 12.0
        return annualBasePricing?.priceFormatted ?: formatPrice(currencySymbol, monthlyEquivalent)
    }

    fun openSubscriptionManagement() {
        // The flag is set before launching, so the rest of the app can tell that leaving was
        // intended.
        ExternalNavigation.leavingApp = true
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
            .buildUpon()
            .appendQueryParameter("sku", "premium")
            .appendQueryParameter("package", packageName)
            .build()
        // Targets the store app package first, which opens the subscription page directly.
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.android.vending")
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without the store app, the same link is opened by whatever app handles it, such as a
            // browser.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same clamping as getSourceTag: a missing or unknown type becomes 1.
        val paywallType = (intent?.getIntExtra("paywall_type", 1) ?: 1).let { if (it in VALID_PAYWALL_TYPES) it else 1 }
        recoveryMode = intent?.getBooleanExtra("reactivate_premium", false) == true
        currencySymbol = intent.extras?.getString("CURRENCY_SYMBOL") ?: "USD"

        // The extras must be read before showPlanSelector is computed, because that depends on
        // hasWeeklyPlan. getLong returns 0 for absent keys, so missing amounts mark their plan as
        // unavailable.
        weeklyPrice = intent.extras?.getString("PARAM_PRICE_WEEKLY")
        weeklyPriceMicros = intent.extras?.getLong("PARAM_PRICE_WEEKLY_LONG") ?: 0L
        weeklyPlan = intent.getParcelableExtra("PARAM_PREMIUM_WEEKLY_PLAN")
        weeklyToken = intent.extras?.getString("PARAM_TOKEN_WEEKLY")

        monthlyPrice = intent.extras?.getString("PARAM_PRICE")
        monthlyPriceMicros = intent.extras?.getLong("PARAM_PRICE_LONG") ?: 0L
        monthlyPlan = intent.getParcelableExtra("PARAM_PREMIUM_PLAN")
        monthlyToken = intent.extras?.getString("PARAM_TOKEN")

        annualPrice = intent.extras?.getString("PARAM_PRICE_ANNUAL")
        annualPriceMicros = intent.extras?.getLong("PARAM_PRICE_ANNUAL_LONG") ?: 0L
        annualPlan = intent.getParcelableExtra("PARAM_PREMIUM_ANNUAL_PLAN")
        annualToken = intent.extras?.getString("PARAM_TOKEN_ANNUAL")

        offerPrice = intent.extras?.getString("PARAM_PRICE_OFFER")
        offerPriceMicros = intent.extras?.getLong("PARAM_PRICE_OFFER_LONG") ?: 0L
        offerPlan = intent.getParcelableExtra("PARAM_PREMIUM_OFFER_PLAN")
        offerToken = intent.extras?.getString("PARAM_TOKEN_OFFER")

        // The paywall_type check always passes after clamping, so selector mode depends on
        // recovery mode and on a complete weekly plan.
        showPlanSelector = !recoveryMode && paywallType in VALID_PAYWALL_TYPES && hasWeeklyPlan()
        val layout = when {
            recoveryMode -> R.layout.activity_paywall_recovery
            showPlanSelector -> R.layout.activity_paywall_selector
            else -> R.layout.activity_paywall
        }
        setContentView(layout)
        // Must follow setContentView; every layout is expected to contain btn_paywall_close.
        delayedView = findViewById(R.id.btn_paywall_close)

        if (!recoveryMode) {
            // Each paywall type pairs a title, a color and an image; type 1 and any unlisted value
            // share the default lesson theme.
            val theme = when (paywallType) {
                2 -> PaywallTheme(R.string.unlock_all_loops, -59580, R.drawable.guitar_loop)
                3 -> PaywallTheme(R.string.unlock_all_guitar_pedals, -2817799, R.drawable.giraffetop_guitar)
                4 -> PaywallTheme(R.string.unlock_all_drum_kits, -16718337, R.drawable.drumkit)
                5 -> PaywallTheme(R.string.unlock_virtual_mpc, -16718218, R.drawable.mpc_controller)
                6 -> PaywallTheme(R.string.unlock_all_drums_tempos, -10496, R.drawable.giraffetop_drum)
                7 -> PaywallTheme(R.string.unlock_all_drums_velocities, -45009, R.drawable.girafinho_drum)
                8 -> PaywallTheme(R.string.download_lesson_plus_more_title, -14059009, R.drawable.lesson_drum)
                else -> PaywallTheme(R.string.paywall_title, -14059009, R.drawable.lesson_drum)
            }

            findViewById<NeonTextView>(R.id.paywall_main_title)?.setText(theme.titleRes)
            val primaryColor = theme.color
            if (showPlanSelector) {
                // Type 8 gets its own selector subtitle.
                val isLesson = paywallType == 8
                val titleTop = if (isLesson) R.string.paywall_selector_title_lesson else R.string.paywall_selector_title
                findViewById<TextView>(R.id.paywall_subtitle)?.setText(titleTop)
                val isLightOnColor = AppUtils.isInRange(paywallType)
                val colorGreen = primaryColor
                // The title's neon color uses the theme color at alpha 185 of 255, so it is
                // slightly see-through.
                findViewById<NeonTextView>(R.id.paywall_main_title)?.setNeonColor(ColorUtils.setAlphaComponent(colorGreen, 185))
                for (textId in intArrayOf(
                    R.id.paywall_bullet_try,
                    R.id.paywall_bullet_unlock,
                    R.id.paywall_bullet_download,
                    R.id.paywall_bullet_open_more
                )) {
                    findViewById<TextView>(textId)?.setTextColor(colorGreen)
                }
                findViewById<TextView>(R.id.paywall_discount_badge)?.apply {
                    backgroundTintList = ColorStateList.valueOf(colorGreen)
                    // Text on the theme-colored badge is black or a fixed light color, depending
                    // on AppUtils.isInRange for this paywall type.
                    setTextColor(if (isLightOnColor) Color.BLACK else -0x150f01)
                }
                for (containerId in intArrayOf(
                    R.id.button_paywall_weekly_container,
                    R.id.button_paywall_monthly_container,
                    R.id.button_paywall_annual_container
                )) {
                    findViewById<GlowNeonContainer>(containerId)?.apply {
                        strokeColorInt = colorGreen
                        glowColorInt = ColorUtils.setAlphaComponent(colorGreen, 175)
                    }
                }
                findViewById<GlowNeonContainer>(R.id.button_paywall_weekly)?.apply {
                    backgroundColorInt = colorGreen
                    strokeColorInt = colorGreen
                    glowColorInt = ColorUtils.setAlphaComponent(colorGreen, 175)
                }
                findViewById<TextView>(R.id.text_paywall_weekly_trial)?.setTextColor(if (isLightOnColor) Color.BLACK else -0x150f01)
                // Checked state is listed first because ColorStateList uses the first matching
                // entry; the empty array is the fallback for unchecked radios.
                val radioStates = arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf()
                )
                val radioColors = intArrayOf(
                    colorGreen,
                    -0x574c39
                )
                val radioTint = ColorStateList(radioStates, radioColors)
                listOf(
                    R.id.paywall_weekly_radio,
                    R.id.paywall_monthly_radio,
                    R.id.paywall_annual_radio
                ).forEach { radioId ->
                    findViewById<RadioButton>(radioId)?.buttonTintList = radioTint
                }
            } else {
                // The demo image is only used by the non-selector layout.
                findViewById<ImageView>(R.id.paywall_demo_image)?.setImageResource(theme.imageRes)
                val isLightOnColor = AppUtils.isInRange(paywallType)
                val colorGreen = primaryColor
                findViewById<NeonTextView>(R.id.paywall_main_title)?.setNeonColor(ColorUtils.setAlphaComponent(colorGreen, 185))
                for (textId in intArrayOf(
                    R.id.paywall_bullet_try,
                    R.id.paywall_bullet_unlock,
                    R.id.paywall_bullet_download,
                    R.id.paywall_bullet_open_more
                )) {
                    findViewById<TextView>(textId)?.setTextColor(colorGreen)
                }
                findViewById<TextView>(R.id.paywall_badge_label).apply {
                    backgroundTintList = ColorStateList.valueOf(colorGreen)
                    setTextColor(if (isLightOnColor) Color.BLACK else -0x150f01)
                }
                findViewById<TextView>(R.id.paywall_discount_badge).apply {
                    backgroundTintList = ColorStateList.valueOf(colorGreen)
                    setTextColor(if (isLightOnColor) Color.BLACK else -0x150f01)
                }
                findViewById<TextView>(R.id.paywall_offer_button).apply {
                    backgroundTintList = ColorStateList.valueOf(colorGreen)
                    setTextColor(if (isLightOnColor) Color.BLACK else -0x150f01)
                }
                findViewById<GlowNeonContainer>(R.id.paywall_annual_option)?.apply {
                    strokeColorInt = colorGreen
                    glowColorInt = ColorUtils.setAlphaComponent(colorGreen, 175)
                }
            }
        }

        if (recoveryMode) {
            val status = findViewById<TextView>(R.id.paywall_recovery_status)
            val button = findViewById<View>(R.id.button_paywall_recovery)
            val purchaseInfo = buildPurchaseInfo()
            // Shows the chosen option's title and price, or an unavailable message, and enables
            // the recovery button only when buildPurchaseInfo found something.
            status.text = purchaseInfo?.let { getString(R.string.paywall_recovery_ready, getString(it.titleRes), it.price) }
                ?: getString(R.string.paywall_recovery_unavailable)
            button.isEnabled = purchaseInfo != null
            button.alpha = if (purchaseInfo != null) 1f else 0.55f
        } else if (showPlanSelector) {
            val weekly = findViewById<TextView>(R.id.paywall_weekly_price)
            val monthly = findViewById<TextView>(R.id.paywall_monthly_price)
            val yearly = findViewById<TextView>(R.id.paywall_yearly_price)
            val yearlyMonthly = findViewById<TextView>(R.id.paywall_yearly_price_monthly)
            val discountBadge =
                findViewById<TextView>(R.id.paywall_discount_badge)
            val perWeek = getString(R.string.per_week)
            val perMonth = getString(R.string.per_month)
            val perYear = getString(R.string.per_year)
            // Unavailable plans show empty price text; their options are hidden later in the
            // selection setup.
            weekly.text = if (hasWeeklyPlan()) "$weeklyPrice/$perWeek" else ""
            monthly.text = if (hasMonthlyPlan()) "$monthlyPrice/$perMonth" else ""
            if (hasAnnualPlan()) {
                // The large annual price shows the monthly equivalent, and the full yearly price
                // goes in the smaller line below.
                val monthlyEq = annualPriceBase()
                yearly.text = "$monthlyEq/$perMonth"
                yearlyMonthly.text = "$annualPrice/$perYear"
                yearlyMonthly.visibility = View.VISIBLE
                val savings = getDiscountPercent()
                // The badge always shows the trial text and appends the percentage only when
                // getDiscountPercent is positive, for example "… 33%OFF".
                discountBadge.text = if (savings > 0) {
                    "${getString(R.string.seven_days_free_trial)} $savings%OFF"
                } else {
                    getString(R.string.seven_days_free_trial)
                }
                discountBadge.visibility = View.VISIBLE
            } else {
                yearly.text = ""
                yearlyMonthly.text = ""
                yearlyMonthly.visibility = View.GONE
                discountBadge.visibility = View.GONE
            }
            // Runs once so the savings text and continue button match the state before any plan is
            // selected; the selection code below runs it again.
            updateSelectionUi()
        } else {
            val monthly = findViewById<TextView>(R.id.paywall_monthly_price)
            val yearly = findViewById<TextView>(R.id.paywall_yearly_price)
            val yearlyMonthly = findViewById<TextView>(R.id.paywall_yearly_price_monthly)
            val discountBadge = findViewById<TextView>(R.id.paywall_discount_badge)
            val savingsView = findViewById<TextView>(R.id.text_paywall_weekly_savings)
            val trialButton = findViewById<TextView>(R.id.paywall_trial_button)
            val offerButton = findViewById<TextView>(R.id.paywall_offer_button)
            val perMonth = getString(R.string.per_month)
            val perYear = getString(R.string.per_year)
            // Only the price text is checked here, a looser test than hasMonthlyPlan.
            if (!monthlyPrice.isNullOrEmpty()) {
                monthly?.text = "$monthlyPrice/$perMonth"
            } else {
                monthly?.text = ""
            }

            // The annual price shows when its text and amount exist, even without a plan object or
            // token.
            val hasAnnual = annualPrice?.isNotEmpty() == true && annualPriceMicros > 0L
            if (hasAnnual) {
                val monthlyEq = annualPriceBase()
                yearly?.text = "$monthlyEq/$perMonth"
                yearlyMonthly?.apply {
                    text = "$annualPrice/$perYear"
                    visibility = View.VISIBLE
                }
                val savings = getDiscountPercent()
                discountBadge?.text = if (savings > 0) {
                    "${getString(R.string.seven_days_free_trial)} $savings%OFF"
                } else {
                    getString(R.string.seven_days_free_trial)
                }
                discountBadge?.visibility = View.VISIBLE
            } else {
                yearly?.text = ""
                yearlyMonthly?.apply {
                    text = ""
                    visibility = View.GONE
                }
                discountBadge?.visibility = View.GONE
            }
            // Only the first monthly offer is checked. A positive percentage switches the savings
            // text to the annual wording when the annual plan is discounted, and to the generic
            // percentage otherwise.
            val offerPercent = monthlyPlan?.let { it.offers.firstOrNull() }?.discountPercent() ?: 0
            if (offerPercent > 0) {
                val annualOffer = annualPlan?.takeIf { it.hasDiscount() }
                val offer = if (annualOffer != null) getString(R.string.limited_trial_off_annual, offerPercent) else getString(R.string.save_x_percent_selector_short, offerPercent)
                savingsView?.text = offer
                val startTrial = getString(R.string.paywall_start_trial)
                trialButton?.text = startTrial
                offerButton?.text = if (annualPlan?.hasDiscount() == true) getString(R.string.paywall_offer_long) else startTrial
            } else {
                savingsView?.setText(R.string.save_percent_selector_placeholder)
                trialButton?.setText(R.string.paywall_offer_long)
                offerButton?.setText(R.string.paywall_offer_long)
            }
            // The monthly option and trial button need monthly price text and a plan. The annual
            // option and offer button stay active if either plan can be tried.
            val canTryMonthly = monthlyPrice?.isNotEmpty() == true && monthlyPlan != null
            val canTryAnnual = hasAnnual && annualPlan != null
            val trialLabel = findViewById<TextView>(R.id.paywall_trial_button)
            val offerLabel = findViewById<TextView>(R.id.paywall_offer_button)
            val leftPriceContainer = findViewById<View>(R.id.paywall_monthly_option)
            val rightPriceContainer = findViewById<View>(R.id.paywall_annual_option)
            trialLabel?.isEnabled = canTryMonthly
            offerLabel?.isEnabled = canTryAnnual || canTryMonthly
            leftPriceContainer?.isEnabled = canTryMonthly
            rightPriceContainer?.isEnabled = canTryAnnual || canTryMonthly
            trialLabel?.alpha = if (canTryMonthly) 1f else 0.55f
            offerLabel?.alpha = if (canTryAnnual || canTryMonthly) 1f else 0.55f
            leftPriceContainer?.alpha = if (canTryMonthly) 1f else 0.55f
            rightPriceContainer?.alpha = if (canTryAnnual || canTryMonthly) 1f else 0.55f
        }

        // The byte argument chooses each PaywallClickListener's role. The listener stored as
        // trialToken goes on the close button in every mode.
        val trialToken = PaywallClickListener(this, 0.toByte())
        val monthlyToken = PaywallClickListener(this, 1.toByte())
        val annualTicker = PaywallClickListener(this, 2.toByte())

        setClickListener(R.id.btn_paywall_close, trialToken)
        if (recoveryMode) {
            setClickListenerWithTouch(R.id.paywall_recovery_close, PaywallClickListener(this, 3.toByte()))
            setClickListenerWithTouch(R.id.button_paywall_recovery, PaywallClickListener(this, 4.toByte()))
        } else {
            if (showPlanSelector) {
                // In selector mode the single continue button replaces the separate monthly and
                // annual controls.
                setClickListener(R.id.button_paywall_weekly, PaywallClickListener(this, 5.toByte()))
            } else {
                setClickListener(R.id.paywall_monthly_option, monthlyToken)
                setClickListenerWithTouch(R.id.paywall_trial_button, monthlyToken)
                setClickListener(R.id.paywall_annual_option, annualTicker)
                setClickListenerWithTouch(R.id.paywall_offer_button, annualTicker)
            }
            // Outside recovery mode the banner is reset to plain, non-clickable default text;
            // updateBannerText then replaces the text right after.
            val manageLabel = findViewById<TextView>(R.id.paywall_top_promo_text)
            if (manageLabel != null) {
                if (recoveryMode) {
                    manageLabel.setText(R.string.paywall_already_subscribed)
                    manageLabel.paintFlags = manageLabel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    manageLabel.setOnClickListener(PaywallClickListener(this, 6.toByte()))
                } else {
                    manageLabel.paintFlags = manageLabel.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                    manageLabel.setText(R.string.paywall_banner_trial_default)
                    manageLabel.setOnClickListener(null)
                }
            }
        }
        updateBannerText()

        if (showPlanSelector) {
            val options = listOf(
                Triple(SubscriptionPeriod.WEEKLY, findViewById<RadioButton>(R.id.paywall_weekly_radio), findViewById<GlowNeonContainer>(R.id.button_paywall_weekly_container)),
                Triple(SubscriptionPeriod.MONTHLY, findViewById<RadioButton>(R.id.paywall_monthly_radio), findViewById<GlowNeonContainer>(R.id.button_paywall_monthly_container)),
                Triple(SubscriptionPeriod.ANNUAL, findViewById<RadioButton>(R.id.paywall_annual_radio), findViewById<GlowNeonContainer>(R.id.button_paywall_annual_container))
            )
            // Unavailable plans are disabled and removed from the layout with GONE. Radio and
            // container both route to selectPlan, which ignores unavailable plans anyway.
            options.forEach { (plan, radio, container) ->
                val available = isPlanAvailable(plan)
                radio.isEnabled = available
                container.isEnabled = available
                container.visibility = if (available) View.VISIBLE else View.GONE
                container.alpha = if (available) 1f else 0.55f
                radio.setOnClickListener { selectPlan(this, options, plan) }
                container.setOnClickListener { selectPlan(this, options, plan) }
            }
            // Keep a checked available plan, otherwise prefer annual, then monthly, then weekly
            val selectedOption = options.find { (plan, radio, _) -> radio.isChecked && isPlanAvailable(plan) }
            // Example: only monthly and weekly complete, nothing checked, so MONTHLY is selected.
            // If none is available, updateSelectionUi alone leaves the continue button disabled.
            val defaultPriority = selectedOption?.let { (plan, _, _) -> plan }
                ?: listOf(SubscriptionPeriod.ANNUAL, SubscriptionPeriod.MONTHLY, SubscriptionPeriod.WEEKLY).find { isPlanAvailable(it) }
            if (defaultPriority != null) selectPlan(this, options, defaultPriority) else updateSelectionUi()
        }

        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 0.toByte()))

        // The close button shows at once in recovery mode, otherwise after a delay
        delayedView?.apply {
            // Clears any earlier posting so revealRunnable is never queued twice on the button.
            removeCallbacks(revealRunnable)
            if (recoveryMode) {
                visibility = View.VISIBLE
                setAlpha(1f)
                setEnabled(true)
            } else {
                visibility = View.INVISIBLE
                setEnabled(false)
                // The close button stays hidden for DELAY_SHOW_CLOSE_BUTTON_MILLIS (2 s) before
                // revealRunnable runs.
                postDelayed(revealRunnable, DELAY_SHOW_CLOSE_BUTTON_MILLIS)
            }
        }

        // The stored value pads both left and right of the scroll container. Any failure, such as
        // a layout without that view, is ignored and the padding is skipped.
        val safeBottom = SettingsStore.getInstance(this).getSidePadding()
        if (safeBottom > 0) {
            try {
                findViewById<View>(R.id.scroll_view_paywall_container)
                    .setPadding(safeBottom, 0, safeBottom, 0)
            } catch (e: Exception) {
            }
        }

        // Logged only on first creation, so recreation after rotation does not send the event
        // again.
        if (savedInstanceState == null) {
            // The tag names the layout in use: recovery, selector or plain subscription.
            val recoveryTag = if (recoveryMode) "subscription_recovery" else (if (showPlanSelector) "plan_selector" else "subscription")
            BillingUtils.INSTANCE.postAnalyticsAsync(this, CompositeAction(getSourceTag(), recoveryTag, 0.toByte()))
        }
    }

    public override fun onDestroy() {
        // Cancels the pending reveal so it cannot run against a destroyed activity.
        delayedView?.removeCallbacks(revealRunnable)
        delayedView = null
        // A registered close callback is run once and then cleared, so a later paywall starts
        // without it.
        val closeCallback = Navigator.closeCallback
        if (closeCallback != null) {
            (closeCallback.callback as Function0<*>).invoke()
        }
        Navigator.closeCallback = null
        super.onDestroy()
    }

    public override fun onStart() {
        super.onStart()
        // Logged on every start in recovery mode, including returns from other apps, not only on
        // creation.
        if (recoveryMode) {
            Analytics.logFirebaseEvent(this, "PREMIUM_RECOVERY_ACTIVITY_SHOWED")
        }
    }

    companion object {
        private const val DELAY_SHOW_CLOSE_BUTTON_MILLIS = 2000L

        @JvmField
        val VALID_PAYWALL_TYPES: Set<Int> = setOf(1, 2, 3, 4, 5, 6, 7, 8)

        // Amounts are in micro-units; unknown currency codes fall back to USD
        @JvmStatic
        fun formatPrice(symbol: String, microsAmount: Double): String {
            // Currency.getInstance throws for unknown codes, which runCatching turns into USD. The
            // formatter follows the default locale, so separators and symbol placement vary by
            // device.
            val currency = runCatching { Currency.getInstance(symbol) }.getOrElse { Currency.getInstance("USD") }
            val formatter = NumberFormat.getCurrencyInstance().apply { this.currency = currency }
            val amount = microsAmount / 1_000_000.0
            return formatter.format(amount)
        }

        @JvmStatic
        fun selectPlan(
            activity: PaywallActivity,
            options: List<Triple<SubscriptionPeriod, RadioButton, GlowNeonContainer>>,
            plan: SubscriptionPeriod
        ) {
            // Ignores unavailable plans, so a stray click cannot select a plan that cannot be
            // bought.
            if (!activity.isPlanAvailable(plan)) return
            activity.selectedPlan = plan
            // Only the chosen option is checked and gets its stroke and glow; all the others are
            // cleared.
            options.forEach { (selectedPlan, radio, container) ->
                val selected = selectedPlan == plan
                radio.isChecked = selected
                container.strokeEnabled = selected
                container.glowEnabled = selected
            }
            // Refreshes the continue button, savings text and banner for the new selection.
            activity.updateSelectionUi()
        }
    }
}
