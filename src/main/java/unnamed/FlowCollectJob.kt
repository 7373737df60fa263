/*
 * Holds an owner, a collector and one value for two suspending steps: emitValue hands the value to
 * the owner's transform, and collectScores collects the owner's source through a ScoreCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectJob(
    private val owner: NoteExtractor,
    private val collector: FlowCollector<Any?>,
    private var value: Any?
) {
    suspend fun emitValue() {
        owner.transform(collector, value)
    }

    // Here value holds the scope the collection runs in
    suspend fun collectScores() {
        val scope = value as CoroutineScope
        val loader = ScoreLoader()
        val flow = owner.source
        flow.collect(ScoreCollector(loader, scope, owner, collector))
    }
}
