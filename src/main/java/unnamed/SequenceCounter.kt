/*
 * Implements SequenceSource with an atomic counter and a mutex. next and current never take the
 * lock, and the exposed flow completes without emitting.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SequenceCounter(name: String) : SequenceSource {
    private val mutex: Mutex = Mutex()
    private val counter = AtomicInteger()
    private val updates: Flow<Unit> = flow<Unit> { }

    override suspend fun next(): Int {
        return counter.incrementAndGet()
    }

    override val flow: Flow<*>
        get() = updates

    override suspend fun current(): Int {
        return counter.get()
    }

    override suspend fun <T : Any?> withLock(block: suspend () -> T): T {
        return mutex.withLock { block() }
    }

    override suspend fun <T : Any?> withTryLock(block: suspend (Boolean) -> T): T {
        // tryLock never suspends. The block is told whether it holds the lock, and unlock runs
        // only in that case, even when the block throws.
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            if (locked) {
                mutex.unlock()
            }
        }
    }
}
