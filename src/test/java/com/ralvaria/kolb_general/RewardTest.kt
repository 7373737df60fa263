package com.ralvaria.kolb_general

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RewardTest {

    @Test
    fun rewardChosenInTheModalFinishesOnlyAfterTheRewardedAdCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Reward.start("reward-unit", activity)
        assertTrue(Reward.isLoaded)
        var finished = 0
        var premiumScreens = 0

        Reward.maybeShowRewardx(activity, { finished++ }, { premiumScreens++ })
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.reward).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, finished)

        // The ad's placeholder is the dialog now on top; closing it ends the reward.
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, finished)
        assertEquals(0, premiumScreens)
        assertTrue(Interstitial.skipNextInterstitial)
    }

    @Test
    fun afterAShownInterstitialOnlyTheNextRequestIsSkipped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Interstitial.start("interstitial-unit", activity)
        Interstitial.skipNextInterstitial = false
        var finished = 0

        Interstitial.maybeShowInterstitialOnMusicStart(activity) { finished++ }
        val shown = ShadowDialog.getLatestDialog()
        shown.dismiss()
        // The show's time is stored on a thread of its own.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Interstitial.maybeShowInterstitialOnMusicStart(activity) { finished++ }
        assertSame(shown, ShadowDialog.getLatestDialog())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Interstitial.maybeShowInterstitialOnMusicStart(activity) { finished++ }

        assertNotSame(shown, ShadowDialog.getLatestDialog())
        assertEquals(2, finished)
    }
}
