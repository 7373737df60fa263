/*
 * Carries the settings for a swipeable interstitial mediation request and returns them through the
 * getters of MediationAdConfiguration, plus a public adSize. Each constructor argument except
 * adSize is passed up to the superclass and also kept in a private field. Every override below
 * returns that field directly, not the superclass's value.
 */
package com.google.android.gms.ads.mediation

import android.content.Context
import android.location.Location
import android.os.Bundle
import com.google.android.gms.ads.AdSize

/**
 * adSize is the only value not handed to the superclass and has no getter override; callers read
 * the property itself.
 */
class MediationSwipeableInterstitialAdConfiguration(
    private val context: Context,
    private val bidResponse: String,
    private val serverParameters: Bundle,
    private val mediationExtras: Bundle,
    private val isTesting: Boolean,
    private val location: Location?,
    private val taggedForChildDirectedTreatment: Int,
    private val taggedForUnderAgeTreatment: Int,
    private val maxAdContentRating: String?,
    private val watermark: String,
    val adSize: AdSize,
) : MediationAdConfiguration(
    context,
    bidResponse,
    serverParameters,
    mediationExtras,
    isTesting,
    location,
    taggedForChildDirectedTreatment,
    taggedForUnderAgeTreatment,
    maxAdContentRating,
    watermark,
) {

    override fun getBidResponse(): String = bidResponse

    override fun getContext(): Context = context

    override fun getLocation(): Location? = location

    override fun getMaxAdContentRating(): String? = maxAdContentRating

    override fun getMediationExtras(): Bundle = mediationExtras

    override fun getServerParameters(): Bundle = serverParameters

    override fun getTaggedForChildDirectedTreatment(): Int = taggedForChildDirectedTreatment

    override fun getTaggedForUnderAgeTreatment(): Int = taggedForUnderAgeTreatment

    override fun getWatermark(): String = watermark

    /**
     * Returns the constructor flag as given; it is not derived from the other values.
     */
    override fun isTesting(): Boolean = isTesting
}
