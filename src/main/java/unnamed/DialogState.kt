package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView

/**
 * The recordings page's list of recording names, in one of two modes. Mode 0 (edit): a row renames
 * its recording, a button deletes it after asking. Mode 1 (play): a row plays its recording, a
 * button shares it (ClickHandler kind 3: on Play Games for PC it is saved to a document the player
 * picks). The list keeps the names it was made with.
 */
class DialogState(
    private val fragment: RecordingsListFragment,
    @JvmField val context: Context,
    private val names: Array<String>,
    private val mode: Int
) : RecyclerView.Adapter<DialogState.RowHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.textName)
        val action: View = view.findViewById(R.id.layoutButtonAction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.record_row, parent, false))

    override fun getItemCount(): Int = names.size

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val name = names[position]
        holder.name.text = name
        if (mode == 0) {
            holder.itemView.setOnClickListener { rename(name) }
            holder.action.setOnClickListener { delete(name) }
        } else {
            holder.itemView.setOnClickListener { fragment.playRecording(name) }
            holder.action.setOnClickListener(ClickHandler(fragment, name, this, 3))
        }
    }

    /** Asks for a new name; a blank, unchanged or already used name changes nothing. */
    private fun rename(name: String) {
        val input = EditText(context)
        input.setText(name)
        val frame = FrameLayout(context)
        frame.addView(input)
        AlertDialog.Builder(context)
            .setTitle(R.string.record_new_name)
            .setView(frame)
            .setPositiveButton(R.string.dialog_ok) { _, _ ->
                val typed = input.text.toString().trim()
                // The recording keeps its extension, by which the player picks its audio core.
                val extension = name.substringAfterLast('.', "")
                val newName = if (typed.isEmpty() || extension.isEmpty() || typed.endsWith(".$extension")) typed else "$typed.$extension"
                if (newName.isEmpty() || newName == name) {
                    return@setPositiveButton
                }
                if (newName in names) {
                    Toast.makeText(context, R.string.record_name_alredy_in_use, Toast.LENGTH_LONG).show()
                    return@setPositiveButton
                }
                // Storage work runs off the UI thread; the list is read again afterwards.
                Thread {
                    fragment.renameRecording(name, newName)
                    fragment.recordNames = RecordingFiles.list(context)
                    fragment.activity?.runOnUiThread { fragment.showAllRecords() }
                }.start()
            }
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.cancel() }
            .show()
    }

    private fun delete(name: String) {
        AlertDialog.Builder(context)
            .setTitle(R.string.app_name)
            .setMessage(R.string.record_recording_delete_message)
            .setPositiveButton(R.string.dialog_yes) { _, _ ->
                Thread {
                    fragment.deleteRecording(name)
                    fragment.recordNames = RecordingFiles.list(context)
                    fragment.activity?.runOnUiThread { fragment.showAllRecords() }
                }.start()
            }
            .setNegativeButton(R.string.dialog_no) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
