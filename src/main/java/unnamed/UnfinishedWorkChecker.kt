/*
 * Runs as the resumable body of a suspend lambda: it logs the failure held in lastError, waits a
 * back-off delay, then completes with true. The started flag records which of the two resume
 * points invokeSuspend has reached.
 */
package unnamed

import kotlin.math.min

class UnfinishedWorkChecker(arity: Int, completion: Continuation3<Any?>?) : SuspendLambda2(arity, completion), vk1 {
    var started = false
    var lastError: Throwable? = null
    var attempts = 0L

    override fun invokeSuspend(result: Any?): Any? {
        val attempts = this.attempts

        when (started) {
            false -> {
                ResultUtils.throwOnFailure(result)

                Logger.get().error(WorkChecker.TAG, "Cannot check for unfinished work", lastError)
                // Linear back-off capped at WorkChecker.DELAY: attempts 3 gives 90000 unless the
                // cap is lower.
                val nextDelay = min(attempts * 30000L, WorkChecker.DELAY)

                started = true
                if (JsonParser.delay(nextDelay, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            true -> ResultUtils.throwOnFailure(result)
        }

        return true
    }
}
