/*
 * After a 1.5-second pause, runs one follow-up action for the activity on the IO dispatcher: mode
 * 0 runs a TextTask if the activity is still resumed, and any other mode starts the review flow if
 * the activity is neither finishing nor destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import br.com.dalvelio.congasandbongosfree.MainActivity
import com.ralvaria.kolb_general.util.FlowReview
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedActivityTask(
    private val mode: Int,
    private val activity: MainActivity
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                delay(1500.toDuration(DurationUnit.MILLISECONDS))

                // The state is checked after the delay, since the user may have left the screen in
                // the meantime.
                if (this.activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val io = Dispatchers.IO

                    val context = this.activity

                    withContext(io,
                        TextTask(
                            2131886088,
                            context,
                            0.3f, null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            else -> {
                delay(1500L.toDuration(DurationUnit.MILLISECONDS))

                val activity = this.activity

                // Any mode other than 0 lands here, guarding against a torn-down activity rather
                // than requiring the resumed state.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val io = Dispatchers.IO

                    val context = this.activity

                    withContext(io) {
                        FlowReview.flowReview(context)
                    }
                }
            }
        }
    }
}
