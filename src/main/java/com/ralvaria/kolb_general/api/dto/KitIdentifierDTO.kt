/*
 * Identifies a kit for an app and platform; Gson maps appId and kitId to app_id and kit_id.
 */
package com.ralvaria.kolb_general.api.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class KitIdentifierDTO(
    @b_2(value = "app_id") val appId: String,
    @b_2(value = "kit_id") val kitId: Int,
    val platform: String
)
