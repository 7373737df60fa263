/*
 * Retrofit endpoints for one app's ranking, chosen by the app_id query, and for the global
 * ranking.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RankingApi {
    @GET("/kolb_ranking_ms/ranking/app")
    suspend fun fetchAppRanking(@Query("app_id") appId: String): Response<Any>
    @GET("/kolb_ranking_ms/ranking/global")
    suspend fun fetchGlobalRanking(): Response<Any>

}
