package com.ralvaria.kolb_general.api

import com.ralvaria.kolb_general.api.dto.security.ChallengeDTO
import com.ralvaria.kolb_general.api.dto.ValidateIntegrityDTO
import com.ralvaria.kolb_general.api.dto.VerdictResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Challenge and verdict endpoints for integrity checks, sent without an Authorization header.
 */
interface SecurityAPI {
    /**
     * Gets a challenge string
     * @return The challenge string
     */
    @GET("/kolb_security_ms/")
    suspend fun getChallenge(): Response<ChallengeDTO>

    /**
     * Validates an integrity provider result
     * @param body The integrity validation request
     * @return The verdict response
     */
    @POST("/kolb_security_ms/")
    suspend fun validateIntegrity(
        @Body body: ValidateIntegrityDTO,
    ): Response<VerdictResponseDTO>
}
