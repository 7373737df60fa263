/*
 * Runs a worker in its own context, turns the way it ended into a Resolution, and applies that
 * Resolution inside one database transaction.
 */
package unnamed

import androidx.work.impl.WorkerStoppedException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class WorkerRunner(private val worker: WorkerHolder) {

    suspend fun runTask(): Any? {
        // A stop is caught first and keeps its reason. Cancellation becomes Cancelled, and any
        // other throwable is logged and becomes Failed(false).
        val resolution: Resolution = try {
            withContext(worker.workerContext) {
                worker.runWorker()
            }
        } catch (e: WorkerStoppedException) {
            Stopped(e.reason)
        } catch (e: CancellationException) {
            Cancelled()
        } catch (e: Throwable) {
            Logger.get().error(LogTags.TAG, "Unexpected error in WorkerWrapper", e)
            Failed(false)
        }
        var outcome: Any? = null
        // outcome is captured inside the transaction block so that the value from applyResolution
        // can be returned after the block ends.
        worker.database.runInTransaction {
            outcome = worker.applyResolution(resolution)
        }
        return outcome
    }
}
