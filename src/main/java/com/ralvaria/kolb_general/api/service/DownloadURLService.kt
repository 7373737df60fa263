/*
 * Fetches a file from a given URL path as a raw ResponseBody, using a base URL that callers set at
 * run time rather than a fixed host. No interceptors are added and the timeout is 30, longer than
 * the 7 used by the other services. run turns exceptions and unsuccessful responses into
 * Payload.Error.
 */
package com.ralvaria.kolb_general.api.service

import com.ralvaria.kolb_general.api.DownloadURLAPI
import com.ralvaria.kolb_general.api.util.BaseService
import com.ralvaria.kolb_general.api.util.Payload
import okhttp3.Interceptor
import okhttp3.ResponseBody
import retrofit2.Response

internal class DownloadURLService : BaseService<DownloadURLAPI>(DownloadURLAPI::class.java) {
    override fun getBaseUrl(): String  = baseUrl

    /**
     * Starts empty and changes only through setBaseUrl, and getBaseUrl returns whatever value it
     * holds.
     */
    private var baseUrl : String = ""

    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    override fun getInterceptors(): List<Interceptor>? = null

    override fun getTimeout() = timeout

    private val timeout = 30

    suspend fun run(
            urlPath: String
    ): Payload<ResponseBody> {
        val response : Response<ResponseBody>

        try {
            response = service.downloadFileByUrl(urlPath)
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
