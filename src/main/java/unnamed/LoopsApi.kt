package unnamed

import com.ralvaria.kolb_general.api.dto.loops.LoopsDTO
import com.ralvaria.kolb_general.api.dto.security.SecureURLDTO

interface LoopsApi {

    /**
     * Listing needs a signed token plus app_id and category; the secure paths below are separate
     * endpoints.
     */
    @HttpGet("/downloader_ms/loops")
    suspend fun getLoops(@HeaderParam("Authorization") token: String, @QueryParam("app_id") appId: String, @QueryParam("category") category: String): HttpResponse<LoopsDTO>

    @HttpPost("/downloader_ms/secure/loop")
    suspend fun saveLoop(@HeaderParam("Authorization") token: String, @BodyParam dto: LoopIdentifier): HttpResponse<HttpBody>

    /**
     * The GET and POST share a path; the GET returns a secured URL for loop_id and url.
     */
    @HttpGet("/downloader_ms/secure/loop")
    suspend fun getLoopUrl(@HeaderParam("Authorization") token: String, @QueryParam("app_id") appId: String, @QueryParam("loop_id") musicId: Int, @QueryParam("url") url: String): HttpResponse<SecureURLDTO>

}
