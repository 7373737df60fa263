/*
 * Wraps a status string with the list of KitDTO entries in one response.
 */
package com.ralvaria.kolb_general.api.dto

import androidx.annotation.Keep

@Keep
data class KitsDTO(
        val status: String,
        val kits: List<KitDTO>
)
