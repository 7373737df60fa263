/*
 * Sends requests to two remote services, chosen by constructor: the first passes LoopsApi and no
 * fragment to the ApiServiceFactory superclass, and the second passes RankingApi and the host
 * fragment. The superclass supplies createService and reads back the base URL, call adapter list
 * and timeout from the overrides here. Each suspend request makes a new service, casts it to the
 * interface it needs, and returns SuccessResult with the body. On failure it returns ErrorResult
 * with the error body text, or with the exception string when anything in the try throws. The
 * loops calls first sign a parameter map through SecurityHandler and send the first element of the
 * result.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.ralvaria.kolb_general.api.dto.LoopIdentifierDTO
import com.ralvaria.kolb_general.api.dto.loops.LoopsDTO
import com.ralvaria.kolb_general.api.util.BaseInterceptor
import com.ralvaria.security.SecurityHandler
import java.util.Collections
import java.util.Objects

class ApiRequests: ApiServiceFactory {

        // String argument of the loops request, or the host fragment
        val extra: Any?
        val appId: String
        /**
         * Chooses the base URL and call adapters; the loops calls cast extra to String and the
         * ranking adapters cast it to FragmentActivity, so each only works for its own constructor.
         */
        val type: Byte

    /**
     * Loops client: type 0, with extra holding userID, which getLoops sends as its third argument.
     */
    constructor(appId: String, userID: String, authManager: ServiceConfig):
            super(LoopsApi::class.java, null) {
        type = 0
        this.appId = appId
        this.extra = userID
    }
    /**
     * Ranking client: the fragment goes to the superclass and into extra, where
     * getCallAdapterFactories reads it back.
     */
    constructor(fragment: FragmentActivity, appId: String):
            super(RankingApi::class.java, fragment) {
        type = 1
        this.extra = fragment
        this.appId = appId
    }

    override fun getBaseUrl(): String {
        return when (type) {
            0.toByte() -> {
                "https://production.backend.example/"
            }
            else -> "https://production.backend.example/"
        }
    }

    /**
     * Type 0 gets only BaseInterceptor; every other type appends px over the stored fragment with
     * 2, then xp3, then vc0 with 3, in this order.
     */
    override fun getCallAdapterFactories(): List<Any?> {
        return when (type) {
            0.toByte() -> listOf(BaseInterceptor())
            else -> listOf(BaseInterceptor(), px(extra as FragmentActivity, 2), xp3(), vc0(3))
        }
    }

        override fun getTimeoutSeconds(): Int {
            return 7
        }

        /**
         * The cast to RankingApi fits only the fragment constructor; anything the cast or the call
         * throws is printed and returned as an ErrorResult.
         */
        suspend fun fetchItems(): Any {
            try {
                val service = this.createService() as RankingApi
                val response = service.fetchGlobalRanking()
                // Success is read from the raw response; a null body there makes requireNonNull
                // throw, and the catch turns that into an ErrorResult.
                if (response.raw().isSuccessful) {
                    return SuccessResult(Objects.requireNonNull(response.body())!!)
                }
                val errorBody = response.errorBody()
                // A missing error body gives an ErrorResult with an empty string.
                val errorDetails = errorBody?.string() ?: ""
                return ErrorResult(errorDetails)
            } catch (error: Exception) {
                error.printStackTrace()
                return ErrorResult(error.toString())
            }
        }

        /**
         * Same flow as fetchItems, but asks for the ranking of this appId.
         */
        suspend fun fetchItem(): Any {
            try {
                val service = this.createService() as RankingApi
                val response = service.fetchAppRanking(appId)
                if (response.raw().isSuccessful) {
                    return SuccessResult(Objects.requireNonNull(response.body())!!)
                }
                val errorBody = response.errorBody()
                val errorDetails = errorBody?.string() ?: ""
                return ErrorResult(errorDetails)
            } catch (error: Exception) {
                error.printStackTrace()
                return ErrorResult(error.toString())
            }
        }

        suspend fun countClick(dt: Int): Any {
            try {
                // The signature covers app_id and loop_id, with the id as decimal text, so dt 12
                // is signed as "12"; the request body carries the numeric dt.
                val signParam = mapOf(
                    Pair("app_id", appId),
                    Pair("loop_id", "" + dt)
                )
                val promise = SecurityHandler.instance.sign(signParam)
                val signature = (promise.first as String)
                val service = createService() as LoopsApi
                val groupIdent = LoopIdentifierDTO(appId, dt, "android")
                val response = service.saveLoop(signature, groupIdent)
                val clickSuccess = response.raw()
                if (clickSuccess.isSuccessful) {
                    // A null body on success throws here and ends as an ErrorResult, with no stack
                    // trace printed in this method.
                    val clickCount = response.body()!!
                    Log.d("request_countclick", "countClick: $clickCount")
                    return SuccessResult(clickCount)
                }
                val errorDetails = response.errorBody()
                return ErrorResult(errorDetails?.string() ?: "")
            } catch (error: Exception) {
                return ErrorResult(error.toString())
            }
        }

        /**
         * Takes the first loop, if any, only for the log line; an empty loops list is still a
         * successful result.
         */
        suspend fun getLoops(): Any {
            try {
                // Only app_id is signed; the userID sent alongside it is not part of the signed
                // map.
                val signParam = Collections.singletonMap("app_id", appId)
                val promise = SecurityHandler.instance.sign(signParam)
                val signature = promise as Pair<*, *>
                val service = createService() as LoopsApi
                val response = service.getLoops(
                    signature.first as String, appId, extra as String
                )
                val loopsData = response.body()
                val success = response.raw()
                val error = response.errorBody()
                if (success.isSuccessful) {
                    val logMessage = "getLoops: " + (loopsData!! as LoopsDTO).loops.firstOrNull().toString()
                    Log.d("RequestTest", logMessage)
                    return SuccessResult(loopsData)
                }
                // The log shows null when there is no error body, while the result carries an
                // empty string.
                val errorText = error?.string()
                val errorLogMessage = "getLoops: " + errorText
                Log.d("RequestTest", errorLogMessage)
                val errorMessage = errorText ?: ""
                return ErrorResult(errorMessage)
            } catch (error: Exception) {
                val errorLog = "getLoops: $error"
                Log.d("RequestTest", errorLog)
                return ErrorResult(error.toString())
            }
        }

        suspend fun secureUrl(dt: Int, token: String): Any {
            try {
                // Signs the same app_id and loop_id pair as countClick; the token is sent but not
                // signed.
                val signParam = mapOf(
                    Pair("app_id", appId),
                    Pair("loop_id", "" + dt)
                )
                val promise = SecurityHandler.instance.sign(signParam)
                val signature = promise as Pair<*, *>
                Log.d("RequestTest", "check param: " + appId)
                Log.d("RequestTest", "check param: $dt")
                Log.d("RequestTest", "check param: $token")
                val service = createService() as LoopsApi
                val response = service.getLoopUrl(
                    signature.first as String, appId, dt.toInt(), token.toString()

                )
                val responseBody = response.body()
                val success = response.raw()
                val error = response.errorBody()
                if (success.isSuccessful) {
                    Log.d("RequestTest", "SecuryUrl: ${responseBody!!}")
                    return SuccessResult(responseBody)
                }
                Log.d("RequestTest", "secure error: $responseBody")
                val errorMessage = error?.string() ?: ""
                return ErrorResult(errorMessage)
            } catch (error: Exception) {
                Log.d("RequestTest", "secure error: $error")
                return ErrorResult(error.toString())
            }
        }

}
