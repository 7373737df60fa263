/*
 * Holds one pad's loop flag and color; startOffset and duration may be null.
 */
package com.ralvaria.kolb_general.api.dto

import androidx.annotation.Keep

@Keep
data class KitConfigItemDTO(
    val loop : Boolean,
    val color: Int,
    val startOffset: Int?,
    val duration: Int?
)
