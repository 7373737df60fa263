package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.ralvaria.kolb_general.playmenu.PlayMenuActivity

/**
 * The play menu's result callbacks, by kind. 0: the pedal board returned; a result other than a
 * plain back is handed on to the main screen and the menu closes. 1: the audio-read permission
 * answer; once granted, the songs page shows the songs. 2: the metronome returned 1000 (start it):
 * the menu closes with 1003, which the main screen reads as "start the metronome".
 */
class ActivityResultHandler<O>(private val activity: PlayMenuActivity, private val kind: Byte) : ActivityResultCallback<O> {

    override fun onActivityResult(result: O) {
        when (kind.toInt()) {
            0 -> {
                val answer = result as ActivityResult
                if (answer.resultCode != Activity.RESULT_CANCELED) {
                    activity.setResult(answer.resultCode, answer.data)
                    activity.finish()
                }
            }
            1 -> {
                if (result == true) {
                    activity.tabFragment?.updateListState()
                    // The songs are read again now that they may be (TaskSuspendLambda kind 9).
                    activity.lifecycleScope.launch(block = TaskSuspendLambda(activity, null, 9.toByte()) as suspend CoroutineScope.() -> Unit)
                }
            }
            2 -> {
                if ((result as ActivityResult).resultCode == 1000) {
                    activity.setResult(1003)
                    activity.finish()
                }
            }
            else -> throw IllegalStateException("ActivityResultHandler kind $kind")
        }
    }
}
