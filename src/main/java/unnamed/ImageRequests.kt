package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * The global ranking (RankingApi.fetchGlobalRanking) for GridFragment; path is the screen's
 * images path (kept, the global ranking needs no app).
 */
class ImageRequests(activity: FragmentActivity, val path: String) :
    ApiServiceFactory(RankingApi::class.java, activity) {

    override fun getBaseUrl(): String = "https://production.backend.example/"

    /** The ranking's rows; a failed request (thrown or an error status) gives none. */
    suspend fun fetchItems(): List<ListItemData> {
        return try {
            val response = (createService() as RankingApi).fetchGlobalRanking()
            if (response.raw().isSuccessful) ListItemData.fromJson(response.body()) else emptyList()
        } catch (error: Exception) {
            error.printStackTrace()
            emptyList()
        }
    }
}
