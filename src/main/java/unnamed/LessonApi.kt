/*
 * Retrofit endpoints for lessons: a GET lists lessons for an app id and a POST sends one lesson
 * identifier. Both send the token as the Authorization header.
 */
package unnamed

import com.ralvaria.kolb_general.api.dto.lesson.LessonIdentifierDTO
import com.ralvaria.kolb_general.api.dto.lesson.LessonsDTO
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LessonApi {

    @GET("/kolb_downloader_ms/lessons")
    suspend fun fetchLessons(
        @Header("Authorization") token: String,
        @Query("app_id") appId: String,
    ): Response<LessonsDTO>

    /**
     * The raw body comes back unparsed, so callers check the Response status themselves.
     */
    @POST("/kolb_downloader_ms/secure/lesson")
    suspend fun saveLesson(
        @Header("Authorization") token: String,
        @Body dto: LessonIdentifierDTO,
    ): Response<ResponseBody>
}
