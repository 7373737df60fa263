package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ranking of one app (RankingApi.fetchAppRanking, app_id = appId) for GridListFragment.
 */
class KolbRequests(activity: FragmentActivity, val appId: String) :
    ApiServiceFactory(RankingApi::class.java, activity) {

    override fun getBaseUrl(): String = "https://production.backend.example/"

    /**
     * Fills the fragment's list on the main thread, hides its progress bar and redraws the list;
     * a failed request (thrown or an error status) ends in ActionSuspendLambda kind 4 instead
     * (progress bar hidden, "could not load the ranking" toast).
     */
    suspend fun fetchItems(fragment: GridListFragment, activity: FragmentActivity) {
        val rows = try {
            val response = (createService() as RankingApi).fetchAppRanking(appId)
            if (response.raw().isSuccessful) ListItemData.fromJson(response.body()) else null
        } catch (error: Exception) {
            error.printStackTrace()
            null
        }
        if (rows == null) {
            @Suppress("UNCHECKED_CAST")
            val onFailure = ActionSuspendLambda(fragment, activity, null, 4.toByte()) as suspend CoroutineScope.() -> Unit
            CoroutineScope(Dispatchers.Main).launch(block = onFailure)
            return
        }
        withContext(Dispatchers.Main) {
            fragment.itens.clear()
            fragment.itens.addAll(rows)
            fragment.progressBar?.visibility = View.GONE
            fragment.recyclerView?.adapter?.notifyDataSetChanged()
        }
    }
}
