package unnamed

import android.view.View
import android.widget.TextView

/**
 * Kind 0 (a worker thread, when the recordings page opens): reads the recordings, then on the UI
 * thread shows them in the current mode (edit while the menu's toggle is on, else play) and, when
 * there are none, says so in the footer.
 */
class FooterLoader(private val fragment: RecordingsListFragment, private val footer: TextView, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                fragment.recordNames = RecordingFiles.list(fragment.context)
                fragment.activity?.runOnUiThread {
                    if (fragment.isFilterActive) fragment.showAllRecords() else fragment.showFilteredRecords()
                    if (fragment.recordNames.isEmpty()) {
                        footer.visibility = View.VISIBLE
                        footer.setText(R.string.no_songs)
                    }
                }
            }
            else -> throw IllegalStateException("FooterLoader kind $kind")
        }
    }
}
