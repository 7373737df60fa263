/*
 * Flow collector with two modes, chosen by the constructor used. One mode restarts a collection
 * job for every incoming value; the other turns successive int arrays into sets of changed key
 * names. In both modes state.value holds what the next emission cancels or compares against: the
 * running job or the last array. So each ScoreLoader serves only one mode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException

class ChangedKeysFlow private constructor(
    private val state: ScoreLoader,
    private val collector: FlowCollector<Any?>,
    private val scope: CoroutineScope?,
    private val owner: ChangedKeysOwner?,
    private val keys: Array<String>?,
    private val previous: IntArray?,
) : FlowCollector<Any?> {

    constructor(
        state: ScoreLoader,
        scope: CoroutineScope,
        owner: ChangedKeysOwner,
        collector: FlowCollector<Any?>,
    ) : this(state, collector, scope, owner, null, null)

    constructor(
        state: ScoreLoader,
        collector: FlowCollector<Any?>,
        keys: Array<String>,
        previous: IntArray,
    ) : this(state, collector, null, null, keys, previous)

    override suspend fun emit(value: Any?) {
        if (keys != null) {
            // In keys mode, a value that is not an IntArray fails this cast.
            collectChangedKeys(value as IntArray)
            return
        }
        // Cancel the running collection and wait for it before starting one for the new value.
        val previousJob = state.value as TaskContext?
        if (previousJob != null) {
            previousJob.cancel(ChildCancelledException())
            previousJob.awaitCompletion()
        }
        state.value = CoroutineBuilders.launchWithDefaults(
            scope!!,
            null,
            CoroutineStart.UNDISPATCHED,
            FlowCollectJob(owner!!, collector, value, null),
            1,
        )

    }

    // Emits all keys on the first pass, afterwards only those whose entry changed.
    suspend fun collectChangedKeys(current: IntArray) {
        val names = keys!!
        val prev = previous!!
        if (state.value == null) {
            collector.emit(names.toSet())
        } else {
            val changed = ArrayList<String>()
            // prev[i] is the array slot watched for names[i]. For example, prev=[0,2],
            // stored=[5,0,7] and current=[5,1,8] differ only at slot 2, so only names[1] is
            // emitted.
            for ((i, name) in names.withIndex()) {
                val before = checkNotNull(state.value)
                val index = prev[i]
                if ((before as IntArray)[index] != current[index]) {
                    changed.add(name)
                }
            }
            if (changed.isNotEmpty()) {
                collector.emit(changed.toSet())
            }
        }
        // Stored even when nothing changed, so the next comparison is against this array.
        state.value = current
    }
}
