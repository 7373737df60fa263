package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralvaria.kolb_general.sequencer.SequencerActivity

/**
 * Adds one measure to the sequencer's pattern. The forward button (a TextView) carries the last
 * measure forward: the new measure repeats it. The clear-loop button adds a clear (empty)
 * measure. Without premium the pattern stops at 4 measures: the lock images appear on both add
 * buttons once no further measure fits.
 */
class AddMeasuresListener(
    private val activity: SequencerActivity,
    private val button: View,
    private val premium: Boolean,
    private val forwardImage: ImageView,
    private val clearImage: ImageView,
    private val backward: TextView,
    private val other: View
) : View.OnClickListener {

    override fun onClick(view: View) {
        val measure = (activity.beats * activity.stepsPerBeat).coerceAtLeast(1)
        if (activity.visibleSteps + measure > activity.maxSteps()) return
        if (button is TextView) {
            // The two trailing columns sit after the last measure, so the copy goes before them.
            activity.tracks.forEach { row ->
                val end = (row.steps.size - 2).coerceAtLeast(0)
                val start = (end - measure).coerceAtLeast(0)
                row.steps.addAll(end, ArrayList(row.steps.subList(start, end)))
            }
        }
        activity.visibleSteps += measure
        activity.updateGridSize()
        activity.refreshGrid(false)
        if (!premium) {
            val full = activity.visibleSteps + measure > activity.maxSteps()
            val lock = if (full) View.VISIBLE else View.GONE
            forwardImage.visibility = lock
            clearImage.visibility = lock
        }
        val forward = (if (button is TextView) button else other) as TextView
        val clear = (if (button is TextView) other else button) as ImageView
        activity.updateNavButtons(activity, backward, forward, clear)
    }
}
