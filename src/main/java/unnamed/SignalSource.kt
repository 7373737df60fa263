/*
 * Defines a source whose collectOnce runs the implementer's fetchValue inside a closeable tracking
 * scope, reports failures to the tracker and rethrows them wrapped according to their kind.
 */
package unnamed

import dramerex.a21
import dramerex.a31
import dramerex.d41
import dramerex.f21
import dramerex.f34
import dramerex.m21
import dramerex.mp3
import dramerex.n41
import dramerex.p24
import dramerex.w31
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

interface SignalSource {
    val signalFlow: d41

    suspend fun fetchValue(): SignalResult

    /**
     * Fetches the value inside a tracked scope and maps failures to the SDK's error types.
     */
    suspend fun collectOnce(): SignalResult {
        return p24.a(w31.CUI_NAME_SIGNAL, r31.a, true).use { tracker ->
            try {
                p24.a().e().t = mp3(signalFlow, 6)
                val result = fetchValue()

                if (result is m21) {
                    f34.a(result, false)
                }

                result
            } catch (error: Throwable) {
                tracker.b(error)
                // PassthroughException is rethrown unchanged, after being passed to tracker.b.
                if (error is PassthroughException) {
                    throw error
                }
                // Timeouts and cancellations skip tracker.a, which receives only other failures.
                if (error !is TimeoutCancellationException && error !is CancellationException) {
                    tracker.a(error)
                }
                // Timeouts must be matched before plain cancellations because
                // TimeoutCancellationException is itself a CancellationException; a31 is rethrown
                // as is and everything else is wrapped in f21.
                when (error) {
                    is TimeoutCancellationException -> throw n41(error)
                    is CancellationException -> throw a21(error)
                    is a31 -> throw error
                    else -> throw f21(error)
                }
            }
        }
    }
}
