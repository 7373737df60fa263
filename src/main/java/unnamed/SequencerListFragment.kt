/*
 * Shows the sequencers that SequencerLessonUtils loads in a RecyclerView, with an empty-state text
 * when there are none. onCreateView builds the list and its adapter, onStart fills them, and the
 * options menu either starts a zip import or toggles selection mode. Import opens a file picker
 * only for premium users; otherwise it posts TaskRunnable3 on the main thread.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dalvelio.congasandbongosfree.R

class SequencerListFragment : Fragment() {
    private lateinit var recycler: RecyclerView
    private lateinit var emptyView: TextView
    private lateinit var adapter: FragmentHolder
    /**
     * The same list object goes to the adapter, so loadItems clears and refills it in place
     * instead of replacing it.
     */
    @JvmField
    val items = ArrayList<Any>()
    private var selectionMode = false
    @JvmField
    var isLoading = false
    @JvmField
    var isReady = false
    private var toggleItem: MenuItem? = null
    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment is created; the picked document goes to SuccessListener.
     */
    private val filePicker = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
        SuccessListener(this, 25),
    )

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_sequencer_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
        toggleItem = menu.findItem(R.id.action_toggle_selection)
        updateToggleMenu()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_sequencer_list, container, false)
        // Without this the fragment's onCreateOptionsMenu is not called.
        setHasOptionsMenu(true)
        recycler = view.findViewById(R.id.recyclerSequencers)
        emptyView = view.findViewById(R.id.textEmpty)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives the current selectionMode as a value, so later toggles must also
        // set adapter.selectionMode.
        adapter = FragmentHolder(
            items,
            selectionMode,
            ActivityScrollBridge(this, false),
        )
        recycler.adapter = adapter
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For non-premium users the import item returns false, leaving it unhandled; only premium
        // users reach the picker.
        if (item.itemId == R.id.action_import_sequencer) {
            val context = requireContext()
            if (!SettingsStore.getInstance(context).isPremium()) {
                Config.source = "FROM_SEQUENCER_ACTIVITY"
                val activity = requireActivity()
                if (SettingsStore.getInstance(activity).isPremium()) {
                    return false
                }
                Handler(android.os.Looper.getMainLooper()).post(
                    TaskRunnable3(
                        activity,
                        5,
                        null,
                        8,
                    ),
                )
                return false
            }
            filePicker.launch(arrayOf("application/zip"))
            return true
        }
        // Any other item acts as the selection toggle: from false it becomes true, the adapter
        // redraws every row in that mode and the menu switches to the exit title and icon.
        val wasSelecting = selectionMode
        selectionMode = !selectionMode
        val adapter = adapter
        if (wasSelecting) {
            adapter.selectionMode = false
            this.adapter.notifyDataSetChanged()
        } else {
            adapter.selectionMode = true
            this.adapter.notifyDataSetChanged()
        }
        updateToggleMenu()
        return true
    }

    override fun onStart() {
        super.onStart()
        loadItems()
    }

    private fun updateToggleMenu() {
        // Returns before the menu exists, since toggleItem is set only in onCreateOptionsMenu.
        val item = toggleItem ?: return
        if (!selectionMode) {
            item.setTitle(R.string.lesson_action_select_mode)
            toggleItem?.setIcon(R.drawable.ic_lesson_select)
        } else {
            item.setTitle(R.string.lesson_action_exit_mode)
            toggleItem?.setIcon(R.drawable.ic_lesson_exit)
        }
    }

    fun loadItems() {
        // Skips work when detached; adapter and emptyView must already be set by onCreateView, or
        // the lateinit access throws.
        val context = context ?: return
        val sequencers = SequencerLessonUtils.loadSequencers(context)
        items.clear()
        items.addAll(sequencers)
        adapter.notifyDataSetChanged()
        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
