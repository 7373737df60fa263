/*
 * Interstitial ads are loaded ahead of time and shown at chosen moments. start stores the unit id,
 * opens a private preferences file on a background thread and preloads an ad. Each public entry
 * point checks its own remote flag and then calls maybeShowInterstitial with a callback that marks
 * the next request to be skipped. maybeShowInterstitial checks initialization, isRkadl, a cap in
 * seconds since the last show and the skip flag before it shows an ad. After an ad is dismissed or
 * fails to show, the held ad is dropped and a new one is loaded.
 */
package com.ralvaria.kolb_general

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ralvaria.kolb_general.analytics.FirebaseHelper
import java.util.Date

object Interstitial {
    var adUnitId = ""
    var interstitial: InterstitialAd? = null
    /**
     * Epoch milliseconds of the last successful load; it is 0 until an ad arrives.
     */
    internal var interstitialLoadTime: Long = 0
    /**
     * prefs is set on a background thread, so a call made right after start may see null; reads
     * then fall back to 0.
     */
    var prefs: SharedPreferences? = null
    var skipNextInterstitial = false
    /**
     * isShowingAd is true from onAdShowedFullScreenContent until the ad is dismissed or fails to
     * show.
     */
    var isShowingAd = false

    fun start(adUnitId: String, activity: Activity) {
        this.adUnitId = adUnitId
        Thread {
            prefs = activity.getSharedPreferences(activity.packageName + ".ads", Context.MODE_PRIVATE)
        }.start()

        load(activity)
    }

    val LAST_INTERSTITIAL_SHOWED = "LAST_INTERSTITIAL_SHOWED"

    internal fun load(activity: Activity) {
        if (!CommonPreferences.getInstance(activity).isRkadl()) {
            // A load starts only when a unit id is set and either no ad is held or
            // Ads.wasLoadTimeLessThanNHoursAgo(interstitialLoadTime, 1) returns false.
            if (adUnitId != "" && (interstitial == null || !Ads.wasLoadTimeLessThanNHoursAgo(
                    interstitialLoadTime,
                    1
                ))
            ) {
                InterstitialAd.load(
                    activity,
                    adUnitId,
                    Ads.generateAdmobAdRequest(activity),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            Log.e("ADS XXX", "INTERSTITIAL - onAdFailedToLoad")
                            // Dropping the ad makes the next maybeShowInterstitial call load
                            // again.
                            interstitial = null
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            super.onAdLoaded(interstitialAd)
                            Log.e("ADS XXX", "INTERSTITIAL - onAdLoaded")
                            interstitial = interstitialAd
                            interstitialLoadTime = Date().time
                        }
                    })
            }
        }
    }

    /**
     * With no stored time, or no prefs yet, getLastShowedTime stores the current time and returns
     * one second ago. The first request is then treated as coming just after a show and is held
     * back for about the whole cap.
     */
    fun getLastShowedTime(): Long {
        var lastShowedTime = prefs?.getLong(LAST_INTERSTITIAL_SHOWED, 0) ?: 0L
        if (lastShowedTime == 0L) {
            setLastShowedTime()
            lastShowedTime = System.currentTimeMillis() - 1000
        }
        return lastShowedTime
    }

    /**
     * The write runs on its own thread with apply, so a read made right after it may still return
     * the old value.
     */
    private fun setLastShowedTime() {
        Thread {
            prefs?.edit()?.putLong(LAST_INTERSTITIAL_SHOWED, System.currentTimeMillis())?.apply()
        }.start()
    }

    private fun maybeShowInterstitial(activity: Activity, onFinish: () -> Unit) {
        if (adUnitId == "") {
            Log.e("XXX ", "Interstitial not initialized")
            onFinish()
            return
        }

        if (CommonPreferences.getInstance(activity).isRkadl()) {
            onFinish()
            return
        }

        // Example: with a 30 s cap and a last show at 100000 ms, a request at 125000 is skipped
        // because 130000 >= 125000, and one at 131000 goes ahead; a request exactly on the
        // boundary is also skipped.
        if (getLastShowedTime() + FirebaseHelper.interstitialSecondsCap * 1000 >= System.currentTimeMillis()) {
            onFinish()
            Log.e("xxx", "skip interstitialSecondsCap")
            return
        }

        // A skip lasts for one call only and is cleared here, after onFinish, so a skipped request
        // marks no skip of its own.
        if (skipNextInterstitial) {
            onFinish()
            skipNextInterstitial = false
            Log.e("xxx", "skipNextInterstitial")
            return
        }

        // With no ad ready, the method starts a load and finishes at once without waiting for it.
        if (interstitial == null) {
            load(activity)
            onFinish()
            return
        }

        // The callback is set before show; dismissal and failure both drop the ad, reload and only
        // then call onFinish, so the caller resumes after the ad has closed.
        interstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                isShowingAd = false
                interstitial = null
                Log.e("ADS XXX", "INTERSTITIAL - onAdDismissedFullScreenContent")
                load(activity)
                onFinish()
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                super.onAdFailedToShowFullScreenContent(p0)
                isShowingAd = false
                Log.e("ADS XXX", "INTERSTITIAL - onAdFailedToShowFullScreenContent")
                interstitial = null
                load(activity)
                onFinish()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                isShowingAd = true
            }
        }

        // An exception from show is only logged; onFinish then runs only if one of the callbacks
        // fires.
        try {
            Log.e("ADS XXX", "SHOW INTERSTITIAL")
            interstitial?.setImmersiveMode(true)
            interstitial?.show(activity)
        } catch (e: Exception) {
            Log.e("ADS XXX", "INTERSTITIAL ERROR")
        }

        // The time is recorded right after show is called, not on dismissal, so the cap counts
        // from when the ad starts.
        setLastShowedTime()
    }

    /**
     * When the flag is off, the method goes straight to onFinish and leaves skipNextInterstitial
     * as it is.
     */
    fun maybeShowInterstitialOnMusicStart(activity: Activity, onFinish: () -> Unit) {
        if (!FirebaseHelper.enableInterstitialOnMusicStart) {
            onFinish()
            return
        }

        // Finishing a request marks the next one to be skipped, so two prompts in a row show at
        // most one ad; a request skipped by that mark leaves it cleared.
        maybeShowInterstitial(activity, onFinish = {
            skipNextInterstitial = true
            onFinish()
        })
    }

    fun maybeShowInterstitialOnStop(activity: Activity, onFinish: () -> Unit) {
        if (!FirebaseHelper.enableInterstitialsOnStop) {
            onFinish()
            return
        }

        maybeShowInterstitial(activity, onFinish = {
            skipNextInterstitial = true
            onFinish()
        })
    }

    fun maybeShowInterstitialOnLessonStart(activity: Activity, onFinish: () -> Unit) {
        if (!FirebaseHelper.enableInterstitialOnLessonStart) {
            onFinish()
            return
        }

        maybeShowInterstitial(activity, onFinish = {
            skipNextInterstitial = true
            onFinish()
        })
    }

    fun maybeShowInterstitialOnLessonStop(activity: Activity, onFinish: () -> Unit) {
        if (FirebaseHelper.enableInterstitialOnLessonStart) {
            onFinish()
            return
        }

        maybeShowInterstitial(activity, onFinish = {
            skipNextInterstitial = true
            onFinish()
        })
    }

    /**
     * A request triggered by loading a kit follows the same path: it checks its flag and then sets
     * the skip mark once it finishes.
     */
    fun maybeShowInterstitialOnLoadKit(activity: Activity, onFinish: () -> Unit) {
        if (!FirebaseHelper.enableLoadInterstitials) {
            onFinish()
            return
        }

        maybeShowInterstitial(activity, onFinish = {
            skipNextInterstitial = true
            onFinish()
        })
    }
}
