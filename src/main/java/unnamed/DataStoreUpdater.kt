package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

/**
 * DataStore's initializer API (what a data migration runs against). Takes the update lock before
 * the update and always releases it in finally, so every updateData call pairs the two even when
 * the transform or the write throws.
 */
class DataStoreUpdater(val conversion: Mutex, val init: Ref.BooleanRef, val score: Ref.ObjectRef<Any?>, val progression: Migrator) {

    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        conversion.lock(null)
        try {
            // Updates are only allowed while initialization is still running; once it is complete,
            // any call fails here before the transform runs.
            if (init.element) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }

            val currentData = score.element
            val newData = transform(currentData)

            // When the transform returns an equal value, nothing is written and score keeps its
            // value.
            if (newData == score.element) {
                return score.element
            }

            // The write comes before the in-memory assignment, so a failed write leaves
            // score at the old data.
            progression.writeData(newData, false)

            score.element = newData

            return score.element
        } finally {
            conversion.unlock(null)
        }
    }
}
