/*
 * Declares a suspending Retrofit GET on /ads that returns a wrapped list of PremiumCustomizerAds.
 */
package com.ralvaria.kolb_general.premiumversion

import retrofit2.Response
import retrofit2.http.GET

interface PremiumCustomizerAdsInterface {

        @GET("/ads")
        suspend fun getAds(): Response<List<PremiumCustomizerAds>>

}
