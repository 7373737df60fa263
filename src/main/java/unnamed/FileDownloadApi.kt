/*
 * Retrofit call that downloads a file from a URL given per call, streaming the body instead of
 * buffering it whole.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>
}
