package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralvaria.kolb_general.sequencer.SequencerActivity

/**
 * Removes the last measure of the sequencer's pattern, never going below the length the screen
 * opened with. Afterwards a measure fits again, so the lock images of the add buttons go away.
 */
class RemoveMeasuresListener(
    private val activity: SequencerActivity,
    private val forwardImage: ImageView,
    private val clearImage: ImageView,
    private val backward: TextView,
    private val forward: TextView,
    private val clear: ImageView
) : View.OnClickListener {

    override fun onClick(view: View) {
        val measure = (activity.beats * activity.stepsPerBeat).coerceAtLeast(1)
        if (activity.visibleSteps - measure < activity.minVisibleSteps) return
        activity.visibleSteps -= measure
        activity.updateGridSize()
        activity.refreshGrid(false)
        forwardImage.visibility = View.GONE
        clearImage.visibility = View.GONE
        activity.updateNavButtons(activity, backward, forward, clear)
    }
}
