/*
 * Lists saved recordings in a RecyclerView and renames, deletes and plays them as files in the
 * StorageUtils records directory. loadRecordNames fills recordNames, which the two show methods
 * hand to a DialogState adapter in mode 0 or 1. The options menu toggles between these, and
 * updateMenuIcon reflects the toggle. listRecords exists only after onCreateView and menuItem only
 * after onCreateOptionsMenu, so earlier calls are caught or return early.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import kotlinx.coroutines.GlobalScope
import java.io.File

class RecordingsListFragment : Fragment() {

    lateinit var listRecords: RecyclerView
    var menuItem: MenuItem? = null
    var isFilterActive = false
    var allRecordsAdapter: DialogState? = null
    var filteredRecordsAdapter: DialogState? = null

    var recordNames = arrayOf<String>()
    var recordFileName = "record.mp3"

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SuccessListener(this, 24))

    fun loadRecordNames() {
        // context may be null when the fragment is detached. The refresh task runs only if an
        // activity is attached, since activity?. skips it otherwise.
        recordNames = RecordingFiles.list(context)
        activity?.runOnUiThread(RefreshTask(this, 2))
    }

    fun updateMenuIcon() {
        // Returns quietly until onCreateOptionsMenu has stored the item.
        val item = menuItem ?: return
        if (!isFilterActive) {
            item.setTitle(R.string.title_filter_records_not_available)
            menuItem?.setIcon(R.drawable.icon_filter)
        } else {
            item.setTitle(R.string.title_filter_records_available)
            menuItem?.setIcon(R.drawable.icon_filter_ok)
        }
    }

    fun renameRecording(oldName: String, newName: String) {
        try {
            val oldFile = File(
                StorageUtils(requireContext()).getRecordsDir().toString() + File.separator + oldName
            )
            val newFile = File(
                StorageUtils(requireContext())
                    .getRecordsDir()
                    .toString() + File.separator + newName
            )
            oldFile.renameTo(newFile)
        } catch (e: Exception) {
            // Posted on the main looper only when an exception is thrown, such as from
            // requireContext on a detached fragment. The boolean returned by renameTo is not
            // consulted.
            Handler(Looper.getMainLooper()).post(RefreshTask(this, 3))
        }
    }

    fun showAllRecords() {
        try {
            if (context == null) {
                return
            }

            // Each call builds a fresh layout manager and adapter from the current recordNames. A
            // call before onCreateView throws on listRecords and is caught below.
            listRecords.layoutManager = LinearLayoutManager(context)
            allRecordsAdapter = DialogState(this, requireContext(), recordNames, 0)
            listRecords.adapter = allRecordsAdapter
            Thread(RefreshTask(this, 1)).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showFilteredRecords() {
        try {
            // With no names, the previous adapter stays in place.
            if (context == null || recordNames.isEmpty()) {
                return
            }

            listRecords.layoutManager = LinearLayoutManager(context)
            filteredRecordsAdapter = DialogState(this, requireContext(), recordNames, 1)
            listRecords.adapter = filteredRecordsAdapter
            Thread(RefreshTask(this, 0)).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_recordings_list, menu)
        super.onCreateOptionsMenu(menu, inflater)

        menuItem = menu.findItem(R.id.action_filter)
        updateMenuIcon()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val layoutView = inflater.inflate(R.layout.fragment_recordings, container, false)
        listRecords = layoutView.findViewById(R.id.listRecords)
        val txtTips = layoutView.findViewById<TextView>(R.id.txtTips)

        // Needed for this fragment's onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)

        Thread(FooterLoader(this, txtTips, 0)).start()

        return layoutView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item toggles the flag, since the item id is not checked. Turning the flag on shows
        // the mode 0 adapter, and turning it off shows mode 1.
        val wasFilterActive = isFilterActive
        isFilterActive = !wasFilterActive

        if (!wasFilterActive) {
            showAllRecords()
        } else {
            showFilteredRecords()
        }

        updateMenuIcon()
        return true
    }

    fun deleteRecording(fileName: String) {
        try {
            File(
                StorageUtils(requireContext()).getRecordsDir().toString() + File.separator + fileName
            ).delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playRecording(fileName: String) {
        // requireContext and requireActivity throw here if the fragment is detached, and nothing
        // catches them.
        val path = StorageUtils(requireContext()).getRecordsDir().toString() + File.separator + fileName
        val mediaFile = MediaFile(0L, "", "", path, 0L, requireContext())
        Analytics.logFirebaseEvent(requireContext(), "play_recording")
        val activity = requireActivity()
        val playbackCallback = BackgroundTask(this, mediaFile, 14)
        val actionCallback = BlockingAction(playbackCallback, 9)
        // The playback task is wrapped twice, handed to InterstitialTask with a string key, and
        // launched on GlobalScope, so it outlives the fragment's lifecycle.
        AppUtils.launchWithDefaults(
            GlobalScope,
            null,
            null,
            InterstitialTask(
                activity,
                "INTERSTITIAL_ON_RECORDING_START",
                actionCallback,
                null,
                0,
            ),
            3
        )
    }
}
