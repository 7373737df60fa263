/*
 * Retrofit endpoint that fetches a ChallengeDTO from the security service's root path.
 */
package unnamed

import com.ralvaria.kolb_general.api.dto.security.ChallengeDTO
import retrofit2.Response
import retrofit2.http.GET

interface SecurityChallengeApi {
    @GET("/kolb_security_ms/")
    suspend fun fetchChallenge(): Response<ChallengeDTO>
}
