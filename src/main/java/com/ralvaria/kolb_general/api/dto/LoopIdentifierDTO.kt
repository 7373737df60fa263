package com.ralvaria.kolb_general.api.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO Data class representation for a loop identifier.
 *
 * @property appId Identifier of the app.
 * @property loopId Identifier of the loop.
 * @property platform The platform name.
 */
data class LoopIdentifierDTO(
    @SerializedName("app_id") val appId: String,
    @SerializedName("loop_id") val loopId: Int,
    val platform: String,
)
