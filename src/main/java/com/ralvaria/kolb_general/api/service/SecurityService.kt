/*
 * Requests a security challenge from the staging or production host chosen by isTest and returns
 * it as a Payload. Unlike the music calls, getChallenge sends no token. Exceptions during the call
 * or while reading the body become Payload.Error with the exception text. An unsuccessful response
 * becomes Payload.Error with the error body or an empty message.
 */
package com.ralvaria.kolb_general.api.service

import com.ralvaria.kolb_general.api.SecurityAPI
import com.ralvaria.kolb_general.api.dto.security.ChallengeDTO
import com.ralvaria.kolb_general.api.util.BaseInterceptor
import com.ralvaria.kolb_general.api.util.BaseService
import com.ralvaria.kolb_general.api.util.Payload
import okhttp3.Interceptor
import retrofit2.Response

internal class SecurityService constructor(
        private val isTest: Boolean,
        private val tokenGenerator: suspend (Map<String,String>) -> Pair<String, Int>
) : BaseService<SecurityAPI>(SecurityAPI::class.java) {
    override fun getBaseUrl(): String {
        return if (isTest) "https://staging.api.example/" else "https://production.api.example/"
    }

    override fun getInterceptors(): List<Interceptor> = listOf(BaseInterceptor())

    override fun getTimeout() = timeout

    private val timeout = 7

    suspend fun getChallenge(): Payload<ChallengeDTO> {
        val response: Response<ChallengeDTO>
        try {
            response = service.getChallenge()
        } catch (e: Exception) {
            return Payload.Error(e.toString())
        }

        // A successful response with a null body throws at the non-null assertion and is reported
        // through the catch below.
        return try {
            if (response.isSuccessful) Payload.Success(response.body()!!)
            else Payload.Error(response.errorBody()?.string() ?: "")
        } catch (e: Exception) {
            Payload.Error(e.toString())
        }
    }
}
