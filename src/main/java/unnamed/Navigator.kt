package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * What the paywall screens (PaywallActivity, PremiumVersionActivity) share while one is open: a
 * callback to run once when it closes. The running main screen itself is
 * SequencerActivity.mainActivity.
 */
object Navigator {
    @JvmField
    var closeCallback: PendingClose? = null

    /**
     * Offers the paywall of the given type (PaywallFeatureFragment, shown as TaskRunnable3 kind 8
     * shows it, posted on the main thread) to a player without premium; placement names the spot
     * that offered it and is logged as a Firebase event. A premium player is offered nothing.
     */
    @JvmStatic
    fun open(activity: Activity, type: Int, placement: String) {
        if (SettingsStore.getInstance(activity).isPremium()) return
        Analytics.logFirebaseEvent(activity, placement)
        Handler(Looper.getMainLooper()).post(TaskRunnable3(activity, type, null, 8.toByte()))
    }

    /** The callback waiting for the paywall to close. */
    class PendingClose(@JvmField val callback: Function0<*>)
}
