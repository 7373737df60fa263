/*
 * Shows the saved recordings as a list that switches between a play mode and an edit mode from an
 * options-menu item. The file names are loaded off the main thread through RecordManager into the
 * fragment's records array, and each mode builds its own adapter over that array. Play rows hand a
 * Song pointing at the file back to the calling activity as a result and finish it, or share the
 * file. Edit rows rename or delete the file after a dialog. File changes run on background
 * threads, then reload the names and rebuild the edit adapter on the UI thread so the rows see the
 * new list.
 */
package com.ralvaria.kolb_general.records

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.Interstitial
import com.ralvaria.kolb_general.analytics.FirebaseHelper
import com.ralvaria.kolb_general.util.DialogHelper
import com.ralvaria.kolb_general.util.FileUtils
import com.ralvaria.kolb_general.util.Share

import java.io.File
import java.io.Serializable

/**
 * Holds the mode flag and both adapters. Only the adapter that matches isEditing is attached to
 * the list at a time, but refreshAll notifies whichever adapters exist.
 */
class TabRecords : Fragment() {
    private lateinit var listRecords: RecyclerView
    /**
     * File names from RecordManager, replaced as a whole by each load. It stays empty until the
     * background load in onCreateView finishes, or if that load fails.
     */
    private var records = arrayOf<String>()
    /**
     * False means play mode. It is flipped by any options item and read whenever the list is built
     * and whenever the menu title and icon are set.
     */
    private var isEditing = false
    private var editAdapter: XEditAdapter? = null
    private var playAdapter: XPlayAdapter? = null
    /**
     * Assigned in onCreateOptionsMenu. refreshMenuItem reads it, so refreshMenuItem must not run
     * before the menu has been created.
     */
    private lateinit var menuItem: MenuItem
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.records_tab_records, container, false)
        listRecords = view.findViewById<View>(R.id.listRecords) as RecyclerView
        val textStatus = view.findViewById<View>(R.id.textStatus) as TextView
        setHasOptionsMenu(true)

        // The list is read off the main thread. A failure is only printed and leaves records
        // empty, which then shows the no-songs text.
        Thread {
            try {
                records = RecordManager.getRecordsList(requireContext())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If the fragment has detached in the meantime, activity is null and nothing is shown.
            // The catch swallows errors from a view that is no longer usable.
            activity?.runOnUiThread {
                try {
                    // Builds the adapter for the current mode; showPlayList returns early when the
                    // list is empty (no adapter set), showEditList sets an empty one.
                    if (isEditing) showEditList() else showPlayList()
                    if (records.isEmpty()) {
                        textStatus.visibility = View.VISIBLE
                        textStatus.text = getString(R.string.no_songs)
                    }
                } catch (_: Throwable) {}
            }
        }.start()

        return view
    }

    /**
     * Reloads the names and asks both adapters to redraw. Each adapter reads the array it was
     * given when it was built, not this field, so rename and delete call showEditList afterwards
     * to bind a fresh adapter to the new names. This method only notifies and never rebuilds, so
     * calling it from showPlayList or showEditList does not loop.
     */
    fun refreshAll() {
        records = RecordManager.getRecordsList(context)
        activity?.runOnUiThread {
            playAdapter?.notifyDataSetChanged()
            editAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * refreshMenuItem needs menuItem, so menuItem is assigned before that call.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_records, menu)
        super.onCreateOptionsMenu(menu, inflater)
        menuItem = menu.findItem(R.id.menuitem)
        // The metronome item from the menu resource is dropped for this screen.
        menu.removeItem(R.id.menuMetronome)
        refreshMenuItem()
    }

    private fun refreshMenuItem() {
        if (!isEditing) {
            menuItem.setTitle(R.string.dialog_edit)
            menuItem.setIcon(R.drawable.ic_edit)
        } else {
            menuItem.setTitle(R.string.dialog_done)
            menuItem.setIcon(R.drawable.ic_done)
        }
    }

    /**
     * Any selected item toggles the mode without checking its id, and the method always reports
     * the event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        isEditing = !isEditing
        if (isEditing) showEditList() else showPlayList()
        refreshMenuItem()
        return true
    }

    private fun showPlayList() {
        try {
            // With no names, no play adapter is built. The status text set in onCreateView covers
            // the empty case.
            if (context == null || records.isEmpty()) return
            listRecords.layoutManager = LinearLayoutManager(context)
            playAdapter = XPlayAdapter(requireContext(), records)
            listRecords.adapter = playAdapter
            // Reloads the names in the background after the new adapter is attached.
            Thread { refreshAll() }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showEditList() {
        try {
            if (context == null) return
            // Unlike play mode, edit mode still builds an adapter over an empty list, so the
            // status text is set here as well.
            if (records.isEmpty()) {
                view?.findViewById<TextView>(R.id.textStatus)?.let {
                    it.visibility = View.VISIBLE
                    it.text = getString(R.string.no_songs)
                }
            }
            listRecords.layoutManager = LinearLayoutManager(context)
            editAdapter = XEditAdapter(requireContext(), records)
            listRecords.adapter = editAdapter
            Thread { refreshAll() }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a Song for the file under the records directory and logs the play event. Once the
     * interstitial step calls back, it returns the song to the calling activity with result code
     * 1000 and closes that activity. The other constructor values are fixed.
     */
    private fun playRecord(fileName: String) {
        val song = Song(
            0.toLong(),
            "",
            "",
            FileUtils(requireContext()).directoryRecords + File.separator + fileName,
            false,
            0,
            requireContext()
        )
        FirebaseHelper.sendFirebaseEvent(requireContext(), "play_recordings", true)

        Interstitial.maybeShowInterstitialOnMusicStart(requireActivity()) {
            requireActivity().setResult(1000, Intent().putExtra("RESULT_PLAY_SONG_EXTRA", song as Serializable))
            requireActivity().finish()
        }
    }


    /**
     * Deletes the file by name from the records directory. The result of delete is not used and
     * exceptions are only printed, so callers reload the list to reflect whatever happened.
     */
    private fun deleteFile(fileName: String) {
        try {
            val file = File(FileUtils(requireContext()).directoryRecords + File.separator + fileName)
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renames within the records directory. It is called from a background thread, so the error
     * toast is posted to the main looper. The toast appears only when an exception is thrown and
     * the fragment still has a context.
     */
    private fun renameFile(oldFileName: String, newFileName: String) {
        try {
            val oldFile = File(FileUtils(requireContext()).directoryRecords + File.separator + oldFileName)
            val newFile = File(FileUtils(requireContext()).directoryRecords + File.separator + newFileName)
            oldFile.renameTo(newFile)
        } catch (e: Exception) {
            val handler = Handler(Looper.getMainLooper())
            handler.post { context?.let { Toast.makeText(it, R.string.record_name_not_possible, Toast.LENGTH_SHORT).show() } }
        }
    }

    /**
     * Play-mode rows. Tapping the background, the thumbnail or the play button all start playback
     * of that row's file, and the share button sends the file.
     */
    inner class XPlayAdapter(
        private val context: Context,
        private val records: Array<String>
    ) : RecyclerView.Adapter<XPlayAdapter.ViewHolder>() {

        inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val text: TextView = view.findViewById<View>(R.id.textName) as TextView
            val buttonShare: LinearLayout = view.findViewById<View>(R.id.layoutButtonShare) as LinearLayout
            val buttonPlay: LinearLayout = view.findViewById<View>(R.id.layoutButtonPlay) as LinearLayout
            val fundoLayout: LinearLayout = view.findViewById<View>(R.id.fundoLayout) as LinearLayout
            val imageThumbnail: ImageView = view.findViewById<View>(R.id.imageThumbnail) as ImageView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val contactView = inflater.inflate(R.layout.record_play_row, parent, false)
            return ViewHolder(contactView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each listener captures s, so a click acts on the name that was bound at this
            // position.
            val s = records[position]
            holder.text.text = s
            holder.fundoLayout.setOnClickListener {
                try {
                    playRecord(s)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            holder.imageThumbnail.setOnClickListener {
                try {
                    playRecord(s)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            holder.buttonShare.setOnClickListener {
                FirebaseHelper.sendFirebaseEvent(context, "play_export_mp3", true)
                // Builds the same records-directory path that playRecord uses, from the row's
                // name.
                val file = File(FileUtils(context).directoryRecords + File.separator + s)
                Share.send(file, context)
            }
            holder.buttonPlay.setOnClickListener {
                try {
                    playRecord(s)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun getItemCount(): Int {
            return records.size
        }
    }

    /**
     * Edit-mode rows offering rename and delete. Positions are captured at bind time. After every
     * change the fragment binds a new adapter, so those positions index the reloaded names.
     */
    inner class XEditAdapter(
        private val context: Context,
        private var records: Array<String>
    ) : RecyclerView.Adapter<XEditAdapter.ViewHolder>() {

        inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val text: TextView = view.findViewById<View>(R.id.textName) as TextView
            val buttonRename: LinearLayout = view.findViewById<View>(R.id.layoutButtonRename) as LinearLayout
            val buttonDelete: LinearLayout = view.findViewById<View>(R.id.layoutButtonDelete) as LinearLayout
            val fundoLayout: LinearLayout = view.findViewById<View>(R.id.fundoLayout) as LinearLayout
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val contactView = inflater.inflate(R.layout.record_edit_row, parent, false)
            return ViewHolder(contactView)
        }

        /**
         * Shows a rename dialog prefilled with the current name. The work is posted to the main
         * looper so the method can be called from any thread.
         */
        fun renameItem(position: Int) {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                try {
                    if (context == null) return@post
                    val alert = AlertDialog.Builder(context, R.style.CustomDialog)
                    alert.setTitle(R.string.record_new_name)
                    val edittext = EditText(context)
                    edittext.setText(records[position])
                    edittext.inputType = 1
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    params.setMargins(32, 0, 32, 0)
                    val fl = FrameLayout(context)
                    fl.addView(edittext, params)
                    alert.setView(fl)
                    alert.setPositiveButton(R.string.dialog_ok) { _, _ ->
                        val newName = edittext.text.toString().trim()
                        // The trimmed name must be non-empty and must differ from the current one;
                        // otherwise the dialog closes with no change.
                        if (newName.isNotEmpty() && newName.compareTo(records[position]) != 0) {
                            // Checks for an exact match against every existing name. For example,
                            // with names a.mp3 and b.mp3, entering " b.mp3 " on row a.mp3 trims to
                            // b.mp3, which matches, so the in-use toast is shown instead of
                            // renaming.
                            var alreadyRecordExist = false
                            for (r in records) {
                                if (newName.compareTo(r) == 0) {
                                    alreadyRecordExist = true
                                    break
                                }
                            }
                            if (alreadyRecordExist) {
                                Toast.makeText(context, R.string.record_name_alredy_in_use, Toast.LENGTH_LONG).show()
                                return@setPositiveButton
                            } else {
                                // Rename, reload and rebuild run in that order so the new adapter
                                // binds the renamed list.
                                Thread {
                                    try {
                                        renameFile(records[position], newName)
                                        refreshAll()
                                        activity?.runOnUiThread { showEditList() }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }.start()
                            }
                        }
                    }
                    alert.setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.cancel() }

                    DialogHelper.showDialogImmersive(alert.create(), activity)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.text.text = records[position]
            // Tapping the row body and tapping the rename button both open the same dialog for
            // this position.
            holder.fundoLayout.setOnClickListener {
                renameItem(position)
            }
            holder.buttonRename.setOnClickListener {
                renameItem(position)
            }
            // Delete asks for confirmation first, and only the yes button removes the file.
            holder.buttonDelete.setOnClickListener {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    try {
                        if (context == null) return@post
                        val message = context.resources.getString(R.string.record_recording_delete_message)
                        val options1 = context.resources.getString(R.string.dialog_yes)
                        val options2 = context.resources.getString(R.string.dialog_no)
                        val builder = AlertDialog.Builder(context, R.style.CustomDialog)
                        val dialog = builder.create()
                        dialog.setTitle(R.string.app_name)
                        dialog.setMessage(message)
                        dialog.setIcon(R.mipmap.ic_launcher)
                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, options1) { dialog1, _ ->
                            dialog1.dismiss()
                            // Deletion runs off the main thread. The names are then reloaded and
                            // the edit list is rebuilt on the UI thread so the removed row
                            // disappears.
                            Thread {
                                try {
                                    deleteFile(records[position])
                                    refreshAll()
                                    activity?.runOnUiThread { showEditList() }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }.start()
                        }
                        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, options2) { dialog12, _ -> dialog12.dismiss() }

                        DialogHelper.showDialogImmersive(dialog, activity)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * Counts the array this adapter was built with, not the fragment's current field.
         */
        override fun getItemCount(): Int {
            return records.size
        }
    }
}
