package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * kind selects the behaviour in emit, and action and downstream are cast per kind, so their types
 * must match it. The secondary constructor always uses kind 2.
 */
class GuardedFlowCollector(
    private val action: Any,
    private val downstream: Any,
    private val kind: Byte,
) : FlowCollector<Any?> {

    constructor(downstream: FlowCollector<Any?>, action: suspend (Any?) -> Any?) : this(action, downstream, 2)

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // Forwards values while the predicate holds, then aborts the flow.
            0 -> {
                val passed = (action as suspend (Any?) -> Boolean)(value)
                // The exception carries this collector as its owner.
                if (!passed) throw AbortFlowException(this)
                (downstream as FlowCollector<Any?>).emit(value)
            }
            // Stores the first value matching the predicate and aborts the flow.
            1 -> {
                if ((action as suspend (Any?) -> Boolean)(value)) {
                    (downstream as ScoreLoader).value = value
                    throw AbortFlowException(this)
                }
            }
            // Runs the action for each value before forwarding it.
            2 -> {
                (action as suspend (Any?) -> Any?)(value)
                (downstream as FlowCollector<Any?>).emit(value)
            }
            // The value must be a Number; only counts above zero have any effect.
            3 -> emitOnFirstIndex((value as Number).toInt())
            else -> {
                (action as ConfigWriter).write(downstream as ConfigTarget, value as ConfigValue)
            }
        }
    }

    // Emits START once, as soon as the count becomes positive.
    suspend fun emitOnFirstIndex(index: Int) {
        if (index > 0) {
            val flag = action as StartFlag
            if (!flag.started) {
                // The flag lives in the StartFlag passed as action, so START is sent once per
                // flag, even across collectors that share it.
                flag.started = true
                (downstream as FlowCollector<Any?>).emit(StartSignal.START)
            }
        }
    }
}
