package unnamed

import br.com.dalvelio.congasandbongosfree.MainActivity
import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity
import dramerex.`is`
import dramerex.n0
import dramerex.ot
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * The coroutine block that runs [adDelay] with its [flavor] on [callbacks] and [variantIndex]
 * (the score screen's star pops build kind 1: StarAnimationListener). completion is the launch's
 * (null from Java callers).
 */
class AdDelayCoroutine(
    private val callbacks: Any?,
    private val variantIndex: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val flavor: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adDelay(flavor, callbacks, variantIndex)
    }
}

/**
 * Runs one of four delayed or background tasks, chosen by [flavor],
 * on [callbacks] with [variantIndex].
 */
internal suspend fun adDelay(flavor: Byte, callbacks: Any?, variantIndex: Int) {
    when (flavor.toInt()) {
        0 -> {
            val activity = callbacks as MainActivity
            // Waits half a second before the next attempt; cancelling the calling scope during
            // this wait skips the attempt entirely.
            delay(500.milliseconds)
            // The activity may have closed during the delay, so neither the attempt nor the
            // fallback runs for a finishing or destroyed activity.
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Try the next attempt; fall back when it cannot be made.
                if (!activity.maybeShowPremiumRecovery(variantIndex + 1)) {
                    activity.onAttemptsFailed()
                }
            }
        }
        1 -> {
            val lessonActivity = callbacks as LessonScoreActivity
            // The score update runs off the calling dispatcher, on the IO pool.
            withContext(Dispatchers.IO) {
                updateLessonScore(variantIndex, lessonActivity, 1.0f)
            }
        }
        2 -> {
            val scope = callbacks as ot
            ot.a(scope, variantIndex)
        }
        else -> {
            val scope = callbacks as n0
            // The entry stays in the map for the flag's retain duration and is removed only
            // afterwards; cancellation during the wait leaves it in place.
            delay(probeRetainDuration(scope))
            scope.d.remove(variantIndex)
        }
    }
}

// Retain duration from the ads flag, 60 seconds by default.
private fun probeRetainDuration(scope: n0): Duration {
    val flags = scope.b
    return flags.getFlag(
        "gads:ad_activity_delegate_map_retain_duration",
        60.seconds,
        `is`.`a$23`,
    ) as Duration
}
