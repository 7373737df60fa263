/*
 * Keeps one current value and lets any number of collectors follow it, each seeing the latest
 * value rather than every write. All writes go through updateState. It swaps the value under the
 * object lock, then, outside the lock, resumes the collectors parked in slots. collect loops until
 * cancelled: it emits when the value changed, then suspends on its slot until an update marks or
 * resumes it.
 */
package unnamed

import kotlinx.atomicfu.atomic
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

class StateFlowImpl(initialState: Any) : AbstractSharedFlow<Slot>(), MutableStateFlow<Any?>, CancellableFlow<Any?>, FusibleFlow<Any?> {

    /**
     * Never holds null: null is stored as NULL_VALUE and turned back into null on read and emit.
     */
    private val _state = atomic(initialState)

    // Even while idle, odd while collectors are being woken up
    private var sequence = 0

    /**
     * Conflation to the latest value is already built in, so only these settings return this flow;
     * anything else goes through a channel.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> =
        if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) this
        else fuseChannel(context, capacity, onBufferOverflow)

    public override suspend fun emit(value: Any?) {
        this.value = value
    }

    /**
     * Always succeeds at once, since a write never waits for collectors.
     */
    override fun tryEmit(value: Any?): Boolean {
        this.value = value
        return true
    }

    public override var value: Any?
        get() {
            val state = _state.value
            return if (state === NULL_VALUE) null else state
        }
        set(value) { updateState(null, value ?: NULL_VALUE) }

    /**
     * A null expected means an unconditional set; otherwise it acts as compare-and-set and returns
     * false on mismatch. An equal new value returns true without waking anyone.
     */
    private fun updateState(expected: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<Slot?>?
        synchronized(this) {
            val oldState = _state.value
            if (expected != null) {
                if (oldState != expected) return false
            }
            if (oldState == newState) return true

            _state.value = newState
            curSequence = sequence
            // Example: sequence 4 becomes 5 and this thread wakes the slots. A concurrent update
            // seeing 5 sets 7 and returns. After its pass this thread sees 7, not 5, and repeats,
            // then 7 matches, sequence becomes 8, and it returns.
            if ((curSequence and 1) == 0) {
                curSequence++
                sequence = curSequence
            } else {
                // Another update is already waking the collectors up
                sequence = curSequence + 2
                return true
            }
            // The slots are read under the lock but woken outside it, so resumed collectors never
            // run while it is held.
            curSlots = slots
        }
        // Wake up all collectors, repeating while concurrent updates keep arriving
        while (true) {
            val slotArray = curSlots
            if (slotArray != null) {
                for (slot in slotArray) {
                    if (slot == null) continue
                    while (true) {
                        // A null slot state is a free slot, and PENDING needs nothing more. NONE
                        // becomes PENDING, so the collector skips its next suspend. Anything else
                        // is a parked continuation, swapped to NONE and resumed; a failed
                        // compare-and-set retries.
                        val state = slot.state.get() ?: break
                        if (state === PENDING) break
                        if (state === NONE) {
                            if (slot.state.compareAndSet(state, PENDING)) break
                        } else if (slot.state.compareAndSet(state, NONE)) {
                            @Suppress("UNCHECKED_CAST")
                            (state as CancellableContinuationImpl<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            synchronized(this) {
                if (sequence == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    public override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        // Freed in finally, so cancellation or a throwing collector still releases the slot.
        val slot = allocateSlot()
        try {
            val job = coroutineContext[Job]
            var oldState: Any? = null
            while (true) {

                val newState = _state.value
                // Checked every pass because a collector fed by constant updates may never
                // suspend, so cancellation must be noticed here.
                if (job != null && !job.isActive) throw job.getCancellationException()
                // oldState is null only on the first pass, so the initial value is always emitted;
                // after that only values not equal to the last are emitted.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NULL_VALUE) null else newState)
                    oldState = newState
                }
                // Suspend until the next update unless one is already pending
                if (slot.state.getAndSet(NONE)!! !== PENDING) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.state.compareAndSet(NONE, cont)) cont.resume(Unit)
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }
}
