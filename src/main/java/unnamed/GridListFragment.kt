/*
 * Fragment that shows items in a one-column grid and starts loading them off the main thread.
 * onCreateView inflates the layout, attaches a GridAdapter built over the itens list and shows the
 * progress bar. It then launches KolbRequests.fetchItems on the IO dispatcher, passing this
 * fragment and its activity.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GridListFragment : Fragment() {

    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    /**
     * This same list instance is passed to GridAdapter in onCreateView.
     */
    val itens = ArrayList<ListItemData>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.activity_grid, container, false)
        progressBar = view.findViewById(R.id.activityGridProgressBar)
        recyclerView = view.findViewById(R.id.activityGridRecyclerView)

        // A single column makes the grid lay items out as a plain vertical list.
        val numberOfColumns = 1
        val layoutManager = GridLayoutManager(context, numberOfColumns)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.setHasFixedSize(true)

        val adapter = GridAdapter(requireContext(), itens, false)
        recyclerView?.adapter = adapter

        val context: FragmentActivity = requireActivity()
        val activity = getActivity()
        activity?.runOnUiThread(Runnable {
            progressBar?.visibility = View.VISIBLE
        })

        // The lesson tree id comes from a string resource, so it can differ by resource
        // configuration.
        val kolbRequests = KolbRequests(context, context.getString(R.string.lesson_tree_id_intl_beginner))

        CoroutineScope(Dispatchers.IO).launch {
            kolbRequests.fetchItems(this@GridListFragment, context)
        }

        return view
    }

}
