/*
 * Delegates to the worker's doWork for any variant but 0, which throws IllegalStateException.
 */
package unnamed

import androidx.work.CoroutineWorker

class WorkerCoroutine(
    private val variant: Byte,
    private val worker: CoroutineWorker,
) {
    suspend fun run() = when (variant.toInt()) {
        0 -> error("Not implemented")
        else -> worker.doWork()
    }
}
