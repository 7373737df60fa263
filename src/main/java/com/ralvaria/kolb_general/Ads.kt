package com.ralvaria.kolb_general

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import java.util.Date

/** What the banner, interstitial and rewarded ads share: their request, their age and consent. */
object Ads {

    fun generateAdmobAdRequest(activity: Activity): AdRequest = AdRequest.Builder().build()

    /** True while an ad loaded at loadTime is younger than the given hours. */
    fun wasLoadTimeLessThanNHoursAgo(loadTime: Long, hours: Int): Boolean =
        Date().time - loadTime < hours * 3600000L

    /** Opens the consent choices again; the listener, when given, hears when they close. */
    fun showGDPRForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener?) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { error -> listener?.onConsentFormDismissed(error) }
    }
}
