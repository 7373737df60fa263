package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The ad steps a screen runs from a coroutine (AppScope.launch { ... }), each in the caller's
 * coroutine: an interstitial before an action (InterstitialTask kind 0: the action runs once, after
 * the ad or at once when none shows) and a rewarded ad before a grant (FragmentLaunchTask's reward
 * task: onGranted once the reward is earned, onNotRewarded otherwise).
 */
object AdsHelper {

    @Suppress("UNCHECKED_CAST")
    suspend fun showInterstitial(activity: Activity, placement: String, onFinish: Function0<Unit>) {
        coroutineScope {
            (InterstitialTask(activity, placement, onFinish, null, 0) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun showRewarded(activity: Activity, placement: String, onGranted: Supplier, onNotRewarded: Supplier) {
        coroutineScope {
            (FragmentLaunchTask(activity, placement, onGranted, onNotRewarded, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
