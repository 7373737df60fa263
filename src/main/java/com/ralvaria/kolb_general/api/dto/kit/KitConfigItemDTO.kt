/*
 * Holds the settings for one pad; startOffset, duration and solo may be null.
 */
package com.ralvaria.kolb_general.api.dto.kit

import androidx.annotation.Keep

@Keep
data class KitConfigItemDTO(
    val loop: Boolean,
    val color: Int,
    val startOffset: Int?,
    val duration: Int?,
    val solo: Boolean?
)
