/*
 * Wraps the music endpoints of DownloadMusicAPI in suspend calls that return a Payload instead of
 * throwing. Each call first asks tokenGenerator for a token over a map of its request parameters,
 * always including app_id. It then passes the first element of the returned pair to the API
 * together with appId. Exceptions from token generation or the request become Payload.Error with
 * the exception text, and an unsuccessful response becomes Payload.Error with the error body text,
 * or an empty message when there is none.
 */
package com.ralvaria.kolb_general.api.service

import android.util.Log
import com.ralvaria.kolb_general.api.DownloadMusicAPI
import com.ralvaria.kolb_general.api.dto.music.MusicIdentifierDTO
import com.ralvaria.kolb_general.api.dto.MusicsDTO
import com.ralvaria.kolb_general.api.dto.security.SecureURLDTO
import com.ralvaria.kolb_general.api.util.BaseInterceptor
import com.ralvaria.kolb_general.api.util.BaseService
import com.ralvaria.kolb_general.api.util.Payload
import okhttp3.Interceptor
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * appId is sent with every request, and isTest picks both the host and the final flag that
 * getSecureUrl sends.
 */
internal class DownloadMusicService constructor(
        private val appId: String,
        private val isTest: Boolean,
        private val tokenGenerator: suspend (Map<String,String>) -> Pair<String, Int>
) : BaseService<DownloadMusicAPI>(DownloadMusicAPI::class.java) {
    override fun getBaseUrl(): String {
        return if (isTest) "https://staging.api.example/" else "https://production.api.example/"
    }

    override fun getInterceptors(): List<Interceptor> = listOf(BaseInterceptor())

    override fun getTimeout() = timeout

    private val timeout = 7

    suspend fun getMusics(): Payload<MusicsDTO> {
        val response : Response<MusicsDTO>
        try {
            // Only the first element of the token pair is sent; the Int second element is not read
            // here.
            val token = tokenGenerator(mapOf(Pair("app_id", appId) ))
            response = service.listMusics(token.first, appId)
        } catch (e: Exception) {
            return Payload.Error(e.toString())
        }

        // This second try covers failures in the body itself, such as a null body hitting the
        // non-null assertion or an error body that cannot be read.
        return try {
            if (response.isSuccessful) Payload.Success(response.body()!!)
            else Payload.Error(response.errorBody()?.string() ?: "")
        } catch (e: Exception) {
            Payload.Error(e.toString())
        }
    }

    suspend fun getSecureUrl(
            musicId : Int,
            url : String
    ): Payload<SecureURLDTO> {
        val response : Response<SecureURLDTO>

        try {
            val token = tokenGenerator(mapOf(
                Pair("app_id", appId),
                Pair("music_id", musicId.toString())
            ))
            // The last argument is true only when isTest is false, that is, when requests go to
            // the production host.
            response = service.getSecureUrl(
                    token.first,
                    appId,
                    musicId,
                    url,
                    !isTest
            )
        } catch (e: Exception) {
            return Payload.Error(e.toString())
        }

        return try {
            if (response.isSuccessful) {
                // Logs the full response body at debug level before returning it.
                Log.d("RequestTest", "check param: ${response.body()!!}")
                Payload.Success(response.body()!!)
            }
            else Payload.Error(response.errorBody()?.string() ?: "")
        } catch (e: Exception) {
            Payload.Error(e.toString())
        }

    }

    suspend fun countClick(
            musicId: Int
    ): Payload<ResponseBody>{
        val response: Response<ResponseBody>

        try {
            val token = tokenGenerator(mapOf(
                    Pair("app_id", appId),
                    Pair("music_id", musicId.toString())
            ))
            // The click is reported with a fixed android platform tag alongside the app and music
            // ids.
            val requestBody = MusicIdentifierDTO(appId, musicId, "android")
            response = service.countClick(
                    token.first,
                    requestBody
            )
        } catch (e: Exception) {
            return Payload.Error(e.toString())
        }

        return try {
            if (response.isSuccessful) Payload.Success(response.body()!!)
            else Payload.Error(response.errorBody()?.string() ?: "")
        } catch (e: Exception) {
            Payload.Error(e.toString())
        }
    }
}
