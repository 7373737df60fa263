/*
 * Fetches the drum kit list, secure download URLs and click counts from an HTTP API, and turns
 * every outcome into a Payload instead of throwing. Each request first builds a map of its
 * identifying parameters and passes it to the injected tokenGenerator, then sends the first half
 * of the returned pair as the token. A successful response becomes Payload.Success; an error
 * status or any caught exception becomes Payload.Error with text. isTest picks the host and the
 * cdn flag.
 */
package com.ralvaria.kolb_general.api.service

import com.ralvaria.kolb_general.api.DownloadKitAPI
import com.ralvaria.kolb_general.api.dto.kit.KitIdentifierDTO
import com.ralvaria.kolb_general.api.dto.kit.KitsDTO
import com.ralvaria.kolb_general.api.dto.security.SecureURLDTO
import com.ralvaria.kolb_general.api.util.BaseInterceptor
import com.ralvaria.kolb_general.api.util.BaseService
import com.ralvaria.kolb_general.api.util.Payload
import okhttp3.Interceptor
import okhttp3.ResponseBody

class DownloadKitService(
    private val appId: String,
    private val isTest: Boolean,
    private val tokenGenerator: suspend (Map<String, String>) -> Pair<String, Int>
): BaseService<DownloadKitAPI>(DownloadKitAPI::class.java) {

    override fun getTimeout(): Int
        = 7

    override fun getBaseUrl(): String
        = if (isTest) "https://staging.drumkits.example/" else "https://production.drumkits.example/"

    override fun getInterceptors(): List<Interceptor>
        = listOf(BaseInterceptor())

    suspend fun getKits(): Payload<KitsDTO> {
        try {
            val parameters = mapOf("app_id" to appId)
            val hash = tokenGenerator(parameters)
            val response = service
                .listKits(
                    token = hash.first,
                    appId = appId
                )
            return if (response.isSuccessful) {
                // If a successful response has no body, the assertion throws and the catch below
                // turns it into Payload.Error.
                Payload.Success(response.body()!!)
            } else {
                // Uses the raw error body text, or an empty string when there is none.
                Payload.Error(response.errorBody()?.string() ?: "")
            }
        } catch (error: Exception) {
            // Only getKits prints the stack trace before converting the exception.
            error.printStackTrace()
            return Payload.Error(error.toString())
        }
    }

    suspend fun getSecureUrl(kitId: Int, url: String): Payload<SecureURLDTO> {
        try {
            val parameters = mapOf(
                "app_id" to appId,
                "kit_id" to kitId.toString())
            val hash = tokenGenerator(parameters)
            val response = service.getSecureUrl(
                appId = appId,
                kitId = kitId,
                url = url,
                cdn = !isTest,
                platform = "android",
                token = hash.first)
            return if (response.isSuccessful) {
                Payload.Success(response.body()!!)
            } else {
                Payload.Error(response.errorBody()?.string() ?: "")
            }
        } catch (error: Exception) {
            return Payload.Error(error.toString())
        }
    }

    suspend fun countClick(kitId: Int): Payload<ResponseBody>{
        try {
            val parameters = mapOf(
                "app_id" to appId,
                "kit_id" to kitId.toString(),
            )
            val hash = tokenGenerator(parameters)
            val response = service.countClick(
                token = hash.first,
                dto = KitIdentifierDTO(
                    appId = appId,
                    kitId = kitId,
                    platform = "android"
                )
            )
            return if (response.isSuccessful) {
                Payload.Success(response.body()!!)
            } else {
                Payload.Error(response.errorBody()?.string() ?: "")
            }
        } catch (error: Exception) {
            return Payload.Error(error.toString())
        }
    }
}
