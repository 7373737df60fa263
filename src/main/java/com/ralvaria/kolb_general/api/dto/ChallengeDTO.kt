/*
 * Holds a response's status string and its integer challenge value.
 */
package com.ralvaria.kolb_general.api.dto

import androidx.annotation.Keep

@Keep
data class ChallengeDTO(val status: String, val challenge: Int)
