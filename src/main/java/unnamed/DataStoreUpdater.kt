package unnamed

/**
 * Calls convert before the update and always calls accept(null) in finally, so every updateData
 * call pairs the two even when the transform or the write throws.
 */
class DataStoreUpdater(val conversion: Converter, val init: InitState, val score: ScoreLoader, val progression: Migrator) {

    suspend fun updateData(transform: BinaryInvoker): Any? {
        conversion.convert()
        try {
            // Updates are only allowed while initialization is still running; once isComplete is
            // set, any call fails here before the transform runs.
            if (init.isComplete) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }

            val currentData = score.value
            val newData = transform.invoke(currentData)

            // When the transform returns an equal value, nothing is written and score keeps its
            // value.
            if (newData == score.value) {
                return score.value
            }

            // The write comes before the in-memory assignment, so a failed write leaves
            // score.value at the old data.
            progression.writeData(newData, false)

            score.value = newData

            return score.value
        } finally {
            conversion.accept(null)
        }
    }
}
