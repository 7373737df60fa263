/*
 * Drives the main menu screen. On the first start, onStart sets up the footer, the premium or
 * promotional buttons and the click listeners; every start then calls refreshView, which decides
 * whether the sign-in status button is shown and moves it through its states. Each refreshView
 * increments refreshCount and passes that token to the coroutine or the sign-in listeners it
 * creates, so isCurrentRequest can tell a late callback that a newer refresh has begun or the
 * activity has stopped. applyState, setSummary and setStatusText share the state field and
 * summary, and state 3 stays invisible until a summary with a positive total is stored.
 */
package com.ralvaria.kolb_general.menu

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.games.PlayGames
import com.google.android.gms.internal.games_v2.zzdg
import com.ralvaria.kolb_general.R

import java.util.Calendar

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.AchievementSummary
import unnamed.AchievementUtils
import unnamed.ActionSuspendLambda
import unnamed.CommonUtils
import unnamed.MenuClickListener
import unnamed.ModeActivity
import unnamed.PlayGamesAuthListener
import unnamed.AppSettings
import unnamed.RefreshLambda
import unnamed.ResultHandler
import unnamed.SettingsStore
import unnamed.StatusClickListener
import unnamed.SuccessListener

class MenuActivity : ModeActivity(1.toByte()) {

    companion object {
        const val DEFAULT_STATE = 0

        // True while the given refresh is still the latest one and the activity is started.
        @JvmStatic
        fun isCurrentRequest(token: Int, activity: MenuActivity): Boolean =
            token == activity.refreshCount && activity.isLifecycleActive()
    }

    /**
     * Guards the one-time setup in onStart, so listeners and the footer are set once and later
     * starts only refresh.
     */
    var started = false
    /**
     * Incremented before any work in refreshView, so a callback holding an older token fails
     * isCurrentRequest.
     */
    var refreshCount = 0
    // 0 before the first check; 2 disables the button; 3 shows the achievement count.
    var state = DEFAULT_STATE
    /**
     * Holds the guide's original horizontal bias, recorded on the first refresh, so it can be
     * restored after the guide has been centered at 0.5.
     */
    var savedBias: Float? = null
    /**
     * Assigned only through setSummary, which keeps only summaries whose total is above zero.
     */
    var summary: AchievementSummary? = null
        private set
    @Volatile var label: String? = null

    /**
     * After onStop the lifecycle falls below STARTED, so this returns false even though the
     * activity is not finishing.
     */
    fun isLifecycleActive(): Boolean =
        !isFinishing && !isDestroyed && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    init {
        // Registration runs during construction, which is before the activity reaches STARTED, as
        // registerForActivityResult requires.
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultHandler(this)
        )
    }

    /**
     * Results of intents launched here are delivered to a SuccessListener built with byte 6.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SuccessListener(this, 6.toByte())
    ) as ActivityResultLauncher<Intent>

    fun setPaddingDp(iv: ImageView, dp: Int) {
        // Converts dp to pixels, rounding half up; for example, 4 dp at density 2.625 gives 10.5 +
        // 0.5 = 11 px.
        val px = (dp * resources.displayMetrics.density + 0.5f).toInt()
        iv.setPadding(px, px, px, px)
    }

    fun updateEnabledState(
        container: View,
        isSigningIn: Boolean
    ) {
        // Disables clicks while signing in. applyState stores the new state before calling this,
        // so in state 2 the button is also dimmed to 0.65, while state 3 is never dimmed.
        container.isEnabled = !isSigningIn
        container.alpha = when {
            isSigningIn && state != 3 -> 0.65f
            else -> 1f
        }
    }

    fun applyState(
        container: View,
        tv: TextView,
        iv: ImageView,
        newState: Int
    ) {
        // Computed before state is overwritten. Enabling and visibility are refreshed on every
        // call, but the restyling below runs only on a transition, so calling twice with 3
        // restyles once.
        val changed = state != newState
        state = newState

        updateEnabledState(container, newState == 2)
        // INVISIBLE rather than GONE keeps the button's space in the layout until a summary
        // arrives.
        container.visibility =
            if (newState == 3 && summary == null) View.INVISIBLE else View.VISIBLE

        if (!changed) return
        iv.scaleType = ImageView.ScaleType.CENTER_INSIDE

        // Only 1, 2 and 3 are accepted; any other value throws after state has already been
        // stored.
        when (newState) {

            // States 1 and 2 differ only in their text; both put the icon first with no padding.
            1 -> {
                container.setBackgroundResource(R.drawable.bg_popup_button)
                tv.setText(R.string.signed_in_to_google_play)
                tv.setTextColor(resources.getColor(R.color.global_accessory_color, theme))
                iv.setImageResource(R.drawable.ic_clear)
                arrangeIcon(container, tv, iv, hasStatus = false)
                setPaddingDp(iv, 0)
            }

            2 -> {
                container.setBackgroundResource(R.drawable.bg_popup_button)
                tv.setText(R.string.signing_in_to_google_play)
                tv.setTextColor(resources.getColor(R.color.global_accessory_color, theme))
                iv.setImageResource(R.drawable.ic_clear)
                arrangeIcon(container, tv, iv, hasStatus = false)
                setPaddingDp(iv, 0)
            }

            // State 3 shows the unlocked count and moves a dropdown icon to the end, with 4 dp
            // padding.
            3 -> {
                container.setBackgroundResource(R.drawable.bg_option_button)
                setStatusText(tv, summary)
                tv.setTextColor(resources.getColor(R.color.global_primary_accent_color, theme))
                iv.setImageResource(R.drawable.ic_arrow_drop_down)
                arrangeIcon(container, tv, iv, hasStatus = true)
                setPaddingDp(iv, 4)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Does nothing unless the container is a LinearLayout.
     */
    fun arrangeIcon(container: View, tv: TextView, iv: ImageView, hasStatus: Boolean) {
        if (container !is LinearLayout) return

        val wantTrailing = hasStatus
        // desiredIndex is counted with the icon still inside. After removeView the count drops by
        // one, so adding at childCount places the icon last; for example, [iv, tv] gives desired 1
        // and current 0, then [tv], then [tv, iv].
        val desiredIndex = if (wantTrailing) container.childCount - 1 else 0
        val currentIndex = container.indexOfChild(iv)
        if (currentIndex != desiredIndex) {
            container.removeView(iv)
            container.addView(iv, if (wantTrailing) container.childCount else 0)
        }

        // The 8 dp gap goes to the text's start padding when the icon leads and to the icon's
        // start margin when it trails. The other value is zeroed, so switching states does not
        // double the gap.
        val px = (8f * resources.displayMetrics.density + 0.5f).toInt()
        tv.setPaddingRelative(
            if (wantTrailing) 0 else px,
            tv.paddingTop, 0, tv.paddingBottom
        )

        val lp = iv.layoutParams
        if (lp is LinearLayout.LayoutParams) {
            lp.marginStart = if (wantTrailing) px else 0
            iv.layoutParams = lp
        }
    }

    fun refreshView() {
        // Pre-increment makes the token equal the new refreshCount.
        val token = ++refreshCount

        val container: View = findViewById(R.id.sign_in_button)
        val tv = findViewById<TextView?>(R.id.status)
        val iv = findViewById<ImageView?>(R.id.clear)
        val guide = findViewById<View>(R.id.guide)

        // The button is supported when either achievement cache has entries; otherwise it is
        // removed and the guide is centered.
        val supported : Boolean = !AchievementUtils.titleCache.isEmpty() ||
                !AchievementUtils.nameCache.isEmpty()
        val desiredVisibility = when {
            !supported -> View.GONE
            state == 0 || (state == 3 && summary == null) -> View.INVISIBLE
            else -> View.VISIBLE
        }
        if (container.visibility != desiredVisibility) container.visibility = desiredVisibility

        val guideLayoutParams = guide.layoutParams

        if (guideLayoutParams is ConstraintLayout.LayoutParams) {
            // On the first pass also() records the current bias; later passes reuse savedBias even
            // while the live bias is 0.5.
            val baseBias = savedBias ?: guideLayoutParams.horizontalBias.also { savedBias = it }
            val targetBias = if (supported) baseBias else 0.5f

            if (guideLayoutParams.horizontalBias != targetBias) {
                guideLayoutParams.horizontalBias = targetBias
                guide.layoutParams = guideLayoutParams
            }
        }

        // With no support there is no sign-in: the click listener is removed and the summary is
        // cleared.
        if (!supported) {
            container.setOnClickListener(null)
            setSummary(null)
            return
        }

        // For the first check the button stays hidden while RefreshLambda runs on lifecycleScope
        // with this refresh's token and views.
        if (state == 0) {
            container.visibility = View.INVISIBLE
            lifecycleScope.launch(
                block = RefreshLambda(token, this, container, tv, iv, null) as suspend CoroutineScope.() -> Unit
            )
            return
        }

        // A refresh during signing-in resets the button to 3 if a summary exists, otherwise to 1.
        if (state == 2) {
            applyState(container, tv!!, iv!!, if (summary != null) 3 else 1)
        }

        // The layout must contain status and clear views, because !! throws on null.
        signIn(container, tv!!, iv!!, token)
    }

    fun setStatusText(tv: TextView, s: AchievementSummary?) {
        // A null summary shows a fallback string resource; otherwise unlocked and total fill the
        // count format, for example 3 and 10.
        val newText = when (s) {
            null -> getString(2131952249)
            else -> getString(
                R.string.play_achievements_unlocked_count,
                s.unlocked,
                s.total
            ) ?: getString(2131952249)
        }
        // Text is assigned only when it differs from the current text.
        if (tv.text != newText) tv.text = newText
    }

    fun setSummary(s: AchievementSummary?) {
        // A summary with total 0 is stored as null, which leaves a state-3 button invisible.
        summary = s?.takeIf { it.total > 0 }
        // Outside state 3 the summary is only stored; applyState shows it on the move to 3.
        if (state != 3) return
        val tv = findViewById<TextView>(R.id.status)
        setStatusText(tv, summary)
        val container = findViewById<View>(R.id.sign_in_button)
        // GONE marks an unsupported button and is never overridden here.
        if (container.visibility == View.GONE) return
        container.visibility =
            if (summary != null) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)

        val appContext: Context = applicationContext
        val loader = Ref.ObjectRef<Any?>()
        val task = ActionSuspendLambda(loader, appContext, null, 12.toByte())
        // Runs on GlobalScope with the application context, so this work is not cancelled when the
        // activity is destroyed.
        GlobalScope.launch(block = task as suspend CoroutineScope.() -> Unit)
    }

    override fun onStart() {
        if (!started) {
            started = true

            val settings: AppSettings = SettingsStore.reader

            val margin = settings.from(this).safeMargin
            // A margin of zero or less leaves the app bar padding unchanged.
            if (margin > 0) {
                findViewById<View>(R.id.app_bar).setPadding(margin, 0, margin, 0)
            }

            // A missing package yields null, which makes the version in the footer empty.
            val pi: PackageInfo? = try {
                packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            } catch (_: PackageManager.NameNotFoundException) {
                null
            }

            val version = pi?.versionName.orEmpty()
            val appName = getString(R.string.app_name)
            val platformLabel = getString(R.string.android_label)
            // The current calendar year is formatted into a string resource.
            val year = getString(R.string.tc_year_string, Calendar.getInstance().get(Calendar.YEAR))
            val footer = "$appName - Android - $platformLabel: $version \u00a9 $year Acme Studio"
            findViewById<TextView>(R.id.tc).text = footer

            // Premium users lose the lock and no-ads buttons, so the rate button is re-anchored.
            if (settings.from(this).isPremium) {
                findViewById<View>(R.id.lock).visibility = View.GONE
                findViewById<View>(R.id.no_ads).visibility = View.GONE

                // Re-anchors the rate button once the lock and no-ads buttons are hidden.
                val endMargin = (resources.displayMetrics.density * 16f + 0.5f).toInt()
                val layout = findViewById<ConstraintLayout>(2131362424)
                val constraints = ConstraintSet()
                constraints.clone(layout)
                // Side 7 is ConstraintSet.END and id 0 is ConstraintSet.PARENT_ID, so the rate
                // button's end is tied to the parent's end with a 16 dp margin; chain style 2 is
                // CHAIN_PACKED.
                constraints.clear(R.id.rate, 7)
                constraints.connect(R.id.rate, 7, 0, 7, endMargin)
                constraints.getConstraint(R.id.guide).layout.horizontalChainStyle = 2
                constraints.applyTo(layout)
                layout.setConstraintSet(null)
                layout.requestLayout()
            } else
                try {

                    val noAds = findViewById<LinearLayout>(R.id.no_ads)

                    findViewById<ImageView>(R.id.no_ads_icon).setImageResource(CommonUtils.getRemoveAdsIconRes())

                    // If the resource is not a GradientDrawable, only the icon is changed.
                    val normal = resources.getDrawable(R.drawable.bg_promo_button, null) as? GradientDrawable

                    if (normal != null) {

                        normal.colors = intArrayOf(
                            Color.parseColor(CommonUtils.accentColor),
                            Color.parseColor(CommonUtils.accentColorLight)
                        )


                        val pressed = resources.getDrawable(R.drawable.bg_promo_button_pressed, null) as? GradientDrawable
                        if (pressed != null) {

                            pressed.colors = intArrayOf(
                                Color.parseColor(CommonUtils.pressedColor),
                                Color.parseColor(CommonUtils.disabledColor)
                            )

                            val white = Color.parseColor(CommonUtils.primaryTextColor)
                            // setStroke takes pixels, so both borders are 4 px wide at every
                            // density.
                            normal.setStroke(4, white)
                            pressed.setStroke(4, white)


                            // StateListDrawable uses the first matching entry, and the empty state
                            // set matches anything, so the pressed entry must come first.
                            val sld = StateListDrawable().apply {
                                addState(
                                    intArrayOf(android.R.attr.state_pressed),
                                    pressed
                                )

                                addState(IntArray(0), normal)
                            }

                            noAds.background = sld


                            findViewById<TextView>(R.id.remove_no_ads_text).apply {
                                setTextColor(Color.parseColor(CommonUtils.secondaryTextColor))
                                setText(CommonUtils.getRemoveAdsTitleRes())
                            }
                        }
                    }
                } catch (_: Exception) {

                }

            (findViewById<View>(R.id.menu_button))
                .setOnClickListener(MenuClickListener(this, 0.toByte()))

            (findViewById<View>(2131362439)).apply {
                // This view is hidden and gets no click handler.
                visibility = View.GONE
                setOnClickListener(null)
            }

            (findViewById<View>(R.id.guide))
                .setOnClickListener(MenuClickListener(this, 1.toByte()))

            (findViewById<View>(R.id.no_ads))
                .setOnClickListener(MenuClickListener(this, 2.toByte()))

            (findViewById<View>(R.id.rate))
                .setOnClickListener(MenuClickListener(this, 3.toByte()))

            (findViewById<View>(R.id.lock))
                .setOnClickListener(MenuClickListener(this, 4.toByte()))

            (findViewById<View>(R.id.file))
                .setOnClickListener(MenuClickListener(this, 5.toByte()))

            (findViewById<View>(R.id.edit_text))
                .setOnClickListener(MenuClickListener(this, 6.toByte()))

            (findViewById<View>(R.id.access_edit_text))
                .setOnClickListener(MenuClickListener(this, 7.toByte()))

            (findViewById<View>(R.id.exit))
                .setOnClickListener(MenuClickListener(this, 8.toByte()))

            // Setup runs before the first refresh because refreshView relies on the views
            // configured above.
            refreshView()
        } else {
            refreshView()
        }
        super.onStart()
    }

    fun signIn(
        container: View,
        status: TextView,
        clear: ImageView,
        token: Int
    ) {

        val gamesClient: zzdg = PlayGames.a()
        // Re-enables the button at full opacity before the sign-in result arrives.
        updateEnabledState(container, false)
        // The completion listener receives this refresh's token and views.
        gamesClient.a.K()
            .addOnCompleteListener(
                PlayGamesAuthListener(
                    this,
                    container,
                    status,
                    clear,
                    token,
                    0.toByte()
                )
            )

        // The click listener is replaced on every refresh, so it always holds the latest token and
        // the same games client.
        container.setOnClickListener(
            StatusClickListener(
                token, container, clear, status, gamesClient,
                this
            )
        )

    }
}
