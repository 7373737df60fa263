package unnamed

import android.os.SystemClock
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

/**
 * Suspend block shared by several callers; [variant] selects the body that runs
 * against [target].
 */
class TaskSuspendLambda(
    val target: Any?,
    completion: CoroutineContinuation?,
    val variant: Byte
) : BaseSuspendLambda(2, completion), BinaryFunction {
    /**
     * This is false before the first suspension and true on resume. On resume each branch skips
     * straight to handling the result passed in through invokeSuspend's argument. Each instance
     * runs its body at most once, because invoke() always builds a fresh instance with create().
     */
    var started: Boolean = false

    /**
     * This builds a fresh instance with the same variant and target, casting the target to the
     * type that variant expects. A wrong target type fails here with ClassCastException rather
     * than later inside invokeSuspend. Any variant above 28 becomes 29, which uses se0.
     */
    override fun create(o: Any?, completion: CoroutineContinuation?): CoroutineContinuation =
        when (variant.toInt()) {
            0 -> {
                TaskSuspendLambda(target as LessonContext, completion, 0.toByte())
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
                TaskSuspendLambda(target as FileSaveRequest, completion, 4.toByte())
            }
            5 -> {
                TaskSuspendLambda(target as DataFlow, completion, 5.toByte())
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
                TaskSuspendLambda(target as DeferredResult, completion, 10.toByte())
            }
            11 -> {
                TaskSuspendLambda(target as TaskRunner, completion, 11.toByte())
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
                TaskSuspendLambda(target as EventChannel, completion, 28.toByte())
            }
            else -> {
                TaskSuspendLambda(target as se0, completion, 29.toByte())
            }
        }

    /**
     * The first argument is ignored and each call starts on a new instance, so one
     * TaskSuspendLambda can be invoked repeatedly without sharing the started state.
     */
    override fun invoke(o: Any?, o1: Any?): Any? =
        (create(o, o1 as CoroutineContinuation?) as TaskSuspendLambda).invokeSuspend(Unit)

    /**
     * On resume, throwOnFailure rethrows a failed result from the awaited call before anything
     * else runs. Branches that return o pass the awaited value through as their own result; the
     * others end with Unit.
     */
    override fun invokeSuspend(o: Any?): Any? {
        when (variant.toInt()) {
            0 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val a1 = (target as LessonContext).activity
                    started = true
                    // The text task runs on the background dispatcher. This coroutine waits for it
                    // to finish and then completes with Unit.
                    if (CoroutineBuilders.runWithContext(BackgroundDispatcher.shared, TextTask(2131886082, a1, 1.0f, null), this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            1 -> {
                when (started) {
                    false -> {
                        ResultUtils.throwOnFailure(o)
                        val startDelay = DurationUtils.toDuration(700, DurationUnitKind.MILLISECONDS)
                        started = true
                        if (DefaultValueAccessor.delay(startDelay, this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    }

                    true -> {
                        ResultUtils.throwOnFailure(o)
                    }
                }
                // This check runs after the 700 ms delay. If the activity left the resumed state
                // during the delay, the clock is not started at all.
                val activity = target as MainActivity
                // Only start the tempo clock while the activity is at least resumed.
                if (activity.lifecycleRegistry.state.compareTo(LifecycleStage.RESUMED) >= 0) {
                    // Resetting and restarting the shared clock under its lock means no other
                    // thread can see it half reset. The clock is stopped first, so a previous run
                    // cannot keep ticking with the new settings.
                    synchronized(TempoClock.INSTANCE) {
                        try {
                            TempoClock.stop()
                            TempoClock.activity = activity
                            TempoClock.externalTempoActive = false
                            TempoClock.externalBpm = null
                            TempoClock.pendingEvents = EmptyListing.INSTANCE
                            TempoClock.startTime = SystemClock.elapsedRealtime()
                            TempoClock.elapsed = 0.0
                            TempoClock.running = true
                            TempoClock.currentBeat = 1
                            val clockActivity = TempoClock.activity
                            if (clockActivity != null) {
                                // The activity is told the clock has started before the interval
                                // and bar length are computed and before schedule() and
                                // begin(activity) run.
                                clockActivity.onTempoStart()
                            }
                            // Just above, externalTempoActive was set to false and externalBpm to
                            // null, so nothing else changes them while the lock is held and the
                            // settings branch below always runs. The external branch is kept but
                            // never taken here.
                            val useExternal = Equality.areEqual(TempoClock.externalTempoActive, true)
                            val externalBpm = if (useExternal) TempoClock.externalBpm else null
                            if (externalBpm != null) {
                                val bpmValue: Double = externalBpm
                                var validBpm: Double? = null
                                // Only a finite, strictly positive tempo is used; zero, negative,
                                // infinite or NaN falls back to 120 BPM. The NaN case also lands
                                // here because every comparison with NaN is false.
                                if (Math.abs(bpmValue) <= Double.MAX_VALUE && bpmValue > 0.0) {
                                    validBpm = externalBpm
                                }
                                // The beat interval in milliseconds is 60000 divided by BPM. For
                                // example, 120 BPM gives 500 ms and 90 BPM gives 667 ms after
                                // rounding. A huge BPM would round to 0, so the next line clamps
                                // it to 1 ms.
                                val interval = Rounding.roundToLong(60000.0 / (validBpm ?: 120.0))
                                TempoClock.beatIntervalMs = if (interval >= 1L) interval else 1L
                                // An external tempo carries no bar length, so every beat is
                                // treated as a bar of one.
                                TempoClock.beatsPerBar = 1
                            } else {
                                val settings = SettingsStore.byteKey
                                val bpm = settings.get(activity).getMetronomeBpm()
                                // The stored tempo is clamped to at least 1 before dividing, so
                                // zero or negative settings cannot cause a division by zero. For
                                // example, 100 BPM gives 600 ms and 0 gives 60000 ms. This is
                                // integer division, so 7 BPM gives 8571 ms with the remainder
                                // dropped.
                                val interval = 60000L / (if (bpm < 1) 1 else bpm)
                                TempoClock.beatIntervalMs = if (interval >= 1L) interval else 1L
                                val beats = settings.get(activity).beatCount()
                                // A beat count below 1 is raised to 1, so a bar always has at
                                // least one beat.
                                TempoClock.beatsPerBar = if (beats >= 1) beats else 1
                            }
                            TempoClock.schedule()
                            TempoClock.begin(activity)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            2 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val w = target as ConstraintTrackingWorker
                    started = true
                    // The worker's result, or the suspension marker, is returned directly. On
                    // resume, the true branch returns the delivered value unchanged.
                    return w.e(this)
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                    return o
                }
            }

            3 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val operation = target as DeferredOperation
                    started = true
                    if (operation.execute(this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            4 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val request = target as FileSaveRequest
                    started = true
                    if (request.save(this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            5 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val flow = target as DataFlow
                    started = true
                    // Every value is collected into a no-op collector, so this completes only when
                    // the flow ends.
                    if (flow.collect(NoOpCollector.INSTANCE, this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            6 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val action = target as AsyncAction
                    started = true
                    if (action.perform(this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            7 -> {
                var result = o
                when (started) {
                    false -> {
                        ResultUtils.throwOnFailure(o)
                        val data = (target as PreferencesRepository).store.data
                        started = true
                        // The first emitted value of the store's data is taken, then collection
                        // stops. On resume, result already holds that value from o.
                        result = FlowOperators.first(data, this)
                        if (result == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    }

                    true -> {
                        ResultUtils.throwOnFailure(o)
                    }
                }
                // A null snapshot yields an empty map, so callers always receive a map.
                val snapshot = result as PreferenceSnapshot?
                return if (snapshot != null) snapshot.asMap() else EmptyMapping.INSTANCE
            }

            8 -> {
                when (started) {
                    false -> {
                        ResultUtils.throwOnFailure(o)
                        started = true
                        if (DefaultValueAccessor.delayMillis(2000L, this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    }

                    true -> {
                        ResultUtils.throwOnFailure(o)
                    }
                }
                // This runs 2000 ms after start. statusText is null-safe, so a missing view is
                // skipped.
                val activity = target as CongasMidiActivity
                activity.statusText?.text = activity.getString(2131951960)
            }

            9 -> {
                val activity = target as PlayMenuActivity
                when (started) {
                    false -> {
                        ResultUtils.throwOnFailure(o)
                        val loader = ContextSuspendLambda(activity, null, 8.toByte())
                        started = true
                        // The loader runs on the background dispatcher first, so the tab fields
                        // copied below are read only after it has finished.
                        if (CoroutineBuilders.runWithContext(BackgroundDispatcher.shared, loader, this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    }

                    true -> {
                        ResultUtils.throwOnFailure(o)
                    }
                }
                // If no tab fragment is attached, the loaded entries are not applied to anything.
                val fragment = activity.tabFragment
                if (fragment != null) {
                    fragment.allItems = activity.tabEntriesPrimary
                    fragment.listItems = activity.tabEntriesSecondary
                    // Both lists are assigned before the filter is applied, so the filter runs
                    // over the newly loaded data.
                    fragment.applyFilter(SongListFragment.DEFAULT_FILTER)
                }
            }

            10 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val deferred: AwaitableResult = target as DeferredResult
                    started = true
                    return deferred.await(this)
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                    return o
                }
            }

            11 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val runner = target as TaskRunner
                    started = true
                    if (runner.process(this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            12 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val reporter = target as FailureReporter
                    // The report is built before started is set. If its construction throws, the
                    // lambda is still unstarted.
                    val error = ErrorInfo(3, "Activity failed to start, platform generated window has no DecorView.", null)
                    started = true
                    if (reporter.report(error, this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            13 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val source = target as et2
                    started = true
                    if (et2.a(source, this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            14 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val source = target as d74
                    started = true
                    // This branch always reports suspension after starting source.x. Resuming
                    // continues through the true path and ends with Unit.
                    source.x(this)
                    return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            15 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val source = target as k21
                    started = true
                    if (source.a.b(this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            16 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val source = target as fr2
                    started = true
                    // The return value of fr2.a is ignored, and suspension is always reported. The
                    // coroutine only continues when resumed.
                    fr2.a(source, this)
                    return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            17 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val source = target as kd0
                    started = true
                    if (source.a(this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            18 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val io = target as io0
                    started = true
                    // The queue is copied and cleared and the flag t is reset in one locked step.
                    // Entries added after this are kept for a later run and are not lost or
                    // handled twice.
                    val list = synchronized(io) {
                        val copy = CollectionUtils.toList(io.s)
                        io.s.clear()
                        io.t.set(false)
                        copy
                    }
                    // Launch one independent job per queued pair, detached from this coroutine's job.
                    for (entry in list as List<*>) {
                        val pair = entry as ValuePair
                        val first = pair.first as String
                        val second = pair.second as String
                        // Each job runs in a scope built from this coroutine's context, with the
                        // Job key, the interceptor and z24.b removed. Cancelling this coroutine
                        // therefore does not cancel those jobs. Each pair's two strings are passed
                        // to eo0 along with io.
                        CoroutineBuilders.launchInScope(
                            ScopeFactory.create(
                                ContextDefaults.base.plus(context)
                                    .minusKey(z24.b).minusKey(JobKey.INSTANCE).minusKey(InterceptorKey.INSTANCE)
                            ),
                            null, null, eo0(null, io, first, second, 1.toByte()), 3
                        )
                    }
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            19 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val gate = (target as hj3).e
                    started = true
                    if (gate.awaitReady(this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            20 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val source = target as j5
                    started = true
                    // The result of invoke is not checked for suspension, so this branch finishes
                    // immediately with Unit.
                    source.invoke(this)
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            21 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val source = target as l6
                    started = true
                    // Like the two branches above, this always suspends regardless of what l6.b
                    // returns.
                    l6.b(source, this)
                    return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            22 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val executor = target as RequestExecutor
                    started = true
                    return RequestExecutor.execute(executor, this)
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                    return o
                }
            }

            23 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val source = (target as sh2).f.a
                    started = true
                    if (source.a(this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            24 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val gate = (target as lj3).e
                    started = true
                    if (gate.awaitReady(this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            25 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val loader = (target as yp3).b()
                    started = true
                    return loader.load(this)
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                    return o
                }
            }

            26 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val c = (target as o20).c
                    started = true
                    if (vx2.b(c, this) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            27 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val source = target as q2
                    started = true
                    // The result of a(false) is returned as this lambda's result, both directly
                    // and after resuming.
                    return source.a(false, this)
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                    return o
                }
            }

            28 -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val channel: SendPort = target as EventChannel
                    started = true
                    if (channel.send(this, Unit) == SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }

            else -> when (started) {
                false -> {
                    ResultUtils.throwOnFailure(o)
                    val source = target as se0
                    started = true
                    // The result is not checked for suspension, so this branch returns Unit
                    // without waiting.
                    se0.a(source, this)
                }

                true -> {
                    ResultUtils.throwOnFailure(o)
                }
            }
        }
        return Unit
    }
}
