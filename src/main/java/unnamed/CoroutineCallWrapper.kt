/*
 * Calls fetchChallenge on a service built by the parent factory with a seven-second timeout, and
 * turns a success, an error response or any thrown exception into a result object instead of
 * throwing.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import retrofit2.Response

class CoroutineCallWrapper(
    serviceClass: Class<*>,
    host: FragmentActivity
) : ApiServiceFactory(serviceClass, host) {
    override fun getTimeoutSeconds(): Int = 7

    suspend fun runSuspending(): Any {
        return try {
            val api = this.createService() as SecurityChallengeApi
            val response = api.fetchChallenge() as Response<*>

            if (response.isSuccessful) {
                SuccessResult(response.body()!!)
            } else {
                // An empty message is used when there is no error body.
                val message = response.errorBody()?.string() ?: ""
                ErrorResult(message)
            }
        } catch (e: Exception) {
            ErrorResult(e.toString())
        }
    }
}
