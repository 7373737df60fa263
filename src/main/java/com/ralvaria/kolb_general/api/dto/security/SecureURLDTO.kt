/*
 * Wraps a single url string; @Keep stops code shrinking from removing or renaming its field.
 */
package com.ralvaria.kolb_general.api.dto.security

import androidx.annotation.Keep

@Keep
data class SecureURLDTO(
    val url: String,
)
