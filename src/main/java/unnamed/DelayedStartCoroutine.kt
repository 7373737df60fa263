package unnamed

import br.com.dalvelio.congasandbongosfree.MainActivity
import kotlinx.coroutines.delay

class DelayedStartCoroutine(
    private val delayMillis: Float,
    private val guard: Guard,
    private val activity: MainActivity,
    private val listener: Listener,
) {

    suspend fun run() {
        // The delay is truncated to whole milliseconds, so 250.9f waits 250 ms.
        delay(delayMillis.toLong())
        // After the delay the activity may be gone; nothing here runs unless the registry still
        // reports it active.
        if (ActivityRegistry.isActive) {
            val delegate = ActivityRegistry.delegate
            ScoreTracker.instance.refresh()
            delegate.recordKitHit(99)
            // Submit the background task only once per guard
            if (!guard.fired) {
                guard.fired = true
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
