/*
 * Holds one shared ScoreNode in a MutableStateFlow, read by getCurrent and observed through
 * collect; update changes it by compare-and-set.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FlowState {
    private val state: MutableStateFlow<Any?>

    constructor() {
        state = MutableStateFlow<Any?>(EmptyNode)
    }

    constructor(size: Int) {
        state = MutableStateFlow<Any?>(IntArray(size))
    }

    suspend fun collect(collector: FlowCollector<Any?>): Nothing = state.collect(collector)
    fun getCurrent(): ScoreNode = state.value as ScoreNode

    fun update(node: ScoreNode) {
        // Retries when another thread wins the compareAndSet. Sequence 3 yields to 5 but not to 2;
        // a FailureResult is never replaced.
        while (true) {
            val oldOrNull = state.value
            val old = oldOrNull as ScoreNode?
            val candidate = when {
                old is ClosedNode || old == EmptyNode -> node
                old is ValueNode -> if (node.sequence > old.sequence) node else old
                old is FailureResult -> old
                else -> {
                    ErrorHelper.fail()
                    return
                }
            }
            if (state.compareAndSet(oldOrNull, candidate)) return
        }
    }
}
