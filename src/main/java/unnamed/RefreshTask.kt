package unnamed

import android.widget.Toast

/**
 * The recordings page's refresh steps, by kind. 0 and 1 (run on a worker thread once a list is
 * shown): read the recordings again. 2 (on the UI thread, after a read): redraw both lists. 3 (a
 * rename failed): say the name cannot be used.
 */
class RefreshTask(private val fragment: RecordingsListFragment, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0, 1 -> fragment.loadRecordNames()
            2 -> {
                fragment.allRecordsAdapter?.notifyDataSetChanged()
                fragment.filteredRecordsAdapter?.notifyDataSetChanged()
            }
            3 -> {
                val context = fragment.context ?: return
                Toast.makeText(context, R.string.record_name_not_possible, Toast.LENGTH_SHORT).show()
            }
            else -> throw IllegalStateException("RefreshTask kind $kind")
        }
    }
}
