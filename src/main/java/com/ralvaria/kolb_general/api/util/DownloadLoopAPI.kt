/*
 * Declares the loop download service's Retrofit endpoints as suspend calls. Each call takes the
 * Authorization token explicitly and returns the raw Response, so callers must check status codes
 * themselves.
 */
package com.ralvaria.kolb_general.api.util

import com.ralvaria.kolb_general.api.dto.LoopIdentifierDTO
import com.ralvaria.kolb_general.api.dto.loops.LoopsDTO
import com.ralvaria.kolb_general.api.dto.security.SecureURLDTO
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface DownloadLoopAPI {

    @GET("/kolb_downloader_ms/loops")
    suspend fun listLoops(@Header("Authorization") token: String, @Query("app_id") appId: String, @Query("category") category: String): Response<LoopsDTO>

    @GET("/kolb_downloader_ms/secure/loop")
    suspend fun getSecureUrl(@Header("Authorization") token: String,
                     @Query("app_id") appId: String,
                     @Query("loop_id") musicId: Int,
                     @Query("url") url: String): Response<SecureURLDTO>

    /**
     * Posts to the same path that getSecureUrl reads, with the loop identifier sent in the body.
     * The reply body comes back unparsed.
     */
    @POST("/kolb_downloader_ms/secure/loop")
    suspend fun countClick(@Header("Authorization") token: String, @Body dto: LoopIdentifierDTO): Response<ResponseBody>
}
