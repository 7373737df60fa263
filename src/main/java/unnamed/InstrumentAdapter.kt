package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvaria.kolb_general.R

/**
 * The sequencer's instrument column: one row per visible track, beside its grid row. Each row
 * shows the instrument's name (a tap opens the row's settings) and a mute button (selected while
 * the track is muted, i.e. not enabled). Callbacks get the row's position among the visible
 * tracks.
 */
class InstrumentAdapter(
    private val tracks: Supplier,
    private val onMute: (Any?) -> Any?,
    private val onSettings: (Any?) -> Any?
) : RecyclerView.Adapter<InstrumentAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.instrument_name)
        val mute: ImageButton = view.findViewById(R.id.instrument_mute)
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(): List<InstrumentRow> = tracks.invoke() as List<InstrumentRow>

    override fun getItemCount(): Int = rows().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sequencer_instrument, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows()[position]
        holder.name.text = row.instrument.displayName
        holder.mute.isSelected = !row.enabled
        holder.name.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onSettings(at)
        }
        holder.mute.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) {
                onMute(at)
                notifyItemChanged(at)
            }
        }
    }
}
