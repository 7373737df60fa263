package unnamed

import android.content.Context
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import br.com.dalvelio.congasandbongosfree.MainActivity
import com.ralvaria.kolb_general.api.dto.lesson.LessonsDTO
import com.ralvaria.kolb_general.api.dto.loops.LoopsDTO
import java.time.DayOfWeek
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * One suspend state machine serving twelve unrelated coroutine bodies, selected by caseIndex; each
 * case uses receiver, firstArg and secondArg as its own typed inputs, so the casts in create and
 * invokeSuspend must match the constructor call that built the instance.
 */
class ImportSuspendTask : SuspendLambdaBase, BinaryFunction {

    /**
     * False until a case has made its first call that can suspend; on re-entry after a suspension
     * it routes the case to the resume branch instead of redoing the setup work.
     */
    @JvmField
    var started = false

    @JvmField
    val caseIndex: Byte

    /**
     * Mutable because create stores the scope here for cases 1, 2, 3, 6 and 7, and some cases
     * overwrite or clear it while running.
     */
    @JvmField
    var receiver: Any?

    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    constructor(receiver: Any?, firstArg: Any?, secondArg: Any?, completion: CoroutineContinuation?, caseIndex: Byte) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Used by cases whose receiver is the coroutine scope, which is only known when create runs.
     */
    constructor(firstArg: Any?, secondArg: Any?, completion: CoroutineContinuation?, caseIndex: Byte) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = null
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Builds a fresh instance per invocation so each run keeps its own started flag and receiver.
     * Cases 1, 2, 3, 6 and 7 take the scope from value; the rest copy the stored receiver. Any
     * caseIndex above 10 falls to the constraints-tracking case.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation =
        when (caseIndex.toInt()) {
            0 -> ImportSuspendTask(receiver as MainActivity, firstArg as AdsCallback, secondArg as String, completion, 0)
            1 -> {
                val task = ImportSuspendTask(firstArg as ValueCollector, secondArg as ChannelFlowSource, completion, 1)
                task.receiver = value
                task
            }
            2 -> {
                val task = ImportSuspendTask(firstArg as PersistentStore, secondArg as BinaryFunction, completion, 2)
                task.receiver = value
                task
            }
            3 -> {
                val task = ImportSuspendTask(firstArg as BinaryFunction, secondArg as FutureCompleter, completion, 3)
                task.receiver = value
                task
            }
            4 -> ImportSuspendTask(receiver as FileDownloader, firstArg as DownloadableItem, secondArg as ApiRepository, completion, 4)
            5 -> ImportSuspendTask(receiver as ApiRepository, firstArg as LoopsController, secondArg as Context, completion, 5)
            6 -> {
                val task = ImportSuspendTask(firstArg as WorkConstraints, secondArg as NetworkConstraintController, completion, 6)
                task.receiver = value
                task
            }
            7 -> {
                val task = ImportSuspendTask(firstArg as CompletableResult, secondArg as BinaryFunction, completion, 7)
                task.receiver = value
                task
            }
            8 -> ImportSuspendTask(receiver as LessonRepository, firstArg as LessonsState, secondArg as KitInfo, completion, 8)
            9 -> ImportSuspendTask(receiver as LessonRepository, firstArg as LessonsState, secondArg as Context, completion, 9)
            10 -> ImportSuspendTask(receiver as ImportFragment, firstArg as Context, secondArg as Uri, completion, 10)
            else -> ImportSuspendTask(receiver as ConstraintsTracker, firstArg as WorkSpecEntry, secondArg as ConstraintListener, completion, 11)
        }

    /**
     * Case 6 runs inside a producer scope; every other case is handed a plain TaskScope, so the
     * cast has to follow the case.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val task = if (caseIndex.toInt() == 6) {
            create(scope as ProducerScopeHandle, completion as CoroutineContinuation)
        } else {
            create(scope as TaskScope, completion as CoroutineContinuation)
        }
        return (task as ImportSuspendTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A callee returning this marker means it has suspended; the case must return it unchanged
        // and be resumed later through invokeSuspend.
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (caseIndex.toInt()) {
            0 -> {
                // On resume, only a failed result needs surfacing; the initialization work has
                // already run.
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val activity = receiver as MainActivity
                    // Work for a finishing or destroyed Activity is skipped so no consent UI is
                    // shown on a dead window.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        AdsInitializer.sharedPreferences =
                            activity.applicationContext.getSharedPreferences(
                                "${activity.packageName}.ads",
                                Context.MODE_PRIVATE
                            )
                        when (AdsInitializer.state) {
                            AdsInitializer.AdsState.Uninitialized -> {
                                AdsInitializer.showConsent(activity, firstArg as AdsCallback)
                                // The state moves to Granting before initialize suspends, so a
                                // second call made meanwhile only shows consent and does not start
                                // a second initialization.
                                AdsInitializer.state = AdsInitializer.AdsState.Granting
                                // Set before the suspending call so the resume lands in the first
                                // branch.
                                started = true
                                if (AdsInitializer.initialize(activity.applicationContext, secondArg as String, this) === suspended) {
                                    return suspended
                                }
                            }

                            AdsInitializer.AdsState.Granting -> {
                                AdsInitializer.showConsent(activity, firstArg as AdsCallback)
                            }

                            AdsInitializer.AdsState.Initializing -> {
                                AdsInitializer.safeInvoke(activity, firstArg as AdsCallback)
                            }

                            AdsInitializer.AdsState.Failed -> {
                                Log.w("Ads", "Ads are unavailable for the remainder of this process")
                                AdsInitializer.safeInvoke(activity, firstArg as AdsCallback)
                            }
                        }
                    } else {
                        Log.w("Ads", "Ignoring ads initialization from an inactive Activity")
                    }
                }
                Unit
            }
            1 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = receiver as TaskScope
                    val collector = firstArg as ValueCollector
                    val flow = secondArg as ChannelFlowSource
                    val context = flow.context
                    val capacity = flow.capacity
                    // Capacity -3 is replaced by -2 for the producer channel.
                    val produceCapacity = if (capacity == -3) -2 else capacity
                    val overflow = flow.overflow
                    val start = CoroutineStartMode.ATOMIC
                    val block = CoroutineBlock(flow, null, 9)
                    val channel = ChannelBuilders.createChannel(produceCapacity, overflow, null, 4)
                    val producerContext = ContextBuilders.newCoroutineContext(scope, context)
                    val producer = ProducerJob(producerContext, channel)
                    // The producer starts ATOMIC, so its block begins running even if the job is
                    // cancelled before it is dispatched.
                    producer.start(start, producer, block)
                    // Cleared so the finished scope is not held while emitAll suspends.
                    receiver = null
                    started = true
                    if (FlowEmitters.emitAll(collector, producer, true, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            2 -> {
                val store = firstArg as PersistentStore
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = receiver as TaskScope
                    val ack = CompletableResult()
                    val state = store.state.current()
                    val message = UpdateMessage(secondArg as BinaryFunction, ack, state, scope.context())
                    val actor = store.writeActor
                    // trySend does not suspend; a closed queue rethrows its cause, and a plain
                    // failure is treated as a broken invariant.
                    val sendResult = (actor.messageQueue as BufferedQueue).trySend_JP2dKIU(message)
                    if (sendResult is ClosedResult) {
                        throw sendResult.cause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    if (sendResult !is FailedResult) {
                        // The first queued message starts the consumer.
                        if (((actor.remainingMessages as CounterHolder).counter as AtomicInteger).getAndIncrement() == 0) {
                            CoroutineBuilders.launch(actor.scope as TaskScope, null, null, ActorConsumeBlock(actor, null, 4), 3)
                        }
                        started = true
                        // Suspends until the consumer completes ack, and the returned value
                        // becomes this case's result.
                        ack.await(this)
                    } else {
                        Failures.illegalState("Check failed.")
                        null
                    }
                }
            }
            3 -> {
                val completer = secondArg as FutureCompleter
                // Captured before the flag is changed, because the block below sets started on its
                // first run.
                val resuming = started
                var scope: TaskScope? = null
                if (!resuming) {
                    ResultChecks.throwOnFailure(result)
                    scope = receiver as TaskScope
                }
                try {
                    val value: Any?
                    if (resuming) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        val block = firstArg as BinaryFunction
                        started = true
                        value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    completer.set(value)
                } catch (e: CancellationException) {
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } catch (e: Throwable) {
                    // Any other failure is passed on to the future instead of being thrown.
                    completer.setException(e)
                }
                Unit
            }
            4 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val downloader = receiver as FileDownloader
                    val item = firstArg as DownloadableItem
                    val repository = secondArg as ApiRepository
                    started = true
                    val source = item.downloadUrl()
                    val outcome: Any?
                    if (source != null) {
                        // currentId is set before posting to the main thread so the posted update
                        // and the file name both refer to this item.
                        downloader.currentId = item.id
                        Handler(Looper.getMainLooper()).post(ItemUpdateRunnable(downloader, item, 6))
                        outcome = downloader.download(
                            downloader.currentId.toString(),
                            "mp3",
                            DownloadSuccessBlock(repository, downloader, source, null),
                            DownloadFailureBlock(repository, downloader, null),
                            this
                        )
                    } else {
                        // With no download URL nothing is fetched and the case ends straight away.
                        outcome = Unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            5 -> {
                val context = secondArg as Context
                val controller = firstArg as LoopsController
                val response: Any?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = receiver as ApiRepository
                    started = true
                    response = repository.fetchLoops(this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                if (response is SuccessResult<*>) {
                    controller.loops = response.value as LoopsDTO
                    Log.d("loop-id", "aa")
                    Log.d("loop-id", "requestLoop: " + controller.loops)
                    // onLoopsLoaded runs on success and on failure alike, so the caller always
                    // gets a callback; the loops value is only replaced on success.
                    controller.onLoopsLoaded(context)
                } else if (response is FailureResult) {
                    Log.d("loop-id", "erro: ")
                    controller.onLoopsLoaded(context)
                }
                Unit
            }
            6 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val producer = receiver as ProducerScopeHandle
                    val constraints = firstArg as WorkConstraints
                    val controller = secondArg as NetworkConstraintController
                    // An explicit request on the constraints wins; otherwise one is derived from
                    // the required network type, and NOT_REQUIRED yields none.
                    var request: NetworkRequest? = constraints.networkRequestCompat.networkRequest
                    if (request == null) {
                        val networkType = constraints.requiredNetworkType
                        if (networkType == NetworkTypeRequirement.NOT_REQUIRED) {
                            request = null
                        } else {
                            var builder = NetworkRequest.Builder()
                                .addCapability(12)
                                .addCapability(16)
                                .removeCapability(15)
                                .removeCapability(13)
                            // From API 30 a temporarily unmetered requirement adds capability 25;
                            // on older versions that type gets no extra capability.
                            if (Build.VERSION.SDK_INT >= 30 && networkType == NetworkTypeRequirement.TEMPORARILY_UNMETERED) {
                                request = builder.addCapability(25).build()
                            } else {
                                when (networkType.ordinal) {
                                    2 -> builder = builder.addCapability(11)
                                    3 -> builder = builder.addCapability(18)
                                    4 -> builder = builder.addTransportType(0)
                                }
                                request = builder.build()
                            }
                        }
                    }
                    // With no request there is nothing to watch, so the channel is closed and no
                    // callback is registered.
                    if (request == null) {
                        (producer as ProducerJob).channel.close(null, false)
                        return Unit
                    }
                    val job = CoroutineBuilders.launch(producer, null, null, CoroutineBlock(controller, producer, null, 19), 3)
                    val onConstraintState = ConstraintStateCallback(job, producer, 6)
                    val release: CleanupAction
                    if (Build.VERSION.SDK_INT >= 30) {
                        val callback = SharedNetworkListener.INSTANCE
                        val connectivityManager = controller.connectivityManager
                        var registrationFailed = false
                        // On API 30+ all requests share one default-network callback under this
                        // lock: the first request registers it, and later ones get the last known
                        // state right away if a network is active.
                        synchronized(SharedNetworkListener.lock) {
                            val requests = SharedNetworkListener.requests
                            if (requests.isEmpty()) {
                                WorkLogger.get().debug(
                                    NetworkConstraintTags.TAG,
                                    "NetworkRequestConstraintController register shared callback"
                                )
                                try {
                                    connectivityManager.registerDefaultNetworkCallback(callback)
                                } catch (e: SecurityException) {
                                    WorkLogger.get().error(
                                        NetworkConstraintTags.TAG,
                                        "NetworkRequestConstraintController couldn't register callback",
                                        e
                                    )
                                    // A SecurityException on registration reports the constraint
                                    // as unmet instead of failing the work.
                                    onConstraintState.invoke(ConstraintsUnmet(7))
                                    registrationFailed = true
                                }
                            } else if (SharedNetworkListener.callbackActive && SharedNetworkListener.activeNetwork != null) {
                                WorkLogger.get().debug(
                                    NetworkConstraintTags.TAG,
                                    "NetworkRequestConstraintController send initial capabilities"
                                )
                                onConstraintState.invoke(
                                    if (SharedNetworkListener.satisfies(request, SharedNetworkListener.capabilities)) {
                                        ConstraintsSatisfied.INSTANCE
                                    } else {
                                        ConstraintsUnmet(7)
                                    }
                                )
                            }
                            // A failed registration leaves the request untracked.
                            if (!registrationFailed) {
                                requests.put(onConstraintState, request)
                            }
                        }
                        release = if (registrationFailed) {
                            NoOpAction(25)
                        } else {
                            SharedCallbackRelease(onConstraintState, connectivityManager, 11)
                        }
                    } else {
                        val connectivityManager = controller.connectivityManager
                        val callback = IndividualNetworkListener(onConstraintState)
                        val registered = BooleanHolder()
                        try {
                            WorkLogger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController register callback")
                            connectivityManager.registerNetworkCallback(request, callback)
                            registered.value = true
                        } catch (e: SecurityException) {
                            WorkLogger.get().error(
                                NetworkConstraintTags.TAG,
                                "NetworkRequestConstraintController couldn't register callback",
                                e
                            )
                            onConstraintState.invoke(ConstraintsUnmet(7))
                        } catch (e: RuntimeException) {
                            // Only TooManyRequestsException, matched by class name, is downgraded
                            // to an unmet state; other runtime errors propagate.
                            if (!TextMatching.containsText(e.javaClass.name, "TooManyRequestsException", false)) {
                                throw e
                            }
                            WorkLogger.get().warning(
                                NetworkConstraintTags.TAG,
                                "NetworkRequestConstraintController couldn't register callback",
                                e
                            )
                            onConstraintState.invoke(ConstraintsUnmet(7))
                        }
                        // The holder records whether registration succeeded, so release
                        // unregisters only a callback that was really added.
                        release = IndividualCallbackRelease(registered, connectivityManager, callback, 0)
                    }
                    val closeHandler = CloseHandler(release, 6)
                    started = true
                    // Suspends until the channel is closed, then closeHandler runs release.
                    if (ChannelBuilders.awaitClose(producer, closeHandler, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            7 -> {
                val deferred: Any?
                val outcome: Any? = if (started) {
                    // On resume the deferred is read back from receiver, where it was stored
                    // before the first suspension.
                    deferred = receiver
                    try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        // Failures are wrapped rather than thrown so they complete the deferred
                        // exceptionally.
                        ResultFailure(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = receiver as TaskScope
                    deferred = firstArg as CompletableResult
                    val block = secondArg as BinaryFunction
                    try {
                        receiver = deferred
                        started = true
                        val value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                val error = ResultValues.exceptionOf(outcome)
                val completable = deferred as CompletableResult
                if (error == null) {
                    completable.complete(outcome)
                } else {
                    completable.completeExceptionally(error)
                }
                Unit
            }
            8 -> {
                val lesson = secondArg as KitInfo
                val state = firstArg as LessonsState
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = receiver as LessonRepository
                    val appId = state._appId
                    val id = lesson.id
                    started = true
                    if (repository.completeLesson(id, appId, this) === suspended) {
                        return suspended
                    }
                }
                // The local record is written only after completeLesson returns without throwing.
                LessonProgressStore.provider.from(state.context).markCompleted(lesson.id.toString())
                Unit
            }
            9 -> {
                val response: Any?
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    response = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = receiver as LessonRepository
                    started = true
                    response = repository.fetchLessons(this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                if (response is SuccessResult<*>) {
                    val state = firstArg as LessonsState
                    state.lessons = response.value as LessonsDTO
                    val context = secondArg as Context
                    val completedDays = DailyLessonManager.completedDays
                    // Preferences are reloaded on each successful fetch; day flags are reset to
                    // false first so days with no stored key read as not completed.
                    DailyLessonManager.sharedPreferences = context.getSharedPreferences("DailyLessonPrefs", Context.MODE_PRIVATE)
                    for (day in DayOfWeek.entries) {
                        completedDays.put(day, false)
                    }
                    DailyLessonManager.lastCompletionDate =
                        DailyLessonManager.sharedPreferences.getString("lastCompletionDate", null)
                    DailyLessonManager.currentStreak = DailyLessonManager.sharedPreferences.getInt("currentStreak", 0)
                    DailyLessonManager.bestSequence = DailyLessonManager.sharedPreferences.getInt("bestSequence", 0)
                    DailyLessonManager.streakStartDate =
                        DailyLessonManager.sharedPreferences.getString("streakStartDate", null)
                    for (day in DayOfWeek.entries) {
                        completedDays.put(day, DailyLessonManager.sharedPreferences.getBoolean("completedDay_" + day.name, false))
                    }
                    val today = DateProvider.today()
                    // The streak holds if today or yesterday was completed, or it started today.
                    val streakKept: Boolean
                    // Dates are compared as ISO strings, where string order matches date order.
                    // Example: today 2024-05-10 with last completion 2024-05-08 and start
                    // 2024-05-01 means yesterday 2024-05-09 is not the last completion, so the
                    // streak resets.
                    if (DailyLessonManager.lastCompletionDate != today.toString()) {
                        val yesterday = today.minusDays(1L).toString()
                        val startDate = DailyLessonManager.streakStartDate ?: today.toString()
                        // When the streak started today or later, yesterday is not required and
                        // the streak is kept.
                        if (yesterday.compareTo(startDate) >= 0) {
                            Log.d("DailyLessonManager", "yesterday: $yesterday")
                            Log.d("DailyLessonManager", "lastCompletionDate: " + DailyLessonManager.lastCompletionDate)
                            Log.d("DailyLessonManager", "streakStartDate: " + DailyLessonManager.streakStartDate)
                            streakKept = DailyLessonManager.lastCompletionDate == yesterday
                        } else {
                            Log.d("DailyLessonManager", "Comecou HJ nao tem licao ontem ignora reset !")
                            Log.d("DailyLessonManager", "yesterday: $yesterday")
                            Log.d(
                                "DailyLessonManager",
                                "calculo streakStartDate ?: " + (DailyLessonManager.streakStartDate ?: today.toString())
                            )
                            streakKept = true
                        }
                    } else {
                        streakKept = true
                    }
                    // A broken streak clears the last date, the week flags, the count and the
                    // start date, then saves; bestSequence is left as it is.
                    if (!streakKept) {
                        Log.d("DailyLessonManager", "N\u00e3o fez a li\u00e7\u00e3o de ONTEM !! ZERANDO !!")
                        DailyLessonManager.lastCompletionDate = null
                        for (day in DayOfWeek.entries) {
                            completedDays.put(day, false)
                        }
                        DailyLessonManager.currentStreak = 0
                        DailyLessonManager.streakStartDate = null
                        DailyLessonManager.save()
                    }
                    DailyLessonManager.refreshWeek()
                    // isLoaded is set only on success; a failed fetch leaves the previous state in
                    // place.
                    DailyLessonManager.isLoaded = true
                } else if (response is FailureResult) {
                    Log.d("LESSONS", "erro: " + response.error)
                }
                Unit
            }
            10 -> {
                val fragment = receiver as ImportFragment
                val imported: Any? = if (started) {
                    try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        // isImporting is cleared on every exit path, error or not, so a new import
                        // can start.
                        fragment.isImporting = false
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val block = ImportBlock(fragment, firstArg as Context, secondArg as Uri, null, 12)
                        started = true
                        // The import block runs on the IO dispatcher; the rest of this case
                        // continues in the caller's context.
                        val value = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, block, this)
                        if (value === suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        fragment.isImporting = false
                        throw e
                    }
                }
                try {
                    val file = imported as ImportedFile?
                    if (fragment.isAdded && fragment.view != null) {
                        // A null file means the import failed, so the second message resource is
                        // shown.
                        val message = if (file != null) 2131952389 else 2131952388
                        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                        fragment.onImportFinished()
                    }
                } catch (e: Throwable) {
                    fragment.isImporting = false
                    throw e
                }
                fragment.isImporting = false
                Unit
            }
            else -> {
                val workSpec = firstArg as WorkSpecEntry
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Suspends collecting the tracker's flow for this work spec, so each emitted
                    // constraint state reaches the listener through the collector.
                    val flow = (receiver as ConstraintsTracker).track(workSpec)
                    val collector = ConstraintStateCollector(secondArg as ConstraintListener, workSpec, 4)
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
        }
    }

}
