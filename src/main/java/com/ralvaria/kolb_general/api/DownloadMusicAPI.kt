package com.ralvaria.kolb_general.api

import com.ralvaria.kolb_general.api.dto.music.MusicIdentifierDTO
import com.ralvaria.kolb_general.api.dto.MusicsDTO
import com.ralvaria.kolb_general.api.dto.security.SecureURLDTO
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Music counterpart of DownloadKitAPI, under the musics paths.
 */
interface DownloadMusicAPI {
    /**
     * Get a list of all available musics
     * @param token The authentication token
     * @param appId The app ID
     * @return List of all available musics
     */
    @GET("/kolb_downloader_ms/musics")
    suspend fun listMusics(
        @Header("Authorization") token: String,
        @Query("app_id") appId: String,
    ): Response<MusicsDTO>

    /**
     * Increases the click count for a music
     * @param token The authentication token
     * @param dto The click count info
     */
    @POST("/kolb_downloader_ms/secure/music")
    suspend fun countClick(
        @Header("Authorization") token: String,
        @Body dto: MusicIdentifierDTO,
    ): Response<ResponseBody>

    /**
     * Gets a secure URL for downloading a music after validating the user's access to
     * it
     * @param token The authentication token
     * @param appId The app ID
     * @param musicId The ID of a music to access
     * @param url URL to sign
     * @param cdn True to return only a CDN-signed URL
     * @return The secure URL for downloading the music
     */
    @GET("/kolb_downloader_ms/secure/music")
    suspend fun getSecureUrl(
        @Header("Authorization") token: String,
        @Query("app_id") appId: String,
        @Query("music_id") musicId: Int,
        @Query("url") url: String,
        @Query("cdn") cdn: Boolean,
    ): Response<SecureURLDTO>

    /**
     * Gets a secure URL for downloading a music after validating the user's access to
     * it and Play Integrity
     * @param token The authentication token
     * @param appId The app ID
     * @param musicId The ID of a music to access
     * @param url URL to sign
     * @param cdn True to return only a CDN-signed URL
     * @param packageName The application ID
     * @param integrityToken The integrity token
     * @return The secure URL for downloading the music
     */
    @GET("/kolb_downloader_ms/secure/integrity/music")
    suspend fun getSecureUrlWithIntegrityCheck(
        @Header("Authorization") token: String,
        @Query("app_id") appId: String,
        @Query("music_id") musicId: Int,
        @Query("url") url: String,
        @Query("cdn") cdn: Boolean,
        @Query("platform") platform: String,
        @Query("package_name") packageName: String,
        @Query("integrity_token") integrityToken: String,
    ): Response<SecureURLDTO>
}
