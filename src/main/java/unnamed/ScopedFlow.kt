/*
 * Runs action with the collector wrapped in an InterceptedContinuation bound to the caller's
 * coroutine context. The wrapper is released both after a normal return and after a failure.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public class ScopedFlow(val action: BinaryInvoker) : Flow, FlowMarker {
    override suspend fun collect(collector: FlowCollector) {
        val intercepted = InterceptedContinuation(
            collector,
            coroutineContext
        )

        try {
            // Passes action the raw continuation; if action suspends, the release waits until the
            // coroutine resumes.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                this.action.invoke(intercepted, continuation)
            }
        } catch (throwable: Throwable) {
            intercepted.releaseIntercepted()
            throw throwable
        }

        intercepted.releaseIntercepted()
    }
}
