/*
 * Sets up a service factory in one of two modes, chosen by the constructor. The two-argument form
 * targets LessonApi with a BaseInterceptor, a fixed base URL and a request signer. The no-argument
 * form targets FileDownloadApi with a 30-second timeout. Lesson calls first get a token from the
 * signer and then call the created service. Outcomes come back as SuccessResult or ErrorResult,
 * and thrown exceptions become an ErrorResult or a log line.
 */
package unnamed

import android.util.Log
import com.ralvaria.kolb_general.api.dto.lesson.LessonIdentifierDTO
import com.ralvaria.kolb_general.api.dto.lesson.LessonsDTO
import com.ralvaria.kolb_general.api.util.BaseInterceptor
import java.util.Collections
import java.util.Objects
import okhttp3.Interceptor
import retrofit2.Response

class LessonsService : ApiServiceFactory {

    // 0 = LessonApi, 1 = FileDownloadApi
    val variant: Byte

    var appId: String = ""

    constructor() : super(FileDownloadApi::class.java, null) {

        variant = 1
    }

    /** The request signer the caller hands in (the start-up's TokenGenerator). */
    private var signer: ServiceConfig? = null

    /**
     * config is the signer of the lesson requests: a token over the request's key fields.
     */
    constructor(appId: String, config: ServiceConfig) : super(LessonApi::class.java, null){

        variant = 0
        this.appId = appId
        this.signer = config
    }

    /**
     * Casts the signer to a suspend function and calls it with a one-entry map from app_id to
     * appId. Only the string half of the returned pair is kept.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun sign(appId: String): String =
        (signer as suspend (Map<String, String?>) -> Pair<String, Int>)(Collections.singletonMap("app_id", appId)).first

    /**
     * Only variant 0 gets an interceptor, and the download variant returns null.
     */
    override fun getCallAdapterFactories(): List<Interceptor>? {

        when(variant){

            0.toByte() -> return listOf(BaseInterceptor())

            else -> return null

        }

    }

    override fun getTimeoutSeconds(): Int {

        when(variant){

            1.toByte() -> return 30

            else -> return super.getTimeoutSeconds()

        }

    }

    /**
     * Variant 0 uses a fixed host, and every other variant returns appId as the base URL.
     */
    override fun getBaseUrl(): String{

        when(variant){

            0.toByte() -> return "https://production.api.example/"

            else -> return appId

        }


    }

    suspend fun getLessons2(): Any{

        // Reads appId once, so the token and the request use the same value.
        val app_id = appId

        try {

            val token = sign(app_id)

            val response: Response<LessonsDTO> = (createService() as LessonApi).fetchLessons(token = token, appId = app_id)

            val body = response.body()

            // Success is taken from the raw OkHttp response. If a successful response has no body,
            // body!! throws and the catch returns an ErrorResult.
            if (response.raw().isSuccessful) {

                Log.d("LESSONS", "getLessons: ${body!!.lessons}")
                return SuccessResult(body)

            } else {

                val errorBody = response.errorBody()?.string()

                Log.d("LESSONS", "getLessons: $errorBody")
                // The error body is read once, so this message matches what was logged.
                return ErrorResult(message = errorBody ?: "")

            }

        }catch (e: Exception){

            Log.d("LESSONS", "getLessons: $e")
            return ErrorResult(message = "$e")

        }

    }

    suspend fun countClick(id: Int, app_id: String): Int{

        try {

            val token = sign(app_id)

            (createService() as LessonApi).saveLesson(token = token, LessonIdentifierDTO(appId = app_id, lessonId = id, platform = "android"))

            // Log.d returns the number of bytes written, and that number becomes the result. The
            // saveLesson response is never inspected.
            return android.util.Log.d("LESSONS", "countClick enviado com sucesso!")

        }catch (e: Exception){

            return android.util.Log.d("LESSONS", "countClick error: $e")

        }

    }

    suspend fun getLoop(url: String): Any{

        try {

            val response = (createService() as FileDownloadApi).downloadFile(fileUrl = url)

            val body = response.body()

            if (response.raw().isSuccessful) {

                // A null body on success makes requireNonNull throw, and the catch below turns
                // that into an ErrorResult.
                return SuccessResult(Objects.requireNonNull(body))

            } else {
                val errorBody = response.errorBody()
                return ErrorResult(message = errorBody?.string() ?: "")
            }


        }catch (e: Exception){

            return ErrorResult(message = "$e")

        }

    }

}
