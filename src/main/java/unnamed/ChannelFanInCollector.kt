/*
 * Combines an array of flows: one coroutine per flow sends index-tagged values into a shared
 * channel, and the loop below stores them by index, drains buffered values as one batch, then
 * gives transform a fresh copy of the latest values once every flow has emitted.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects all flows concurrently and, once every flow has emitted at least once,
 * passes a copy of the latest values to [transform] after each received batch.
 */
@Suppress("UNCHECKED_CAST")
public suspend fun <T, R> Array<out Flow<T>>.combineFlow(
    collector: FlowCollector<R>,
    arrayFactory: () -> Array<T?>,
    transform: suspend FlowCollector<R>.(values: Array<T>) -> Unit
): Unit =
    coroutineScope {
        val count = size
        // With no flows, transform is never called.
        if (count == 0) return@coroutineScope
        val values = arrayOfNulls<Any?>(count)
        values.fill(FlowMarkers.UNSET)
        val collected = ByteArray(count)

        val ch = Channel<IndexedValue<T>>(count)
        val remainCount = AtomicInteger(count)
        repeat(count) { index ->
            launch {
                // no collectLatest ... just collect & drop
                this@combineFlow[index].collect {
                    ch.send(IndexedValue(index, it))
                }

                // check if last
                if (remainCount.decrementAndGet() == 0) {
                    // Closing after the last flow completes makes receiveCatching yield null,
                    // ending the loop.
                    ch.close()
                }
            }
        }

        var batch: Byte = 0
        // Counts flows still holding UNSET; transform runs only once this reaches zero.
        var collectCount = count
        while (true) {
            ++batch
            var gz = ch.receiveCatching().getOrNull() ?: break
            do {
                val (index, value) = gz
                val prev = values[index]
                values[index] = value

                if (prev === FlowMarkers.UNSET) {
                    --collectCount
                }

                // A second value from the same flow within one batch overwrites the first and ends
                // the batch early.
                if (collected[index] == batch) {
                    break // proceed at once
                }
                collected[index] = batch

                gz = ch.tryReceive().getOrNull() ?: break
            } while (true)

            // For flows A and B, a batch reading a1 then b1 drops this from 2 to 0, so transform
            // gets [a1, b1].
            if (collectCount == 0) {
                val results = arrayFactory()
                (values as Array<T?>).copyInto(results)
                collector.transform(results as Array<T>)
            }
        }
    }
