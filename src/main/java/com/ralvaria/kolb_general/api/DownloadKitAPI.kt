package com.ralvaria.kolb_general.api

import com.ralvaria.kolb_general.api.dto.kit.KitIdentifierDTO
import com.ralvaria.kolb_general.api.dto.kit.KitsDTO
import com.ralvaria.kolb_general.api.dto.security.SecureURLDTO
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Kit listing, click counting and signed download URLs; every call takes the token as the
 * Authorization header.
 */
interface DownloadKitAPI {
    /**
     * Get a list of all available kits
     * @param token The authentication token
     * @param appId The app ID
     * @return List of all available kits
     */
    @GET("/kolb_downloader_ms")
    suspend fun listKits(
        @Header("Authorization") token: String,
        @Query("app_id") appId: String,
    ): Response<KitsDTO>

    /**
     * Increases the click count for a kit
     * @param token The authentication token
     * @param dto The click count info
     */
    @POST("/kolb_downloader_ms/secure")
    suspend fun countClick(
        @Header("Authorization") token: String,
        @Body dto: KitIdentifierDTO,
    ): Response<ResponseBody>

    /**
     * Gets a secure URL for downloading a kit after validating the user's access to
     * it
     * @param token The authentication token
     * @param appId The app ID
     * @param kitId The ID of a kit to access
     * @param url URL to sign
     * @param cdn True to return only a CDN-signed URL
     * @return The secure URL for downloading the kit
     */
    @GET("/kolb_downloader_ms/secure")
    suspend fun getSecureUrl(
        @Header("Authorization") token: String,
        @Query("app_id") appId: String,
        @Query("kit_id") kitId: Int,
        @Query("url") url: String,
        @Query("cdn") cdn: Boolean,
        @Query("platform") platform: String,
    ): Response<SecureURLDTO>

    /**
     * Gets a secure URL for downloading a kit after validating the user's access to
     * it and Play Integrity
     * @param token The authentication token
     * @param appId The app ID
     * @param kitId The ID of a kit to access
     * @param url URL to sign
     * @param cdn True to return only a CDN-signed URL
     * @param packageName The application ID
     * @param integrityToken The integrity token
     * @return The secure URL for downloading the kit
     */
    @GET("/kolb_downloader_ms/secure/integrity")
    suspend fun getSecureUrlWithIntegrityCheck(
        @Header("Authorization") token: String,
        @Query("app_id") appId: String,
        @Query("kit_id") kitId: Int,
        @Query("url") url: String,
        @Query("cdn") cdn: Boolean,
        @Query("platform") platform: String,
        @Query("package_name") packageName: String,
        @Query("integrity_token") integrityToken: String,
    ): Response<SecureURLDTO>
}
