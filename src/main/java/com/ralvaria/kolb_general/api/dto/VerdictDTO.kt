package com.ralvaria.kolb_general.api.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO Data class representation for handling the verdict information.
 * Each flag tells whether the corresponding check passed.
 */
data class VerdictDTO(
    @SerializedName("google_valid_payload") val googleValidPayload: Boolean,
    @SerializedName("request_package_name") val requestPackageToken: Boolean,
    @SerializedName("app_recognition_verdict") val appRecognitionVerdict: Boolean,
    @SerializedName("package_name") val packageName: Boolean,
    @SerializedName("certificate_sha256_digest") val certificateSha256Digest: Boolean,
    @SerializedName("device_recognition_verdict") val deviceRecognitionVerdict: Boolean,
    @SerializedName("app_licensing_verdict") val appLicensingVerdict: Boolean,
    @SerializedName("nonce") val nonce: Boolean,
    @SerializedName("message") val message: Boolean,
)
