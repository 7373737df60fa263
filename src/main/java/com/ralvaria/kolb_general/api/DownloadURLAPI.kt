package com.ralvaria.kolb_general.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Fetches a URL returned by the secure endpoints.
 */
interface DownloadURLAPI {
    /**
     * Downloads a signed URL as a file stream
     * @param fileUrl The secure URL of the file to download
     * @return A response containing a [ResponseBody] to the signed URL
     */
    @Streaming
    @GET
    suspend fun downloadFileByUrl(
        @Url fileUrl: String,
    ): Response<ResponseBody>
}
