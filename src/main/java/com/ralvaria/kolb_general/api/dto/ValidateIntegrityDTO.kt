package com.ralvaria.kolb_general.api.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO Data class representation for the integrity validation request.
 *
 * @property packageName The package name of the application.
 * @property message The message sent along with the token.
 * @property integrityToken The integrity token to be validated.
 */
data class ValidateIntegrityDTO(
    @SerializedName("package_name") val packageName: String,
    @SerializedName("message") val message: String,
    @SerializedName("integrity_token") val integrityToken: String,
)
