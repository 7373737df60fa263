/*
 * Keeps one cached rewarded ad and decides when it may be shown. start stores the ad unit id,
 * opens the ad preferences on a background thread, and calls load. load fills reward and stamps
 * rewardLoadTime. maybeShowRewardx either skips, shows at once, or asks through KolbModal first,
 * and showReward plays the ad and reloads once it closes. The reward field, rewardLoadTime and the
 * stored last-shown time are shared by these calls. start must run first, since an empty
 * rewardedAdUnitId makes maybeShowRewardx return without calling either callback.
 */
package com.ralvaria.kolb_general

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ralvaria.kolb_general.analytics.FirebaseHelper
import com.ralvaria.kolb_general.util.KolbModal
import java.util.Date

object Reward {

    /**
     * Set only in onAdLoaded and cleared after each dismissal or failed show, so isLoaded tells
     * whether a show can play right now.
     */
    var reward : RewardedAd? = null
    private var rewardLoadTime : Long = 0
    var prefs : SharedPreferences? = null
    val LAST_REWARD_SHOWED = "LAST_REWARD_SHOWED"
    var isShowingAd = false
    val isLoaded get() = reward != null
    var rewardedAdUnitId = ""

    /**
     * A stored 0, or a null prefs, means no record; it then records now and returns one second
     * ago, so the first call counts as a reward just shown and the cap applies from then.
     */
    fun getLastShowedTime () : Long {

        val lastReward = prefs?.getLong(LAST_REWARD_SHOWED, 0) ?: 0
        return if (lastReward == 0L) {
            setLastShowedTime()
            System.currentTimeMillis() - 1000
        } else lastReward
    }

    private fun setLastShowedTime() {

        // The write runs on its own thread, so a read right after this call can still return the
        // old value.
        Thread {
            prefs?.edit()?.putLong(LAST_REWARD_SHOWED, System.currentTimeMillis())?.apply()
        }.start()
    }

    fun start(rewardedAdUnitId: String, activity: Activity) {

        this.rewardedAdUnitId = rewardedAdUnitId

        // prefs can still be null while load and early calls run, which is why every use goes
        // through a safe call.
        Thread {
            prefs = activity.getSharedPreferences(activity.packageName + ".ads", Context.MODE_PRIVATE)
        }.start()

        load(activity)

    }

    internal fun load (activity: Activity) {

        if (CommonPreferences.getInstance(activity).isRkadl || rewardedAdUnitId == "") return
        // A held ad loaded within the last hour is kept; an older one is replaced only when the
        // new request succeeds.
        if (reward != null && Ads.wasLoadTimeLessThanNHoursAgo(rewardLoadTime, 1)) return

        RewardedAd.load(activity, rewardedAdUnitId, Ads.generateAdmobAdRequest(activity), object : RewardedAdLoadCallback() {

            // Failure only logs: reward keeps its previous value and nothing retries until load is
            // called again, for example by showReward.
            override fun onAdFailedToLoad(adError: LoadAdError) {

                super.onAdFailedToLoad(adError)
                Log.e("ADS XXX", "REWARDED - onAdFailedToLoad")

            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {

                super.onAdLoaded(rewardedAd)
                Log.e("ADS XXX", "REWARDED - onAdLoaded")
                reward = rewardedAd
                rewardLoadTime = Date().time

            }

        })

    }

    /**
     * Checks run in order: with no ad unit id it returns and calls nothing, and when isRkadl is
     * set it calls onFinish. A show inside rewardSecondsCap also calls onFinish and sets
     * Interstitial.skipNextInterstitial; with a cap of 300 and a last show 100 s ago, last +
     * 300000 >= now, so it skips. Otherwise it shows directly only when the message is disabled
     * and an ad is loaded, else KolbModal gets showReward and onLaunchPremiumScreen as its
     * callbacks.
     */
    fun maybeShowRewardx(activity: Activity, onFinish : () -> Unit, onLaunchPremiumScreen : () -> Unit) {

        Log.e("xxx","maybeShowReward")

        if (rewardedAdUnitId == "")
        {
            Log.e("XXX ","Reward not initialized")
            return
        }

        if (CommonPreferences.getInstance(activity).isRkadl) {
            onFinish ()
            return
        }

        if (getLastShowedTime() + FirebaseHelper.rewardSecondsCap * 1000 >= System.currentTimeMillis()) {
            Interstitial.skipNextInterstitial = true
            Log.e("xxx","skip rewardSecondsCap")
            onFinish ()
            return
        }

        if (FirebaseHelper.disableRewardMessage && reward != null)
            showReward (activity, onFinish)
        else
            KolbModal(activity).showModal({

                showReward(activity, onFinish)

            }, onLaunchPremiumScreen)

    }

    internal fun showReward (activity: Activity, onFinish : () -> Unit) {

        // With no ad it posts a toast to the main looper and starts a load, and onFinish is never
        // called.
        if (reward == null) {

            Log.e("xxx","Backfill null")
            Handler(Looper.getMainLooper()).post {

                Toast.makeText(activity, R.string.no_reward_ads, Toast.LENGTH_SHORT).show()

            }

            load(activity)

            return
        }

        // Set by the earn listener; onFinish runs on dismissal only if this became true, so
        // closing early gives no onFinish.
        var rewarded = false

        if (reward != null) {

            reward?.fullScreenContentCallback = object : FullScreenContentCallback () {

                // Failure and dismissal both clear reward and call load, so the next show gets a
                // fresh ad.
                override fun onAdFailedToShowFullScreenContent(p0: AdError) {

                    super.onAdFailedToShowFullScreenContent(p0)
                    isShowingAd = false
                    reward = null
                    load (activity)

                }

                override fun onAdDismissedFullScreenContent() {

                    super.onAdDismissedFullScreenContent()
                    isShowingAd = false
                    if (rewarded) onFinish()
                    reward = null
                    load (activity)

                }

                override fun onAdShowedFullScreenContent() {

                    super.onAdShowedFullScreenContent()
                    isShowingAd = true

                }

            }

        }

        try {

            // The time is recorded before show, so the cap counts from the attempt even if show
            // throws.
            setLastShowedTime()
            reward?.setImmersiveMode(true)
            reward?.show(activity) {

                rewarded = true
                Interstitial.skipNextInterstitial = true

            }

        } catch (e : Exception) {

            Log.e("xxx","ERROR REWARD")

        }

    }

}
