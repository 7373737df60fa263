/*
 * Shows items from an image request repository in a one-column grid. onCreateView attaches an
 * adapter over gridItemList and shows the progress bar. It then fetches items on an IO coroutine.
 * Back on the main thread it hides the bar, refills the list and refreshes the adapter.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GridFragment : Fragment() {
    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    /**
     * The adapter keeps this same list object, so the fetched items must be put into it in place
     * (clear, then addAll) for the adapter to see them.
     */
    val gridItemList = GridItemList.DEFAULT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_grid_eng, container, false)
        progressBar = view.findViewById(R.id.eng_progress_bar)
        recyclerView = view.findViewById(R.id.eng_req_recycler_view)

        val layoutManager = GridLayoutManager(context, 1)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.setHasFixedSize(true)

        val adapter = GridAdapter(requireContext(), gridItemList, false)
        recyclerView?.adapter = adapter

        val fragmentActivity = requireActivity()

        activity?.runOnUiThread {
            progressBar?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        }

        val repo = ImageRequests(fragmentActivity, fragmentActivity.getString(R.string.path_eng_req_images))
        // This scope is not tied to the fragment. activity is read again when the fetch ends, and
        // if it is null the UI updates are skipped.
        CoroutineScope(Dispatchers.IO).launch {
            val fetchItemsResult = repo.fetchItems()
            activity?.runOnUiThread {
                progressBar?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE
            }
            // The list is changed on the main thread, where the adapter reads it, and the adapter
            // is told at once.
            activity?.runOnUiThread {
                gridItemList.clear()
                gridItemList.addAll(fetchItemsResult)
                recyclerView?.adapter?.notifyDataSetChanged()
            }
        }

        return view
    }
}
