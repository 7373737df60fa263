package unnamed

import br.com.dalvelio.congasandbongosfree.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Launched (as a coroutine block) by ProgressTracker when a loop's count-in ends with a wait still
 * to go: it waits, then starts the loop's play-along the same way the count-in does without a wait.
 */
class DelayedStartCoroutine(
    private val delayMillis: Float,
    private val guard: DoneFlag,
    private val activity: MainActivity,
    private val listener: TrackData,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run() {
        // The delay is truncated to whole milliseconds, so 250.9f waits 250 ms.
        delay(delayMillis.toLong())
        // After the delay the loop may have been stopped; nothing here runs unless it still
        // plays.
        if (LoopPlayback.playing) {
            val delegate = LoopPlayback.delegate
            KitSounds.instance.stopAll()
            delegate.recordKitHit(99)
            // Submit the background task only once per guard
            if (!guard.done) {
                guard.done = true
                AchievementUtils.submitTask(
                    BackgroundTask(
                        activity,
                        listener,
                        0,
                    )
                )
            }
        }
    }
}
