package unnamed

import androidx.fragment.app.n

/**
 * Wraps one suspending challenge fetch and turns every outcome into a SuccessResult or ErrorResult
 * instead of throwing.
 */
class CoroutineCallWrapper(
    serviceClass: Class<*>,
    host: n
) : ApiServiceFactory(serviceClass, host) {
    override val timeoutSeconds: Int
        get() = 7

    suspend fun runSuspending(): Any {
        return try {
            val api = this.createService() as SecurityChallengeApi
            val response = api.fetchChallenge() as ChallengeResponse

            if (response.status.isSuccessful()) {
                SuccessResult(response.value!!)
            } else {
                // A failed status with no error body yields an ErrorResult with an empty message.
                val message = response.errorBody?.toString() ?: ""
                ErrorResult(message)
            }
        } catch (e: Exception) {
            // Any exception, including a failed cast of the service or response, becomes an
            // ErrorResult.
            ErrorResult(e.toString())
        }
    }
}
