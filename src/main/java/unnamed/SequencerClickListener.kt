package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.sequencer.SequencerActivity
import kotlin.jvm.internal.Ref

/**
 * The sequencer screen's buttons; kind picks which one: 0 play/pause, 1 stop, 2 tempo, 4 load a
 * loop, 5 save, 6 clear the pattern.
 */
class SequencerClickListener(
    private val activity: SequencerActivity,
    private val kind: Byte
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind.toInt()) {
            0 -> {
                // Playing pauses: the time played so far is kept in elapsedOffset, so play resumes
                // from the same step (startPlayback from state 3).
                if (activity.transportState == 2) {
                    activity.transportState = 3
                    activity.elapsedOffset += SystemClock.uptimeMillis() - activity.startTime
                    activity.loopHandler?.removeCallbacksAndMessages(null)
                    activity.loopThread?.quitSafely()
                    activity.loopThread = null
                    activity.loopHandler = null
                    activity.pendingTick?.let(activity.mainHandler::removeCallbacks)
                } else {
                    activity.startPlayback()
                }
                activity.updatePlayButton()
            }
            1 -> activity.stopPlayback()
            2 -> showTempoDialog()
            4 -> DragCallback.showLoopPickerDialog(activity) { stepsPerBeat, loopId ->
                // The chosen loop (or, with no loop, a blank 4-beat pattern of the chosen steps per
                // beat) opens in a new sequencer screen that replaces this one.
                val intent = Intent(activity, SequencerActivity::class.java)
                if (loopId != null && loopId != "-1") {
                    intent.putExtra("loop_id", loopId as String)
                } else {
                    intent.putExtra("loop_beats", 4)
                    intent.putExtra("loop_steps", stepsPerBeat as Int)
                }
                intent.putExtra("preset_name", activity.presetName)
                activity.startActivity(intent)
                activity.finish()
            }
            5 -> CommonUtils.showInputDialog(
                activity, R.string.save_beat_title, null, R.string.beat_name_hint,
                activity.sequenceName ?: activity.presetName, 8193, R.string.button_save,
                false, true, null,
                { name, _ -> SequencerActionLambda(activity, 2).invoke(name) },
                0x14F94
            )
            else -> AlertDialog.Builder(activity)
                .setMessage(R.string.clear_pattern_confirm)
                .setNegativeButton(R.string.dialog_no, null)
                .setPositiveButton(R.string.dialog_yes) { _, _ ->
                    // Every step of every track is turned off; instruments and mixers stay.
                    activity.tracks.forEach { row -> row.steps.replaceAll { false } }
                    activity.refreshGrid(false)
                }
                .show()
        }
    }

    /**
     * Picks the tempo with a number picker (20 to 400 bpm) or by tapping the pad; the tap pad
     * clicks with the metronome sound. A new tempo applies to a running loop once it is restarted,
     * so a playing loop restarts when the dialog closes.
     */
    private fun showTempoDialog() {
        val content = activity.layoutInflater.inflate(R.layout.dialog_tempo, null, false)
        val picker = content.findViewById<NumberPicker>(R.id.tempo_picker)
        val pad = content.findViewById<LinearLayout>(R.id.tap_tempo_pad)
        val label = activity.findViewById<TextView>(R.id.stepWidthValue)
        picker.minValue = 20
        picker.maxValue = 400
        picker.value = activity.bpm.coerceIn(20, 400)
        picker.setOnValueChangedListener { _, _, value ->
            activity.bpm = value
            activity.tempoOverride = null
            label.text = value.toString()
        }
        val pool = SoundPool.Builder().setMaxStreams(2).setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()
        ).build()
        activity.soundPool = pool
        activity.soundId = activity.assets.openFd("sfx/metro_head.mp3").use { pool.load(it, 1) }
        pad.setOnTouchListener(TapTempoListener(activity, pad, Ref.LongRef(), 20, picker, label))
        AlertDialog.Builder(activity)
            .setView(content)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener {
                activity.soundPool = null
                pool.release()
                if (activity.transportState == 2) {
                    activity.startLoopThread()
                }
            }
            .show()
    }
}
