package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.dalvelio.congasandbongosfree.R
import java.text.DateFormat
import java.util.Date

/**
 * The saved beats of the play menu's sequencer tab: one row per SequencerState, showing its name,
 * tempo and last change. A tap on the row or its play button opens the beat; in selection mode the
 * row shows its actions instead of the play button: duplicate, rename, delete and share. Each
 * action is an ActionClickListener, which reaches the list fragment through bridge (its delegate).
 */
class FragmentHolder(
    private val items: ArrayList<Any>,
    var selectionMode: Boolean,
    @JvmField val bridge: ActivityScrollBridge
) : RecyclerView.Adapter<FragmentHolder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.sequencer_name)
        val info: TextView = view.findViewById(R.id.sequencer_info)
        val play: ImageButton = view.findViewById(R.id.sequencer_play)
        val actions: View = view.findViewById(R.id.sequencer_actions)
        val duplicate: Button = view.findViewById(R.id.sequencer_duplicate)
        val rename: Button = view.findViewById(R.id.sequencer_rename)
        val delete: Button = view.findViewById(R.id.sequencer_delete)
        val export: Button = view.findViewById(R.id.sequencer_export)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sequencer, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val state = items[position] as SequencerState
        holder.name.text = state.name
        holder.info.text = "${state.bpm} BPM · " +
            DateFormat.getDateInstance(DateFormat.SHORT).format(Date(state.updatedAt))
        holder.itemView.setOnClickListener(ActionClickListener(this, state, 0))
        holder.play.setOnClickListener(ActionClickListener(this, state, 4))
        holder.duplicate.setOnClickListener(ActionClickListener(this, state, 1))
        holder.rename.setOnClickListener(ActionClickListener(this, state, 2))
        holder.delete.setOnClickListener(ActionClickListener(this, state, 3))
        holder.export.setOnClickListener(ActionClickListener(this, state, 5))
        holder.play.visibility = if (selectionMode) View.GONE else View.VISIBLE
        holder.actions.visibility = if (selectionMode) View.VISIBLE else View.GONE
    }
}
