package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.dalvelio.congasandbongosfree.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * The daily challenge's week: one cell per day with the day's initial, green once that day's
 * lesson is done.
 */
class SummaryAdapter(
    private val context: Context,
    private val items: List<Pair<DayOfWeek, Boolean>>
) : RecyclerView.Adapter<SummaryAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.daily_challenge_day)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_daily_challenge_day, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (day, done) = items[position]
        holder.label.text = day.getDisplayName(TextStyle.NARROW, Locale.getDefault())
        holder.label.setBackgroundColor(if (done) 0xFF32D74B.toInt() else 0xFF373B48.toInt())
    }
}
