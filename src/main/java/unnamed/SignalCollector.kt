package unnamed

import dramerex.AsyncSignalSource
import dramerex.CuiName
import dramerex.ExceptionFailure
import dramerex.FailureReporter
import dramerex.FailureResult
import dramerex.FlagValueReaders
import dramerex.InternalSdkException
import dramerex.MessageFailure
import dramerex.OperationCancelledException
import dramerex.OperationTimeoutException
import dramerex.RequiredSignalException
import dramerex.SdkConfiguration
import dramerex.SdkException
import dramerex.SignalId
import dramerex.SignalOperation
import dramerex.SignalSource
import dramerex.SuccessResult
import dramerex.TimeoutFailure
import dramerex.Tracing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException

/**
 * Collects signals from the list of provided signal sources.
 *
 * This class coordinates the collection of signals from various sources, handling their individual
 * logic, including conditions and timeouts.
 *
 * @property signals The list of signal sources to be collected.
 * @property backgroundDispatcher Coroutine scope held for signal collection.
 * @property foregroundDispatcher Coroutine scope in which concurrently collected signals run.
 * @property config Configuration settings for signal collection.
 * @property coroutineContext Context handed to [signalManager] before collection starts.
 * @property signalManager Prepared before collection and notified once ad request signals are collected.
 */
class SignalCollector(
  private val signals: Set<SignalSource>,
  private val backgroundDispatcher: CoroutineScope,
  private val foregroundDispatcher: CoroutineScope,
  private val config: SdkConfiguration,
  private val coroutineContext: CollectionContext,
  private val signalManager: MapEntryRunner,
) {

  /**
   * Runs the whole collection and returns a result instead of throwing. Every failure path cancels
   * the shared job, so concurrent collections still running are stopped too.
   */
  suspend fun collectSignals(): OperationResult {
    signalManager.prepare(coroutineContext)
    val job = SupervisorJob()
    val signals = Signals()

    // An unset flag yields the single token "". Entries that are blank or non-numeric, or that no
    // SignalId matches, fail in the try and are dropped, so a bad entry skips nothing. For
    // example, "3,x,7" skips ids 3 and 7 only.
    val skipIdsSet =
      config
        .resolveOrDefault<String>("gad:signal_ids_to_skip", "", FlagValueReaders.stringReader)
        .split(",")
        .toSet()
        .mapNotNull {
          try {
            SignalId.fromValue(it.toInt())
          } catch (e: Exception) {
            null
          }
        }
        .toSet()

    // A source with no condition counts as enabled. The skip list is applied after the condition
    // check.
    val validSignals =
      this
        .signals
        .filter { it.condition?.invoke() ?: true }
        .filter { !skipIdsSet.contains(it.descriptor().signalId()) }

    val tvSignals = mutableListOf<AsyncSignalSource>()
    val otherSignals = mutableListOf<SignalSource>()
    validSignals.forEach {
      if (it is AsyncSignalSource) {
        tvSignals.add(it)
      } else {
        otherSignals.add(it)
      }
    }

    // Async sources are drained one by one before any other collection starts. Any exception
    // aborts the whole collection with an ExceptionFailure.
    try {
      for (tvSignal in tvSignals) {
        val update = tvSignal.provider.collectUpdate()
        if (update == null) {
          // Sources without an update are collected like the other signals.
          otherSignals.add(tvSignal)
          continue
        }
        // Failures while applying an update are mapped to SDK exception types: timeouts become
        // OperationTimeoutException, cancellations become OperationCancelledException, and
        // anything else not already an SdkException is wrapped as InternalSdkException.
        // PropagatedException is rethrown as is.
        Tracing.startSpan(CuiName.CUI_NAME_SIGNAL_UPDATE_SIGNALS, emptyList(), true).use { span ->
          try {
            Tracing.current().details().signalOperation =
              SignalOperation(tvSignal.provider.signalId(), 6)
            update.applyTo(signals)
          } catch (e: Throwable) {
            span.recordFailure(e)
            if (e is PropagatedException) {
              throw e
            }
            if (e !is TimeoutCancellationException && e !is CancellationException) {
              span.reportError(e)
            }
            if (e is TimeoutCancellationException) {
              throw OperationTimeoutException(e)
            }
            if (e is CancellationException) {
              throw OperationCancelledException(e)
            }
            if (e is SdkException) {
              throw e
            }
            throw InternalSdkException(e)
          }
        }
      }
    } catch (e: Exception) {
      job.cancel()
      return ExceptionFailure(0, null, e, 6)
    }

    val concurrentSignals = mutableListOf<SignalSource>()
    val sequentialSignals = mutableListOf<SignalSource>()
    otherSignals.forEach {
      // Only execution mode 2 runs concurrently. Every other value, including the async sources
      // that fell back to this path, runs in order on the calling coroutine.
      if (it.executionMode == 2) {
        concurrentSignals.add(it)
      } else {
        sequentialSignals.add(it)
      }
    }

    // Concurrent collections are started before the sequential loop so that both overlap. Each
    // child runs under the SupervisorJob, so one failing child does not cancel its siblings.
    // awaitAll still rethrows the first failure.
    val deferredSignals =
      concurrentSignals.map { signalSource ->
        foregroundDispatcher.async(job) { collectSignal(signalSource, signals) }
      }

    try {
      for (signalSource in sequentialSignals) {
        collectSignal(signalSource, signals)
      }
      deferredSignals.awaitAll()
    } catch (e: RequiredSignalException) {
      job.cancel()
      return MessageFailure(e.reason, 1)
    } catch (e: Exception) {
      job.cancel()
      return ExceptionFailure(0, null, e, 6)
    }
    return SuccessResult(signals)
  }

  @Throws(InternalSdkException::class)
  suspend fun collectAdRequestSignals(): OperationResult {
    // Collect all signals within the ad request timeout.
    return Tracing.startSpan(CuiName.CUI_NAME_ADREQUEST_SIGNALS, emptyList(), true).use { span ->
      try {
        val result: OperationResult =
          try {
            // The request timeout bounds the whole collection, and the manager is completed only
            // when collection finishes within it. A timeout is turned into a TimeoutFailure value
            // here, so it is not rethrown by the outer handler.
            val collected = withTimeout(config.requestTimeout()) { collectSignals() }
            signalManager.complete()
            collected
          } catch (e: TimeoutCancellationException) {
            TimeoutFailure(e, 1)
          }
        // Failures are reported here once, and then still returned to the caller.
        if (result is FailureResult) {
          FailureReporter.report(result, false)
        }
        result
      } catch (e: Throwable) {
        span.recordFailure(e)
        if (e is PropagatedException) {
          throw e
        }
        if (e !is TimeoutCancellationException && e !is CancellationException) {
          span.reportError(e)
        }
        if (e is TimeoutCancellationException) {
          throw OperationTimeoutException(e)
        }
        if (e is CancellationException) {
          throw OperationCancelledException(e)
        }
        if (e is SdkException) {
          throw e
        }
        throw InternalSdkException(e)
      }
    }
  }

  /**
   * Collects signals for each provided signal source individually.
   *
   * @param signalSource The source from which to collect the signal.
   * @param signals The signals object that aggregates all the collected signals.
   */
  suspend fun collectSignal(
    signalSource: SignalSource,
    signals: Signals,
  ) {

    // Each source has its own timeout. A timeout or any other exception becomes a failure value,
    // so an optional source that fails is simply left out.
    val result: OperationResult =
      try {
        withTimeout(signalSource.timeout) { signalSource.collect() }
      } catch (e: Exception) {
        ExceptionFailure(0, null, e, 6)
      }
    // Insert the collected signal into the signals object.
    if (result is SuccessResult) {

      Tracing.startSpan(CuiName.CUI_NAME_SIGNAL_UPDATE_SIGNALS, emptyList(), true).use { span ->
        try {
          Tracing.current().details().signalOperation =
            SignalOperation(signalSource.descriptor().signalId(), 6)
          (result.value as SignalUpdate).applyTo(signals)
        } catch (e: Throwable) {
          span.recordFailure(e)
          if (e is PropagatedException) {
            throw e
          }
          if (e !is TimeoutCancellationException && e !is CancellationException) {
            span.reportError(e)
          }
          if (e is TimeoutCancellationException) {
            throw OperationTimeoutException(e)
          }
          if (e is CancellationException) {
            throw OperationCancelledException(e)
          }
          if (e is SdkException) {
            throw e
          }
          throw InternalSdkException(e)
        }
      }
    } else if (result is FailureResult && signalSource.kind == 1) {
      // A required signal failed, so the whole collection fails.
      throw RequiredSignalException(
        "Required signal with id ${signalSource.descriptor().signalId().name} failed: $result"
      )
    }
  }
}
