/*
 * Identifies a music item by app and platform.
 */
package com.ralvaria.kolb_general.api.dto.music

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MusicIdentifierDTO(
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("music_id")
    val musicId: Int,
    val platform: String
)
