/*
 * Holds suspending startup steps for MainActivity. Three of them wait with withResumed and skip
 * their work if the activity is finishing or destroyed. launchScene connects the scene to the
 * engine and fades in the surface view, and launchBilling builds Config off the main thread.
 */
package unnamed

import android.os.Build
import android.util.Log
import android.view.animation.AnimationUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import br.com.dalvelio.congasandbongosfree.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivityLauncher(private val activity: MainActivity) {

    suspend fun launchStartup() {
        activity.withResumed {
            // withResumed runs this block only once the lifecycle is at least RESUMED, but the
            // activity may already be closing by then.
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.handleIntentExtras()
                // From SDK 33 (Android 13), posting notifications needs a runtime permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.requestNotificationPermission()
                }
            }
        }
    }

    suspend fun launchScene() {
        activity.withResumed {
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.initLayout()
                activity.loadScreen()
                val engine = activity.getEngine()
                val scene = activity.getScene()
                engine.scene = scene
                scene.setScene(scene)
                activity.showPrompt()

                val animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
                // The fade lasts 1000 ms and starts 3000 ms after startAnimation, so the view is
                // fully shown about 4 s after this call.
                animation.duration = 1000
                animation.startOffset = 3000
                animation.setAnimationListener(AnimationListener(activity))

                val view = activity.surfaceView

                view?.startAnimation(animation)

                // The flag is set before the task is launched, so the loader starts at most once
                // per activity instance even if launchScene runs again.
                if (!activity.sceneLoaded) {
                    activity.sceneLoaded = true
                    activity.lifecycleScope.launch {
                        // The scene loader: the main banner and the lessons load once the scene
                        // shows.
                        MainActivityTask(activity, 2.toByte()).run()
                    }
                }
            }
        }
    }

    suspend fun launchDelayedWindowTask() {
        // Waits 500 ms, then gives up if the activity closed during the wait.
        delay(500)
        if (activity.isFinishing || activity.isDestroyed) return

        // The ad is tried only while the window has focus. GlobalScope ties the show call to no
        // lifecycle, so closing the activity does not cancel it. foregroundSeen is set right after
        // the launch, before the ad has shown.
        if (activity.hasWindowFocus()) {
            GlobalScope.launch {
                AppOpenAds.show(activity)
            }
            AppOpenAds.foregroundSeen = true
        }
    }

    suspend fun launchIntentHandling() {
        activity.withResumed {
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.handleIntentExtras()
            }
        }
    }

    suspend fun launchBilling() {
        // Config is built on the IO dispatcher. Any exception it throws is caught in the Result
        // and never reaches the caller.
        val result = withContext(Dispatchers.IO) {
            runCatching { Config(activity) }
        }

        if (result.isSuccess) {
            val billingResult = result.getOrThrow()
            activity.mPurchaseInfo = billingResult
            if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                // The resume that billing missed while it was set up: purchases are synced and
                // its in-app messages shown.
                billingResult.scope.launch {
                    billingResult.onResume()
                }
            }
        }

        // onFailure runs only for a failed Result, so a successful setup logs nothing here.
        result.onFailure { e -> Log.e("AbstractMainActivity", "Could not start billing", e) }
    }
}
