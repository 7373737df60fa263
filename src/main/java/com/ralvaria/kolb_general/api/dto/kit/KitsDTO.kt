/*
 * Wraps a status string together with the list of kits it carries.
 */
package com.ralvaria.kolb_general.api.dto.kit

import androidx.annotation.Keep
import unnamed.Kit

@Keep
data class KitsDTO(
    val status: String,
    val kits: List<Kit>
)
