package unnamed

import android.util.Log
import br.com.dalvelio.congasandbongosfree.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds

/**
 * checkOnly true means the purchase is confirmed; the stored flag and banner change only when they
 * differ from that state.
 */
suspend fun runBillingStateCoroutine(activity: MainActivity, checkOnly: Boolean) {
    val settingsStore = SettingsStore.byteKey
    Log.e("xxx", "BILLING: OK")
    val appSettings = settingsStore.getInstance(activity)

    if (!checkOnly) {
        // Not purchased: drop the ad-free state and show the banner again
        if (appSettings.isPremium()) {
            // The settings write goes to the IO dispatcher, while the UI changes after it stay on
            // the caller's context.
            withContext(Dispatchers.IO) { appSettings.saveRkadl(false) }

            showBillingSection(activity)
        }
    } else {
        // Purchased: grant the ad-free state and hide the banner
        if (!appSettings.isPremium()) {
            withContext(Dispatchers.IO) { appSettings.saveRkadl(true) }
            hideBillingSection(activity)
        }
    }

    try {
        // Settings are read again so sprite visibility follows the stored value, even when no
        // change was made above.
        // The remove-ads buttons of the two header groups.
        if (settingsStore.getInstance(activity).isPremium()) {
            activity.getCommonSprites().getMainControls().padNine.visible = false
            activity.getCommonSprites().getExtraControls().padNine.visible = false
        } else {
            activity.getCommonSprites().getMainControls().padNine.visible = true
            activity.getCommonSprites().getExtraControls().padNine.visible = true
        }
    } catch (ignored: Throwable) {
    }

    // Short delay before checking for the suspended premium recovery
    delay(1600.milliseconds)
    // The activity may have closed during the delay, so it is checked before showing the recovery
    // UI.
    if (!activity.isFinishing && !activity.isDestroyed) {
        activity.maybeShowSuspendedPremiumRecovery()
    }
}

private fun hideBillingSection(activity: MainActivity) {
    val mainAd = BannerManager.getMainAd()
    mainAd?.apply {
        visibility = android.view.View.INVISIBLE
        isEnabled = false
    }
    activity.loadScreen()

    AchievementUtils.requestSync(activity)
}

private fun showBillingSection(activity: MainActivity) {
    val mainAd = BannerManager.getMainAd()
    mainAd?.apply {
        visibility = android.view.View.VISIBLE
        isEnabled = true
    }
    val session = activity.mLoopSession
    // The banner is hidden only while a lesson shows its editor (loaded and busy), as on resume.
    activity.setButtonVisible(session != null && session.loaded && session.busy)

    activity.loadScreen()
}
