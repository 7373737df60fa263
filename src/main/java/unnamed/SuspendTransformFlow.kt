/*
 * Collects the upstream flow and then invokes transform, choosing one of two paths by whether
 * gcSourceWrapper is zero.
 */
package unnamed

import kotlin.coroutines.coroutineContext

public class SuspendTransformFlow(
    val flow: Flow,
    val transform: SuspendFunction3,
    val gcSourceWrapper: Byte
) : Flow {
    override suspend fun collect(collector: FlowCollector) {
        if (this.gcSourceWrapper == 0.toByte()) {
            // Runs the transform once the upstream finishes, with its failure if it failed.
            try {
                this.flow.collect(collector)
            } catch (throwable: Throwable) {
                // On an upstream failure, transform is reached only through
                // Recovery.invokeOnFailure, and the original throwable is rethrown afterwards.
                Recovery.invokeOnFailure(FailureWrapper(throwable), this.transform, throwable)
                throw throwable
            }

            // On success, transform receives the intercepted collector and null as its cause, and
            // the wrapper is released even if transform throws.
            val intercepted = InterceptedContinuation(
                collector,
                coroutineContext
            )

            try {
                this.transform.invoke(intercepted, null)
            } catch (throwable: Throwable) {
                intercepted.releaseIntercepted()
                throw throwable
            }

            intercepted.releaseIntercepted()
        } else {
            // Hands an upstream failure, if any, to the transform.
            val unwrapped = AtomicHelper.collectCatching(this.flow, collector)
            // Transform runs only when collectCatching returns non-null, and it then gets the
            // plain collector, not an intercepted wrapper; a null result skips it.
            if (unwrapped != null) {
                this.transform.invoke(collector, unwrapped)
            }
        }
    }
}
