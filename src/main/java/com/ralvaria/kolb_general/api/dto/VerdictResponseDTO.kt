package com.ralvaria.kolb_general.api.dto

/**
 * DTO Data class representation for handling the integrity verdict response by the API.
 *
 * @property status The conclusion/result.
 * @property verdict The verdict information.
 */
data class VerdictResponseDTO(
    val status: String,
    val verdict: VerdictDTO,
)
