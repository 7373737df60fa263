/*
 * Declares three Retrofit endpoints under /downloader_ms, each sending the caller's token in the
 * Authorization header. They list loops by app and category, post a loop identifier, and fetch a
 * secure URL for one loop, whose loop_id comes from musicId. Results stay wrapped in Response, so
 * non-2xx codes don't throw.
 */
package unnamed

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

interface LoopsApi {

    @GET("/downloader_ms/loops")
    suspend fun getLoops(@Header("Authorization") token: String, @Query("app_id") appId: String, @Query("category") category: String): Response<LoopsDTO>

    @POST("/downloader_ms/secure/loop")
    suspend fun saveLoop(@Header("Authorization") token: String, @Body dto: LoopIdentifierDTO): Response<ResponseBody>

    @GET("/downloader_ms/secure/loop")
    suspend fun getLoopUrl(@Header("Authorization") token: String, @Query("app_id") appId: String, @Query("loop_id") musicId: Int, @Query("url") url: String): Response<SecureURLDTO>

}
