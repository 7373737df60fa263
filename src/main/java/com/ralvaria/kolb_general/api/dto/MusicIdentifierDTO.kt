/*
 * Identifies a music item for an app and platform; Gson maps appId and musicId to app_id and
 * music_id.
 */
package com.ralvaria.kolb_general.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class MusicIdentifierDTO (
    @b_2(value = "app_id") val appId: String,
    @b_2(value = "music_id") val musicId: Int,
    val platform: String
)
