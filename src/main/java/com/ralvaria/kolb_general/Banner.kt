/*
 * Banner ads for the app share one view: loadBanner sets the view's unit id and size and adds it
 * to adLayout at zero alpha, then requests an ad unless isRkadl returns true. The listener keeps
 * the banner hidden on its first successful load and reports that load through onBannerFirstLoad,
 * then shows the banner on later loads. onPause, onResume and onDestroy pass lifecycle events to
 * the view.
 */
package com.ralvaria.kolb_general

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Holds one AdView at a time: the first call after the start or after onDestroy builds and
 * attaches it; later calls only reload.
 */
object Banner {
    var adView : AdView? = null
    /**
     * Nothing in this object resets firstLoad, not even onDestroy, so onBannerFirstLoad runs at
     * most once and any banner built after onDestroy becomes visible on its first load.
     */
    var firstLoad = false
    fun loadBanner(
        activity: Activity,
        adLayout : LinearLayout,
        adUnitId: String,
        adSize : AdSize,
        onFinish : (() -> Unit),
        onBannerFirstLoad : (() -> Unit)
    ) {
        try {
            if (adView == null) {
                adView = AdView(activity)
                adView?.adUnitId = adUnitId
                adView?.setAdSize(adSize)

                adView?.descendantFocusability =
                    AdView.FOCUS_BLOCK_DESCENDANTS //keeps the banner from consuming key events
                // Posting to the main looper adds the view on the UI thread; zero alpha lets it
                // take its place in the layout without being seen.
                Handler(Looper.getMainLooper()).post {
                    adView?.alpha = 0.0F
                    adLayout.addView(adView)
                }
                adView?.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        Log.e("ADS XXX", "BANNER - onAdFailedToLoad:" + p0.message)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Log.e("ADS XXX", "BANNER - onAdLoaded")
                        Log.d("BANNER", adView!!.responseInfo.toString())
                        // The alpha check runs before the flag is set: on the first load, alpha
                        // stays 0, firstLoad turns true and onBannerFirstLoad runs; on the second
                        // load, alpha becomes 1.
                        if (firstLoad)  adView?.alpha = 1.0f
                        if (!firstLoad) {
                            firstLoad = true
                            onBannerFirstLoad()
                        }
                    }
                }
            }
            // onFinish runs whether or not an ad is requested; an exception earlier in the block
            // skips onFinish and is only logged.
            if (!CommonPreferences.getInstance(activity).isRkadl()) adView!!.loadAd(
                Ads.generateAdmobAdRequest(
                    activity,
                )
            )
            onFinish()
        } catch (e: Exception) {
            Log.e("ADS XXX", "BANNER - Exception: $e")
        }
    }

    fun onPause() {
        adView?.pause()
    }

    fun onResume() {
        adView?.resume()
    }

    fun onDestroy() {
        adView?.destroy()
        // Clearing the field makes the next loadBanner build and attach a new view.
        adView = null
    }
}
