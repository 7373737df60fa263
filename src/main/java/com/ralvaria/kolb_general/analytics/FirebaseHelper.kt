/*
 * Records usage analytics and holds remote-config-driven settings in one singleton. start must run
 * first: it turns on analytics collection, binds pref to the activity's private preferences and
 * fetches remote config, loading the premium screen customizer only when that fetch succeeds.
 * addAdClick and addTouch each bump a persisted counter on a new background thread, log an event
 * at fixed milestones and then call checkGoodUser. That method raises a stored tier by one step
 * once both counters reach that tier's thresholds. getBool and getLong read remote config with
 * fallbacks for absent keys.
 */
package com.ralvaria.kolb_general.analytics

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ralvaria.kolb_general.premiumversion.PremiumScreenCustomizer

object FirebaseHelper {

    /**
     * Assigned only in start; any method that reads it before start has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pref : SharedPreferences

    fun start (activity : Activity){
        FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(true)
        // The preferences file is named after the package and opened in private mode, so all three
        // counters live in that one file.
        pref = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)

        val remoteConfig = Firebase.remoteConfig

        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // A fetch within 60 seconds of the last successful one is served from the local cache
            // instead of the network.
            minimumFetchIntervalInSeconds = 60
        })

        // Scoping the listener to the activity means the callback is dropped if the activity stops
        // before the fetch completes.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity) { task ->
            if (task.isSuccessful) {
                // Only a successful fetch-and-activate loads the customizer params; a failed task
                // is ignored with no retry or log.
                Log.e("xxx", "Firebase OKKKKKKK")

                //load the customizer params once remote config is active
                PREMIUM_VERSION_CUSTOMIZER.getJsonParams(activity.applicationContext)

            }


        }

    }

    /**
     * The all map holds every key with a value from fetched or default sources, so a key missing
     * from it yields false instead of reaching getBoolean.
     */
    fun getBool (remoteConfig : FirebaseRemoteConfig, key : String) : Boolean{
        //check if param exists on Firebase before retrieving it
        if (remoteConfig.all[key] == null){
            return false
        }else {
            return remoteConfig.getBoolean(key)
        }
    }

    /**
     * Same presence check as getBool, with 0 as the fallback for a missing key.
     */
    fun getLong (remoteConfig : FirebaseRemoteConfig, key : String) : Long{
        //check if param exists on Firebase before retrieving it
        if (remoteConfig.all[key] == null){
            return 0
        }else {
            return remoteConfig.getLong(key)
        }
    }

    /**
     * Preference keys are the package name plus one of these suffixes, e.g.
     * "com.ralvaria.kolb_general" + ".touchs".
     */
    val TOUCHS = ".touchs"
    val ADSCLIKED  = ".adsclicked"
    val TIER  = ".tier"
    /**
     * A value of -1 means the touch count has not yet been read from preferences; after the first
     * read, this in-memory copy is the one that is incremented.
     */
    var touchEvents = -1

    fun addAdClick (context  : Context)
    {
        // Each click starts its own thread, so the caller never waits on the preference read,
        // write or analytics calls.
        Thread{
            var adsClicked = pref.getInt(context.packageName + ADSCLIKED, 0)
            adsClicked += 1
            pref.edit().putInt(context.packageName + ADSCLIKED, adsClicked).apply()

            // Milestones fire only on exact matches: a stored 4 becomes 5 and logs adsclicked_5,
            // while 6 through 9 log nothing.
            when (adsClicked){
                5 -> {
                    sendFirebaseEvent(context, "adsclicked_5", true)
                    checkGoodUser(context)
                }
                10 -> {
                    sendFirebaseEvent(context, "adsclicked_10", true)
                    checkGoodUser(context)
                }
                25 -> {
                    sendFirebaseEvent(context, "adsclicked_25", true)
                    checkGoodUser(context)
                }
                50 -> {
                    sendFirebaseEvent(context, "adsclicked_50", true)
                    checkGoodUser(context)
                }
                100 -> {
                    sendFirebaseEvent(context, "adsclicked_100", true)
                    checkGoodUser(context)
                }
                500 -> {
                    sendFirebaseEvent(context, "adsclicked_500", true)
                    checkGoodUser(context)
                }
                1000 -> {
                    sendFirebaseEvent(context, "adsclicked_1000", true)
                    checkGoodUser(context)
                }
            }
        }.start()
    }

    /**
     * Used both as an event name and as the bundle key and value that mark a milestone as a cool
     * action.
     */
    private const val REALDRUM_COOL_ACTION  = "cool_action"

    fun sendFirebaseEvent(
        context: Context?,
        eventName: String?,
        coolAction: Boolean
    ) {
        val bundle = Bundle()
        // Key and value are both the event name, e.g. {"adsclicked_5": "adsclicked_5"}; a null
        // eventName reaches logEvent's !! and throws a NullPointerException.
        bundle.putString(eventName, eventName)
        FirebaseAnalytics.getInstance(context!!).logEvent(eventName!!, bundle)

        if (coolAction) {
            // The same bundle is reused, so the cool_action event carries both the original
            // event-name entry and this one.
            bundle.putString(REALDRUM_COOL_ACTION, REALDRUM_COOL_ACTION)
            FirebaseAnalytics.getInstance(context).logEvent(REALDRUM_COOL_ACTION, bundle)
        }
    }

    fun addTouch (context  : Context)
    {
        Thread{
            // Any exception in this block, including an uninitialized pref, is caught and
            // discarded, so the touch is simply not counted.
            try {
                // Preferences are read once per process; later calls increment the cached value
                // directly.
                if (touchEvents == -1){
                    touchEvents = pref.getInt(context.packageName + TOUCHS, 0)
                }

                touchEvents = touchEvents + 1
                pref.edit().putInt(context.packageName + TOUCHS, touchEvents).apply()

                // Exact-match milestones, as in addAdClick: the counter must land on the value
                // itself, e.g. 9999 to 10000 logs touchs_10000.
                when (touchEvents){
                    10000 -> {
                        sendFirebaseEvent(context, "touchs_10000", true)
                        checkGoodUser(context)
                    }
                    20000 -> {
                        sendFirebaseEvent(context, "touchs_20000", true)
                        checkGoodUser(context)
                    }
                    50000 -> {
                        sendFirebaseEvent(context, "touchs_50000", true)
                        checkGoodUser(context)
                    }
                    100000 -> {
                        sendFirebaseEvent(context, "touchs_100000", true)
                        checkGoodUser(context)
                    }
                    500000 -> {
                        sendFirebaseEvent(context, "touchs_500000", true)
                        checkGoodUser(context)
                    }
                    1000000 -> {
                        sendFirebaseEvent(context, "touchs_1000000", true)
                        checkGoodUser(context)
                    }
                    2000000 -> {
                        sendFirebaseEvent(context, "touchs_2000000", true)
                        checkGoodUser(context)
                    }
                }
            }catch (err : Exception){

            }

        }.start()
    }

    /**
     * Both counters are re-read from preferences, so the check sees the latest ad and touch totals
     * whichever counter triggered it. Example: at 5 ad clicks with 3000 touches nothing happens;
     * when touches reach 10000, the check runs again and tier 0 becomes 1.
     */
    fun checkGoodUser(context: Context) {
        val touches = context.packageName + TOUCHS
        val adsclick = context.packageName + ADSCLIKED
        val tier = context.packageName + TIER
        val adsclickedPref = pref.getInt(adsclick, 0)
        val touchesPref = pref.getInt(touches, 0)
        val tierPref = pref.getInt(tier, 0)

        // Each branch requires an exact current tier, so only one can match and a call raises the
        // tier by at most one step; a user who already meets tier 7 thresholds from tier 0 still
        // climbs one level per later milestone.
        if (tierPref == 6 && touchesPref >= 2000000 && adsclickedPref >= 1000) {
            sendFirebaseEvent(context, "user_tier_7", true)
            pref.edit().putInt(tier, 7).apply()
        }else if (tierPref == 5 && touchesPref >= 1000000 && adsclickedPref >= 500) {
            sendFirebaseEvent(context, "user_tier_6", true)
            pref.edit().putInt(tier, 6).apply()
        }else if (tierPref == 4 && touchesPref >= 500000 && adsclickedPref >= 100) {
            sendFirebaseEvent(context, "user_tier_5", true)
            pref.edit().putInt(tier, 5).apply()
        }else if (tierPref == 3 && touchesPref >= 100000 && adsclickedPref >= 50) {
            sendFirebaseEvent(context, "user_tier_4", true)
            pref.edit().putInt(tier, 4).apply()
        }else if (tierPref == 2 && touchesPref >= 50000 && adsclickedPref >= 25) {
            sendFirebaseEvent(context, "user_tier_3", true)
            pref.edit().putInt(tier, 3).apply()
        }else if (tierPref == 1 && touchesPref >= 20000 && adsclickedPref >= 10) {
            sendFirebaseEvent(context, "user_tier_2", true)
            pref.edit().putInt(tier, 2).apply()
        }else if (tierPref == 0 && touchesPref >= 10000 && adsclickedPref >= 5) {
            sendFirebaseEvent(context, "user_tier_1", true)
            pref.edit().putInt(tier, 1).apply()
        }
    }



    /**
     * Event-name strings for sendFirebaseEvent callers, kept apart from the milestone names built
     * inline above.
     */
    const val KIT_DOWNLOAD = "kit_download"
    const val KIT_DOWNLOAD_SUCCESS = "kit_download_success"
    const val KIT_DOWNLOAD_FAILED = "kit_download_failed"
    const val USING_SUPERPOWERED = "using_superpowered"
    const val USING_SOUNDPOOL = "using_soundpool"
    const val DRUM_CHANGE = "drum_change"
    const val DRUM_CREATE = "drum_create"
    const val BASS_CHANGE = "bass_change"
    const val GUITAR_CHANGE = "guitar_change"
    const val PLAY_LESSON = "play_lesson"
    const val PLAY_LOOP = "play_loop"
    const val PLAY_ALONG = "play_along"
    const val PLAY_SONGS = "play_songs"
    const val PLAY_RECORDINGS = "play_recordings"
    const val PLAY_METRONOME = "play_metronome"
    const val PLAY_EXPORT_MP3 = "play_export_mp3"
    const val KIT_LOAD = "kit_load"
    const val KIT_LOAD_FROM_NOTIFICATION = "kit_load_from_notification"
    const val KIT_IMPORT_FROM_PUSH = "kit_import_from_push"
    const val KIT_IMPORT_FROM_FILE = "kit_import_from_file"
    const val KIT_EXPORT = "kit_export"
    const val KIT_DOWNLOAD_NO_ADS = "kit_download_no_ads"
    const val KIT_FETCH_SUCCESS = "kit_fetch_success"
    const val KIT_FETCH_FAILED = "kit_fetch_failed"
    const val MODE_CHANGE = "mode_change"

    /**
     * The vars from here on start at the defaults shown; nothing in this object assigns them from
     * remote config.
     */
    var enableAdaptativeBanner = false

    /**
     * Created once with the object; its params are loaded in start after remote config activates.
     */
    val PREMIUM_VERSION_CUSTOMIZER = PremiumScreenCustomizer()


    /**
     * Each upper-case string names a remote config parameter, paired with the var beside it that
     * holds the value currently in use.
     */
    val INTERSTITIAL_SECONDS_CAP = "INTERSTITIAL_SECONDS_CAP"
    val ENABLE_INTERSTITIALS_ON_STOP = "ENABLE_INTERSTITIALS_ON_STOP"
    var enableInterstitialsOnStop = true
    var interstitialSecondsCap = 0L
    val REWARD_SECONDS_CAP = "REWARD_SECONDS_CAP"
    var rewardSecondsCap = 0L
    val ENABLE_ADAPTATIVE_BANNER = "ENABLE_ADAPTATIVE_BANNER"
    val PREMIUM_VERSION_ADS_TYPE = "PREMIUM_VERSION_ADS_TYPE"
    var premiumVersionAdsType = 5L
    val PREMIUM_VERSION_NOTIFICATION_DAYS = "PREMIUM_VERSION_NOTIFICATION_DAYS"
    /**
     * Defaults to 7 days until another value is assigned.
     */
    var premiumVersionNotificationDays = 7L
    val PREMIUM_VERSION_NOTIFICATION_REPEAT = "PREMIUM_VERSION_NOTIFICATION_REPEAT"
    var premiumVersionNotificationRepeat = true
    val ENABLE_LOAD_INTERSTITIALS = "ENABLE_LOAD_INTERSTITIALS"
    var enableLoadInterstitials =  true
    val ENABLE_INTERSTITIALS_ON_MUSIC_START = "ENABLE_INTERSTITIALS_ON_MUSIC_START"
    var enableInterstitialOnMusicStart = true
    val ENABLE_OPEN_APP_AD = "ENABLE_OPEN_APP_AD"
    var enableOpenAppAd = true

    val DISABLE_REWARD_MESSAGE = "DISABLE_REWARD_MESSAGE"
    var disableRewardMessage = false

    val ENABLE_MENU_MESSAGE = "ENABLE_MENU_MESSAGE"
    var enableMenuMessage = false

    val ENABLE_INTERSTITIAL_ON_LESSON_START = "ENABLE_INTERSTITIAL_ON_LESSON_START"
    var enableInterstitialOnLessonStart = true
}
