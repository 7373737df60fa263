/*
 * Shows media items in a RecyclerView, either the whole listItems list or the contents of one
 * index entry picked by the shared query. onCreateView inflates the layout and then calls
 * applyFilter with the current query. An empty query redraws listItems through updateListState.
 * Any other query copies the matching IndexEntry's range of allItems into filteredItems, sorts it
 * by title, and hands it to showFolderContents, which puts a ".." entry at position 0. playSongAt
 * treats position 0 as the way back to the full list, and any other position launches work for
 * that file on GlobalScope.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.GlobalScope

class SongListFragment : Fragment() {

    /**
     * Assigned in onCreateView, so methods that touch recyclerView must not run before it.
     */
    lateinit var rootView: View
    lateinit var recyclerView: RecyclerView
    var emptyText: TextView? = null
    @JvmField
    var allItems: ArrayList<MediaFile>? = null
    /**
     * Once showFolderContents has run, index 0 holds the ".." entry, so list positions match the
     * adapter positions that playSongAt receives.
     */
    @JvmField
    var filteredItems: ArrayList<MediaFile>? = ArrayList()
    var adapter: SongAdapter? = null
    /**
     * Mixed-type list shown when no query is set; applyFilter searches it for IndexEntry elements.
     */
    var listItems: ArrayList<Any>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.recycler_view, container, false)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        // Without this call onCreateOptionsMenu is not invoked and the menu never appears.
        setHasOptionsMenu(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        emptyText = rootView.findViewById(R.id.empty_text)
        // Runs last because applyFilter assigns the adapter and uses emptyText, which must already
        // be set.
        applyFilter(query!!)
        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_song_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The isAdded check keeps requireActivity from throwing when the fragment is detached;
        // every menu item opens the same URL input dialog, and true marks the selection as
        // handled.
        if (isAdded) {
            val activity = requireActivity()
            CommonUtils.showInputDialog(
                activity,
                R.string.input_url,
                null,
                null,
                "",
                InputType.TYPE_CLASS_TEXT,
                R.string.play,
                false,
                false,
                null,
                CompositeAction(this, activity, 7)
            )
        }
        return true
    }

    companion object {
        /**
         * Held in the companion, so one value is shared by all instances of the fragment; an empty
         * string means no folder is open.
         */
        var query: String? = ""
    }

    fun updateListState() {
        try {
            if (context != null) {
                emptyText?.visibility = View.GONE
                // A non-empty list always gets a new adapter, which replaces the old one instead
                // of refreshing it.
                if (listItems != null && listItems!!.isNotEmpty()) {
                    adapter = SongAdapter(listItems!!, requireContext(), this)
                    recyclerView.adapter = adapter
                    return
                }
                emptyText?.visibility = View.VISIBLE
                // On API 33 and above the audio permission is READ_MEDIA_AUDIO, and below that it
                // is READ_EXTERNAL_STORAGE; either way, the empty text reads "playlist empty" only
                // when the permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.READ_MEDIA_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        emptyText?.text = getString(R.string.playlist_empty)
                    } else {
                        emptyText?.text = getString(R.string.please_grant_permission)
                    }
                } else if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    emptyText?.text = getString(R.string.playlist_empty)
                } else {
                    emptyText?.text = getString(R.string.please_grant_permission)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun showFolderContents() {
        try {
            if (context != null) {
                emptyText?.visibility = View.GONE
                if (filteredItems != null) {
                    // Only a non-empty result gets the ".." row; for example, 3 matched songs
                    // become a list of 4 whose songs sit at indices 1 to 3.
                    if (filteredItems!!.size > 0) {
                        // ".." entry at the top leads back out of the folder
                        val parentFolder = MediaFile(-1L, "..", "", "", 0L, context)
                        filteredItems!!.add(0, parentFolder)
                        filteredItems!!.forEach(ItemLogger(0))
                        adapter = SongAdapter(filteredItems!!, requireContext(), this)
                        recyclerView.adapter = adapter
                        return
                    }
                } else {
                    adapter = SongAdapter(filteredItems!!, requireContext(), this)
                    recyclerView.adapter = adapter
                }
            }
        } catch (e: Exception) {
            Log.d("test_songs", "ignored: $e")
        }
    }

    fun applyFilter(query: String) {
        if (query == "") {
            adapter?.notifyDataSetChanged()
            updateListState()
            return
        }
        adapter?.notifyDataSetChanged()
        // A fresh list on each call keeps the ".." row inserted by an earlier call from being
        // carried over.
        filteredItems = ArrayList()
        if (allItems != null && allItems!!.size > 0) {
            var firstSong: IndexEntry? = null
            // Takes the first IndexEntry whose name equals the query exactly; the break stops the
            // scan at that match.
            for (item in listItems!!) {
                if (item is IndexEntry) {
                    if (item.name == query) {
                        firstSong = item
                        break
                    }
                }
            }
            if (firstSong != null) {
                // the entry covers a contiguous range of allItems
                val startIndex = firstSong.startIndex
                // For example, startIndex 5 and count 3 copy indices 5, 6 and 7, because until
                // excludes 8.
                val endIndex = startIndex + firstSong.count
                for (i in startIndex until endIndex) {
                    filteredItems!!.add(allItems!![i])
                }
                filteredItems!!.sortWith(compareBy { it.title })
            }
        }
        showFolderContents()
    }

    fun playSongAt(position: Int) {
        // position 0 is the ".." entry
        if (position == 0) {
            query = ""
            updateListState()
            return
        }
        // The bounds check allows positions 1 to size−1; for example, a size of 4 accepts
        // positions 1 to 3.
        if (filteredItems != null && filteredItems!!.size - 1 >= position) {
            val file = filteredItems!![position]
            val activity: Context = requireContext()
            Analytics.logFirebaseEvent(activity, "play_song")
            val activity2 = requireActivity()
            val blockingAction = BlockingAction(
                BackgroundTask(this, file, 15),
                8
            )
            // GlobalScope ties the launched work to no lifecycle, so it keeps running after the
            // fragment is destroyed.
            AppUtils.launchWithDefaults(
                GlobalScope,
                null,
                null,
                InterstitialTask(
                    activity2,
                    "INTERSTITIAL_ON_MUSIC_START",
                    blockingAction,
                    null,
                    0
                ),
                3
            )
        }
    }
}
