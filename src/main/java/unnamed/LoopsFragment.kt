/*
 * Shows the loops held by the LoopsManager singleton in a vertical RecyclerView: onCreateView
 * inflates the layout, rebuilds the item list from the manager's current loops with a LoopItem at
 * its head, and attaches a LoopsAdapter when the fragment has a context.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dalvelio.congasandbongosfree.R
import com.ralvaria.kolb_general.api.dto.loops.LoopsDTO
import com.ralvaria.kolb_general.records.LoopsManager as CacheCallback

/**
 * A fragment representing a list of Items.
 */
class LoopsFragment : Fragment() {

    private var recyclerView: RecyclerView? = null
    /**
     * Kept across view recreations and given to the adapter by reference.
     */
    private val loops = arrayListOf<Any>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_loops_list, container, false)
        try {
            // Set the adapter
            recyclerView = view.findViewById(R.id.loopsRecyclerView)
            setHasOptionsMenu(true)
            val loopsDto: LoopsDTO? = (CacheCallback.instance ?: throw IllegalStateException("LoopsManager not initialized. Call LoopsManager.init(appContext) first.")).loops
            // Cleared before refilling so that a recreated view does not append the loops a second
            // time.
            loops.clear()
            // With no loops the list stays empty, without the leading LoopItem.
            if (loopsDto != null) {
                loops.add(LoopItem())
                loops.addAll((CacheCallback.instance ?: throw IllegalStateException("LoopsManager not initialized. Call LoopsManager.init(appContext) first.")).loops!!.loops)
            }
            // Skipped when the fragment is detached, since requireContext would then throw.
            if (context != null) {
                recyclerView!!.layoutManager = LinearLayoutManager(context)
                recyclerView!!.adapter = LoopsAdapter(loops, this, requireContext())
            }
        } catch (e: Exception) {

        }


        return view
    }
}
