// SuspendLambda is internal to the Kotlin stdlib but public in bytecode; a merged suspend lambda
// that keeps its own state machine extends it, as the compiler's own lambdas do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.os.SystemClock
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import androidx.work.await
import androidx.work.impl.workers.ConstraintTrackingWorker
import br.com.dalvelio.congasandbongosfree.MainActivity
import br.com.dalvelio.congasandbongosfree.audio.midi.CongasMidiActivity
import com.ralvaria.kolb_general.playmenu.PlayMenuActivity
import dramerex.d74
import dramerex.eo0
import dramerex.et2
import dramerex.fr2
import dramerex.hj3
import dramerex.io0
import dramerex.j5
import dramerex.k21
import dramerex.kd0
import dramerex.l6
import dramerex.lj3
import dramerex.o20
import dramerex.q2
import dramerex.se0
import dramerex.sh2
import dramerex.vx2
import dramerex.yp3
import dramerex.z24
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.math.roundToLong
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several callers; [variant] selects the body that runs
 * against [target].
 */
internal class TaskSuspendLambda(
    val target: Any?,
    completion: Continuation<*>?,
    val variant: Byte
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * The only resume state this lambda keeps. It is false on first entry and is set to true just
     * before the one suspend call, so a resume after suspension takes the true branch, which only
     * unwraps the delivered result instead of rerunning the call. Because of this, an instance
     * runs its body once; create supplies fresh instances.
     */
    var started: Boolean = false

    /**
     * Builds a fresh instance with the same variant and casts target to the type that variant's
     * body expects, so a target of the wrong type fails here with ClassCastException rather than
     * partway through the body. The argument o is ignored. The new instance reports its final
     * result to the given completion.
     */
    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (variant.toInt()) {
            0 -> {
                TaskSuspendLambda(target as AbstractLessonManager, completion, 0.toByte())
            }
            1 -> {
                TaskSuspendLambda(target as MainActivity, completion, 1.toByte())
            }
            2 -> {
                TaskSuspendLambda(target as ConstraintTrackingWorker, completion, 2.toByte())
            }
            3 -> {
                TaskSuspendLambda(target as DeferredOperation, completion, 3.toByte())
            }
            4 -> {
                TaskSuspendLambda(target as PmtSectionReader, completion, 4.toByte())
            }
            5 -> {
                TaskSuspendLambda(target as Flow<*>, completion, 5.toByte())
            }
            6 -> {
                TaskSuspendLambda(target as AsyncAction, completion, 6.toByte())
            }
            7 -> {
                TaskSuspendLambda(target as PreferencesRepository, completion, 7.toByte())
            }
            8 -> {
                TaskSuspendLambda(target as CongasMidiActivity, completion, 8.toByte())
            }
            9 -> {
                TaskSuspendLambda(target as PlayMenuActivity, completion, 9.toByte())
            }
            10 -> {
                TaskSuspendLambda(target as Deferred<*>, completion, 10.toByte())
            }
            11 -> {
                TaskSuspendLambda(target as TaskProcessor, completion, 11.toByte())
            }
            12 -> {
                TaskSuspendLambda(target as FailureReporter, completion, 12.toByte())
            }
            13 -> {
                TaskSuspendLambda(target as et2, completion, 13.toByte())
            }
            14 -> {
                TaskSuspendLambda(target as d74, completion, 14.toByte())
            }
            15 -> {
                TaskSuspendLambda(target as k21, completion, 15.toByte())
            }
            16 -> {
                TaskSuspendLambda(target as fr2, completion, 16.toByte())
            }
            17 -> {
                TaskSuspendLambda(target as kd0, completion, 17.toByte())
            }
            18 -> {
                TaskSuspendLambda(target as io0, completion, 18.toByte())
            }
            19 -> {
                TaskSuspendLambda(target as hj3, completion, 19.toByte())
            }
            20 -> {
                TaskSuspendLambda(target as j5, completion, 20.toByte())
            }
            21 -> {
                TaskSuspendLambda(target as l6, completion, 21.toByte())
            }
            22 -> {
                TaskSuspendLambda(target as RequestExecutor, completion, 22.toByte())
            }
            23 -> {
                TaskSuspendLambda(target as sh2, completion, 23.toByte())
            }
            24 -> {
                TaskSuspendLambda(target as lj3, completion, 24.toByte())
            }
            25 -> {
                TaskSuspendLambda(target as yp3, completion, 25.toByte())
            }
            26 -> {
                TaskSuspendLambda(target as o20, completion, 26.toByte())
            }
            27 -> {
                TaskSuspendLambda(target as q2, completion, 27.toByte())
            }
            28 -> {
                TaskSuspendLambda(target as Channel<*>, completion, 28.toByte())
            }
            else -> {
                // Every variant outside 0..28, negative bytes included, lands here and is
                // normalized to 29, which selects the else branch of invokeSuspend.
                TaskSuspendLambda(target as se0, completion, 29.toByte())
            }
        }

    /**
     * Function2 entry point. o1 must be a Continuation or the cast fails. A new instance is
     * created on every call, so started begins false and this receiver itself is never advanced.
     * The new instance runs synchronously with Result.success(Unit) until it first suspends, and
     * the returned value is either the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(o: Any?, o1: Any?): Any? =
        (create(o, o1 as Continuation<*>) as TaskSuspendLambda).invokeSuspend(Result.success(Unit))

    /**
     * Runs one suspend call with this lambda as its continuation: it gives the call's value, or
     * COROUTINE_SUSPENDED when the call suspended (this lambda is then resumed with its outcome).
     */
    private fun suspendCall(call: suspend () -> Any?): Any? = call.startCoroutineUninterceptedOrReturn(this)

    /**
     * On resume, getOrThrow rethrows a failed result from the awaited call before anything
     * else runs. Branches that return o pass the awaited value through as their own result; the
     * others end with Unit.
     */
    override fun invokeSuspend(o: Result<Any?>): Any? {
        // Every branch follows the same two-step pattern: a first entry that sets started and
        // makes one suspend call, then a resumed entry that only checks the delivered result.
        when (variant.toInt()) {
            0 -> when (started) {
                false -> {
                    // On first entry the result comes from invoke as success(Unit), so this check
                    // throws only when the coroutine was started with a failure.
                    o.getOrThrow()
                    val a1 = (target as AbstractLessonManager).activity
                    // started must be set before the call. If the call suspends, its later resume
                    // re-enters invokeSuspend, and with the flag still false the call would run a
                    // second time.
                    started = true
                    // withContext suspends this coroutine until TextTask finishes on the IO
                    // dispatcher. A failure inside the task reaches the resumed entry through
                    // getOrThrow.
                    if (suspendCall { withContext(Dispatchers.IO, TextTask(2131886082, a1, 1.0f, null) as suspend CoroutineScope.() -> Unit) } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            1 -> {
                when (started) {
                    false -> {
                        o.getOrThrow()
                        // Builds a 700 ms Duration; the clock setup below runs only after this
                        // delay.
                        val startDelay = 700.toDuration(DurationUnit.MILLISECONDS)
                        started = true
                        if (suspendCall { delay(startDelay) } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    true -> {
                        o.getOrThrow()
                    }
                }
                // The lifecycle check runs after the delay, so an activity that stopped being
                // resumed during the 700 ms wait does not start the clock. RESUMED is the highest
                // lifecycle state, so the comparison passes only in RESUMED itself.
                val activity = target as MainActivity
                // Only start the tempo clock while the activity is at least resumed.
                if (activity.lifecycle.currentState.compareTo(Lifecycle.State.RESUMED) >= 0) {
                    // The reset and reconfiguration below run as one block with respect to any
                    // other code that locks the same INSTANCE.
                    synchronized(MetronomeController.INSTANCE) {
                        try {
                            // The previous run is stopped before its fields are overwritten with
                            // the new start time, position, beat and interval.
                            MetronomeController.INSTANCE.stop()
                            MetronomeController.activity = activity
                            MetronomeController.tempoReady = false
                            MetronomeController.defaultBpm = null
                            MetronomeController.tempoMap = emptyList<Any>()
                            // The start time comes from elapsedRealtime, a monotonic clock, so
                            // wall-clock changes do not shift the beat timing.
                            MetronomeController.startTime = SystemClock.elapsedRealtime()
                            MetronomeController.startPosition = 0.0
                            MetronomeController.running = true
                            MetronomeController.beat = 1
                            val clockActivity = MetronomeController.activity
                            if (clockActivity != null) {
                                clockActivity.updateRecordingUi()
                            }
                            val useExternal = MetronomeController.tempoReady == true
                            val externalBpm = if (useExternal) MetronomeController.defaultBpm else null
                            if (externalBpm != null) {
                                val bpmValue: Double = externalBpm
                                var validBpm: Double? = null
                                // Accepts only finite, positive values. NaN fails every comparison
                                // and infinities exceed MAX_VALUE, so both fall back to 120.
                                if (Math.abs(bpmValue) <= Double.MAX_VALUE && bpmValue > 0.0) {
                                    validBpm = externalBpm
                                }
                                // For example, 90 bpm gives 60000 / 90 = 666.67, which rounds to
                                // 667 ms; the 120 fallback gives 500 ms.
                                val interval = (60000.0 / (validBpm ?: 120.0)).roundToLong()
                                // The interval is clamped to at least 1 ms. A tempo above 120000
                                // bpm would otherwise round to 0; for example, 60000 / 120001
                                // rounds to 0 and becomes 1.
                                MetronomeController.beatIntervalMs = if (interval >= 1L) interval else 1L
                                MetronomeController.beatsPerBar = 1
                            } else {
                                // The settings path reads the tempo and beats from the store
                                // returned for this activity.
                                val settings = SettingsStore.byteKey
                                val bpm = settings.get(activity).getMetronomeBpm()
                                // This is integer division, and a bpm below 1 is treated as 1, so
                                // the interval is at most 60000 ms. For example, 100 bpm gives 600
                                // ms and 7 bpm gives 8571 ms. A bpm above 60000 yields 0, which
                                // the next line raises to 1.
                                val interval = 60000L / (if (bpm < 1) 1 else bpm)
                                MetronomeController.beatIntervalMs = if (interval >= 1L) interval else 1L
                                val beats = settings.get(activity).getMetronomeBeats()
                                // A beats value below 1, including 0 or negative, becomes 1, so a
                                // bar always has at least one beat.
                                MetronomeController.beatsPerBar = if (beats >= 1) beats else 1
                            }
                            // The timer starts only after the interval and beats per bar are set,
                            // so its first tick uses the new values.
                            MetronomeController.startTimer()
                            MetronomeController.markMetronomeUsed(activity)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            2 -> when (started) {
                false -> {
                    o.getOrThrow()
                    // This is the only branch that passes the worker's startWork result through. A
                    // failed future makes await throw, and that failure reaches the caller through
                    // the resumed entry.
                    val w = target as ConstraintTrackingWorker
                    started = true
                    // The worker's result, or the suspension marker, is returned directly. On
                    // resume, the true branch returns the delivered value unchanged. (The served
                    // WorkManager 2.9.1 keeps the worker's constraint-tracking body private; its
                    // public startWork future runs that body and is awaited here.)
                    return suspendCall { w.startWork().await() }
                }

                true -> {
                    return o.getOrThrow()
                }
            }

            3 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val operation = target as DeferredOperation
                    started = true
                    if (suspendCall { operation.execute() } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            4 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val request = target as PmtSectionReader
                    started = true
                    if (suspendCall { request.shutdown() } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            5 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val flow = target as Flow<*>
                    started = true
                    // collect with no action drains the flow and discards every element. It
                    // completes only when the flow completes, and it rethrows the flow's failure.
                    if (suspendCall { flow.collect() } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            6 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val action = target as AsyncAction
                    started = true
                    if (suspendCall { action.perform() } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            // This branch returns a map rather than Unit, which the caller receives as the
            // lambda's result.
            7 -> {
                var result: Any?
                when (started) {
                    false -> {
                        o.getOrThrow()
                        val data = (target as PreferencesRepository).store.data
                        started = true
                        // first takes the first value the data flow emits and then cancels its
                        // collection. If the flow completes without emitting, it throws
                        // NoSuchElementException.
                        result = suspendCall { data.first() }
                        if (result == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    true -> {
                        // After a suspension, the emitted Preferences arrives here as the resume
                        // value.
                        result = o.getOrThrow()
                    }
                }
                // A null snapshot yields an empty map, so callers always receive a map.
                val snapshot = result as Preferences?
                return if (snapshot != null) snapshot.asMap() else emptyMap<Preferences.Key<*>, Any>()
            }

            8 -> {
                when (started) {
                    false -> {
                        o.getOrThrow()
                        started = true
                        // Plain delay is cancellable, so cancelling this coroutine during the 2000
                        // ms skips the status update below.
                        if (suspendCall { delay(2000L) } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    true -> {
                        o.getOrThrow()
                    }
                }
                // This runs 2000 ms after start. The status line is null-safe, so a missing view is
                // skipped.
                val activity = target as CongasMidiActivity
                activity.query_statusText?.text = activity.getString(2131951960)
            }

            9 -> {
                val activity = target as PlayMenuActivity
                when (started) {
                    false -> {
                        o.getOrThrow()
                        // The loader is built before started is set and runs on the IO dispatcher.
                        // The list update below runs only after the loader has finished.
                        val loader = ContextSuspendLambda(activity, null, 8.toByte())
                        started = true
                        if (suspendCall { withContext(Dispatchers.IO, loader as suspend CoroutineScope.() -> Unit) } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    true -> {
                        o.getOrThrow()
                    }
                }
                // If no tab fragment exists, the loaded lists are not assigned and the filter is
                // not run.
                val fragment = activity.tabFragment
                if (fragment != null) {
                    // SongListFragment.query must be non-null at this point, because the filter
                    // call below uses !! and would throw NullPointerException, failing the
                    // coroutine.
                    fragment.allItems = activity.tabEntriesPrimary as java.util.ArrayList<MediaFile>?
                    fragment.listItems = activity.tabEntriesSecondary as java.util.ArrayList<Any>?
                    // Both lists are assigned before the filter is applied, so the filter (the
                    // list's current query) runs over the newly loaded data.
                    fragment.applyFilter(SongListFragment.query!!)
                }
            }

            10 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val deferred: Deferred<*> = target as Deferred<*>
                    started = true
                    // await returns the deferred's value, or rethrows its failure. If the deferred
                    // has already completed, it does not suspend, and the value is returned at
                    // once.
                    return suspendCall { deferred.await() }
                }

                true -> {
                    return o.getOrThrow()
                }
            }

            11 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val runner = target as TaskProcessor
                    started = true
                    if (suspendCall { runner.process() } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            12 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val reporter = target as FailureReporter
                    // The error is built before started is set and is passed unchanged to report.
                    val error = ErrorInfo(3, "Activity failed to start, platform generated window has no DecorView.", null)
                    started = true
                    if (suspendCall { reporter.report(error) } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            13 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val source = target as et2
                    started = true
                    // et2.a is called directly with this lambda as its continuation, and its
                    // result is compared with the suspension marker like the other calls.
                    if (et2.a(source, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            14 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val source = target as d74
                    started = true
                    suspendCall { source.x() }
                    return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            15 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val source = target as k21
                    started = true
                    if (suspendCall { source.a.b() } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            16 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val source = target as fr2
                    started = true
                    fr2.a(source, this)
                    return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            17 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val source = target as kd0
                    started = true
                    if (suspendCall { source.a() } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            18 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val io = target as io0
                    started = true
                    // Under io's monitor, s is copied and cleared and t is reset to false in one
                    // step. An empty s gives an empty copy, and no jobs are launched.
                    val list = synchronized(io) {
                        val copy = io.s.toList()
                        io.s.clear()
                        io.t.set(false)
                        copy
                    }
                    // Launch one independent job per queued pair, detached from this coroutine's job.
                    for (entry in list as List<*>) {
                        val pair = entry as Pair<*, *>
                        // Every entry must be a Pair of two Strings. Otherwise the cast throws and
                        // fails this coroutine, while jobs already launched keep running.
                        val first = pair.first as String
                        val second = pair.second as String
                        // Removing Job and ContinuationInterceptor means CoroutineScope adds a
                        // fresh Job, and launch falls back to Dispatchers.Default. Each job
                        // therefore has no link to this coroutine, and this branch ends with Unit
                        // without waiting for any of them.
                        CoroutineScope(
                            ContextDefaults.base.plus(context)
                                .minusKey(z24.b).minusKey(Job).minusKey(ContinuationInterceptor)
                        ).launch(block = eo0(null, io, first, second, 1.toByte()) as suspend CoroutineScope.() -> Unit)
                    }
                }

                true -> {
                    o.getOrThrow()
                }
            }

            19 -> when (started) {
                false -> {
                    o.getOrThrow()
                    // The gate is read from the target before started is set, and the branch waits
                    // on awaitReady.
                    val gate = (target as hj3).e
                    started = true
                    if (suspendCall { gate.awaitReady() } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            20 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val source = target as j5
                    started = true
                    // The result of invoke is not checked for suspension, so this branch finishes
                    // immediately with Unit. (j5 is a suspend lambda over a scope: none is given.)
                    source.invoke(null, this)
                }

                true -> {
                    o.getOrThrow()
                }
            }

            21 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val source = target as l6
                    started = true
                    l6.b(source, this)
                    return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            22 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val executor = target as RequestExecutor
                    started = true
                    // execute receives this lambda as its continuation. Its value, or the
                    // suspension marker, is returned directly, and on resume the true branch
                    // returns the delivered value.
                    return RequestExecutor.execute(executor, this)
                }

                true -> {
                    return o.getOrThrow()
                }
            }

            23 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val source = (target as sh2).f.a
                    started = true
                    if (suspendCall { source.a() } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            24 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val gate = (target as lj3).e
                    started = true
                    if (suspendCall { gate.awaitReady() } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            25 -> when (started) {
                false -> {
                    o.getOrThrow()
                    // The loader is obtained from the target before started is set, and the value
                    // its load returns becomes this lambda's result.
                    val loader = (target as yp3).b()
                    started = true
                    return suspendCall { loader.load() }
                }

                true -> {
                    return o.getOrThrow()
                }
            }

            26 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val c = (target as o20).c
                    started = true
                    // vx2.b receives the target's c field and this lambda as its continuation, and
                    // its result is checked for suspension.
                    if (vx2.b(c, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            27 -> when (started) {
                false -> {
                    o.getOrThrow()
                    val source = target as q2
                    started = true
                    // The value returned by a(false) is passed through as this lambda's result,
                    // either directly or through the resumed entry.
                    return suspendCall { source.a(false) }
                }

                true -> {
                    return o.getOrThrow()
                }
            }

            28 -> when (started) {
                false -> {
                    o.getOrThrow()
                    // send suspends while the channel cannot accept the element, for example a
                    // rendezvous channel with no waiting receiver. On a closed channel it throws
                    // ClosedSendChannelException.
                    val channel = target as SendChannel<Unit>
                    started = true
                    if (suspendCall { channel.send(Unit) } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                true -> {
                    o.getOrThrow()
                }
            }

            else -> when (started) {
                false -> {
                    o.getOrThrow()
                    val source = target as se0
                    started = true
                    se0.a(source, this)
                }

                true -> {
                    o.getOrThrow()
                }
            }
        }
        // Every branch that does not return earlier completes here with Unit, after its resumed or
        // non-suspending path has finished.
        return Unit
    }
}
