/*
 * Wraps three loop endpoints (listing loops, fetching a secured download URL, counting a click)
 * for one app id and category, and reports each outcome as a Payload. Every call first asks
 * tokenGenerator for a token built from the request's parameters, then calls the API from
 * BaseService with it. Success returns the response body, and an HTTP error returns the error body
 * text. Any exception becomes an Error holding its toString().
 */
package com.ralvaria.kolb_general.api.service

import android.util.Log
import com.ralvaria.kolb_general.api.dto.LoopIdentifierDTO
import com.ralvaria.kolb_general.api.dto.loops.LoopsDTO
import com.ralvaria.kolb_general.api.dto.security.SecureURLDTO
import com.ralvaria.kolb_general.api.util.BaseInterceptor
import com.ralvaria.kolb_general.api.util.BaseService
import com.ralvaria.kolb_general.api.util.DownloadLoopAPI
import com.ralvaria.kolb_general.api.util.Payload
import okhttp3.Interceptor
import okhttp3.ResponseBody

/**
 * Only the first element of the pair returned by tokenGenerator is used, as the token.
 */
class DownloadLoopService(private val appId:String,private val category: String,private val isTest: Boolean,private val tokenGenerator:suspend (Map<String,String?>) -> Pair<String, Int>):
    BaseService<DownloadLoopAPI>(DownloadLoopAPI::class.java) {

    private val timeout = 7

    /**
     * isTest picks the staging host; otherwise the production host is used.
     */
    override fun getBaseUrl(): String =if(isTest)"https://staging.api.example/" else "https://production.api.example/"

    override fun getInterceptors(): List<Interceptor> = listOf(
        BaseInterceptor()
    )

    override fun getTimeout(): Int = timeout

    // - get list of loop json
    suspend fun getLoops(): Payload<LoopsDTO>{
        try {
            // The listing token is derived from app_id alone, while per-loop calls also pass
            // loop_id as a string, e.g. 42 becomes "42".
            val token = tokenGenerator(mapOf("app_id" to appId)).first
            val response = service.listLoops(token, appId, category)

            if (response.isSuccessful)
            {
                // A successful response with no body throws here, and the catch below turns that
                // into an Error.
                val item = response.body()!!
                // Logs the first loop, or null when the list is empty.
                Log.d("RequestTest", "getLoops: " +  item.loops.firstOrNull())
                return Payload.Success(item)
            }else{
                // The error body is read once, so the error carries what was logged.
                val errorBody = response.errorBody()?.string()
                Log.d("RequestTest", "getLoops: " +  errorBody)
                // A missing error body gives an Error with an empty message.
                return Payload.Error(errorBody ?: "")
            }
        }catch (e:Exception){
            Log.d("RequestTest", "getLoops: " +  e.toString())
            return Payload.Error(e.toString())
        }

    }


    // -get secured url to start download

    suspend fun getSecureUrl(loopId:Int,url:String):Payload<SecureURLDTO>{
        try {

            val token = tokenGenerator(mapOf("app_id" to appId, "loop_id" to loopId.toString())).first
            Log.d("RequestTest", "check param: " + appId.toString())
            Log.d("RequestTest", "check param: " + loopId.toString())
            Log.d("RequestTest", "check param: " + url.toString())

            // The url argument is passed through to the request unchanged.
            val response = service.getSecureUrl(token, appId, loopId,url)

            return if (response.isSuccessful){
                Log.d("RequestTest", "SecuryUrl: " + response.body()!!)
                Payload.Success(response.body()!!)
            }else{
                Log.d("RequestTest", "secure error: " + response.body())
                Payload.Error(response.errorBody()?.string() ?: "")
            }
        }catch (e:Exception){
            Log.d("RequestTest", "secure error: " + e.toString())
            return Payload.Error(e.toString())
        }
    }


    // - count a click on a loop
    suspend fun countClick(loopId: Int): Payload<ResponseBody> =
        try {
            val token = tokenGenerator(mapOf("app_id" to appId,"loop_id" to loopId.toString())).first
            // The click body names the platform as "android" alongside the app id and loop id.
            val response = service.countClick(token, LoopIdentifierDTO(appId,loopId,"android"))

            if (response.isSuccessful){
                val item = response.body()!!
                Log.d("request_countclick", "countClick: " + item)
                Payload.Success(response.body()!!)
            }else{
                Payload.Error(response.errorBody()?.string() ?: "")
            }
        }catch (e:Exception){
            // Failures in token generation land here too, since it runs inside the try.
            Payload.Error(e.toString())
        }


}
