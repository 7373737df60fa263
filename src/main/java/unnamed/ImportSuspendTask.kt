// SuspendLambda is internal to the Kotlin stdlib but public in bytecode; this merged suspend block
// keeps its own state machine and extends it, as the compiler's own lambdas do. ChannelFlow
// (case 1) is kotlinx's internal-API flow base.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import android.content.Context
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.datastore.core.DataStore
import androidx.work.Constraints as WorkConstraints
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener as ConstraintListener
import androidx.work.impl.constraints.WorkConstraintsTracker as ConstraintsTracker
import androidx.work.impl.model.WorkSpec as WorkSpecEntry
import br.com.dalvelio.congasandbongosfree.MainActivity
import com.ralvaria.kolb_general.api.dto.loops.LoopDTO
import com.ralvaria.kolb_general.api.dto.loops.LoopsDTO
import com.ralvaria.kolb_general.api.dto.lesson.LessonsDTO
import com.ralvaria.kolb_general.api.manager.DownloadManager
import com.ralvaria.kolb_general.api.service.DownloadLoopService
import com.ralvaria.kolb_general.api.util.Payload
import com.ralvaria.kolb_general.records.LoopsManager
import java.time.DayOfWeek
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda as SuspendLambdaBase
import kotlin.createFailure
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.withContext

// The Kotlin and library types each case's inputs have, under the names the cases use.
private typealias BinaryFunction = kotlin.jvm.functions.Function2<Any?, Any?, Any?>
private typealias CoroutineContinuation = Continuation<*>
private typealias ProducerScopeHandle = ProducerScope<Any?>
private typealias AdsCallback = (Boolean) -> Unit
private typealias ValueCollector = FlowCollector<Any?>
private typealias ChannelFlowSource = ChannelFlow<Any?>
private typealias PersistentStore = DataStore<Any?>
private typealias FutureCompleter = CallbackToFutureAdapter.Completer<Any?>
private typealias CompletableResult = CompletableDeferred<Any?>

/**
 * ImportSuspendTask holds twelve independent suspend blocks in one SuspendLambda, chosen by
 * caseIndex 0 to 10, with any other index falling to the last case. Each start runs on a fresh
 * instance: create builds it, invoke enters it, and invokeSuspend is called first with
 * Result.success(Unit) and again with each resumption's outcome. The started flag tells a first
 * entry from a resumption, so each case has at most one suspension point.
 */
class ImportSuspendTask : SuspendLambdaBase, BinaryFunction {

    // Stays false until a case finishes its setup. It is set just before the suspending call, so
    // that a resumption sees true, skips the setup and only unwraps the result.
    @JvmField
    var started = false

    // Selects the case in both create and invokeSuspend. It never changes for an instance, and
    // create copies it to every instance it builds.
    @JvmField
    val caseIndex: Byte

    // This is a var because cases 1, 2, 3, 6 and 7 fill it after construction with the start value
    // that create receives. Case 7 later replaces it with the deferred, and case 1 clears it once
    // it has been used.
    @JvmField
    var receiver: Any?

    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    constructor(receiver: Any?, firstArg: Any?, secondArg: Any?, completion: CoroutineContinuation?, caseIndex: Byte) : super(2, completion as Continuation<Any?>?) {
        // The super call passes arity 2, matching invoke(scope, completion). Completion is the
        // continuation resumed when this block finishes.
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    // This constructor leaves receiver null. It serves the cases whose receiver is the start
    // value, which create assigns straight afterwards.
    constructor(firstArg: Any?, secondArg: Any?, completion: CoroutineContinuation?, caseIndex: Byte) : super(2, completion as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.receiver = null
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    // Builds a new instance of the same case bound to completion, casting each stored argument to
    // the type that case needs, so a mismatched argument fails here with ClassCastException. Cases
    // 0, 4, 5 and 8 to 11 keep the receiver given at construction and ignore value. The other
    // cases take value as their receiver.
    override fun create(value: Any?, completion: CoroutineContinuation): Continuation<Unit> =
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
            4 -> ImportSuspendTask(receiver as DownloadManager, firstArg as LoopDTO, secondArg as DownloadLoopService, completion, 4)
            5 -> ImportSuspendTask(receiver as DownloadLoopService, firstArg as LoopsManager, secondArg as Context, completion, 5)
            // The second argument is passed on unchecked; case 6 hands it to track as it is.
            6 -> {
                val task = ImportSuspendTask(firstArg as WorkConstraints, secondArg, completion, 6)
                task.receiver = value
                task
            }
            7 -> {
                val task = ImportSuspendTask(firstArg as CompletableResult, secondArg as BinaryFunction, completion, 7)
                task.receiver = value
                task
            }
            8 -> ImportSuspendTask(receiver as LessonsService, firstArg as KitRepository, secondArg as KitInfo, completion, 8)
            9 -> ImportSuspendTask(receiver as LessonsService, firstArg as KitRepository, secondArg as Context, completion, 9)
            // Case 10 keeps the fragment, Context and Uri for the IO import. The else branch
            // covers 11 and every other index.
            10 -> ImportSuspendTask(receiver as SequencerListFragment, firstArg as Context, secondArg as Uri, completion, 10)
            else -> ImportSuspendTask(receiver as ConstraintsTracker, firstArg as WorkSpecEntry, secondArg as ConstraintListener, completion, 11)
        }

    // Casts scope to ProducerScope for case 6 and to CoroutineScope for all other cases; a scope
    // of the wrong kind throws ClassCastException. It then builds a fresh instance through create,
    // so this object's own started flag is never changed, and enters that instance with a success
    // of Unit. It returns the block's value or COROUTINE_SUSPENDED.
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val task = if (caseIndex.toInt() == 6) {
            create(scope as ProducerScopeHandle, completion as CoroutineContinuation)
        } else {
            create(scope as TaskScope, completion as CoroutineContinuation)
        }
        return (task as ImportSuspendTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Runs one Kotlin suspend call with this block as its continuation: it gives the call's value,
     * or COROUTINE_SUSPENDED when the call suspended (this block is then resumed with its outcome).
     */
    private fun suspendCall(call: suspend () -> Any?): Any? = call.startCoroutineUninterceptedOrReturn(this)

    // Every case follows one pattern. On first entry it checks result, does its setup, sets
    // started, makes its one suspending call, and returns COROUTINE_SUSPENDED if that call
    // suspended. On a later entry it rethrows the failure carried by result, or takes its value.
    // Every case ends with Unit except case 2, which yields the call's own value.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The marker is read once, and every check compares against it by identity with ===.
        val suspended = COROUTINE_SUSPENDED
        return when (caseIndex.toInt()) {
            0 -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    // On first entry result is normally success(Unit), so getOrThrow only rethrows
                    // a failure that was handed in at start.
                    result.getOrThrow()
                    val activity = receiver as MainActivity
                    // A finishing or destroyed activity gets no consent prompt and no callback;
                    // only a warning is logged.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // The preferences are re-bound on every call, under the package name plus
                        // ".ads". For example, package "a.b" gives the file "a.b.ads".
                        AdsInitializer.sharedPreferences =
                            activity.applicationContext.getSharedPreferences(
                                "${activity.packageName}.ads",
                                Context.MODE_PRIVATE
                            )
                        // The shared state picks the action. Uninitialized shows consent and
                        // starts initialization. Granting only shows consent again. Initializing,
                        // Initialized and Failed pass the callback to safeInvoke, and Failed logs
                        // a warning first.
                        when (AdsInitializer.state) {
                            AdsInitializer.AdsState.Uninitialized -> {
                                AdsInitializer.showConsent(activity, firstArg as AdsCallback)
                                // The state moves to Granting before the suspending initialize. A
                                // call that arrives while initialize is suspended therefore takes
                                // the Granting branch and does not start a second initialization.
                                AdsInitializer.state = AdsInitializer.AdsState.Granting
                                started = true
                                // This block is passed as the continuation, so a suspended
                                // initialize resumes it with started set to true.
                                if (AdsInitializer.initialize(activity.applicationContext, secondArg as String, this) === suspended) {
                                    return suspended
                                }
                            }

                            AdsInitializer.AdsState.Granting -> {
                                AdsInitializer.showConsent(activity, firstArg as AdsCallback)
                            }

                            AdsInitializer.AdsState.Initializing, AdsInitializer.AdsState.Initialized -> {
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
            // Case 1 collects a ChannelFlow by running its producer in the start scope. emitAll
            // then consumes the producer channel, passing each received element to collector until
            // the channel closes.
            1 -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as TaskScope
                    val collector = firstArg as ValueCollector
                    val flow = secondArg as ChannelFlowSource
                    // kotlinx's ChannelFlow.produceImpl builds the producer in this scope from the
                    // flow's context, capacity and overflow, and starts it.
                    // Capacity -3 is replaced by -2 for the producer channel.
                    // The producer starts ATOMIC, so its block begins running even if the job is
                    // cancelled before it is dispatched.
                    val producer = flow.produceImpl(scope)
                    // Clearing receiver means this instance no longer holds the scope while it is
                    // suspended in emitAll.
                    receiver = null
                    started = true
                    if (suspendCall { collector.emitAll(producer) } === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Case 2 runs store.updateData with the second argument as the transform.
            2 -> {
                val store = firstArg as PersistentStore
                if (started) {
                    result.getOrThrow()
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as TaskScope
                    // DataStore's updateData queues the transform, with the current state and the
                    // caller's context (this scope's), to the store's write actor:
                    // trySend does not suspend; a closed queue rethrows its cause, and a plain
                    // failure is treated as a broken invariant.
                    // The first queued message starts the consumer.
                    started = true
                    // The call's return is passed straight out: either updateData's value or the
                    // suspension marker. After a resumption, the value of result is returned
                    // instead.
                    suspendCall { store.updateData(secondArg as suspend (Any?) -> Any?) }
                }
            }
            // Case 3 runs the block in the start scope and settles the completer exactly once. A
            // value is passed to set, and a java.util.concurrent.CancellationException (the class
            // coroutine cancellation uses on the JVM) is passed to setCancelled. Any other
            // throwable goes to setException.
            3 -> {
                val completer = secondArg as FutureCompleter
                val resuming = started
                var scope: TaskScope? = null
                // On first entry the incoming result is checked outside the try, so a failure
                // there propagates without touching the completer. A failure delivered on
                // resumption is thrown inside the try and does settle it.
                if (!resuming) {
                    result.getOrThrow()
                    scope = receiver as TaskScope
                }
                try {
                    val value: Any?
                    if (resuming) {
                        result.getOrThrow()
                        value = result.getOrThrow()
                    } else {
                        val block = firstArg as BinaryFunction
                        started = true
                        // The block is called directly as a Function2, with the scope and this
                        // block as its continuation. Its raw return is either its value or the
                        // marker.
                        value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    completer.set(value)
                } catch (e: CancellationException) {
                    completer.setCancelled()
                } catch (e: Throwable) {
                    completer.setException(e)
                }
                Unit
            }
            // Case 4 downloads a loop only when url_file is not null; otherwise it ends with Unit
            // and does nothing. The download uses the loop id as the name and "mp3" as the second
            // argument.
            4 -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val downloader = receiver as DownloadManager
                    val item = firstArg as LoopDTO
                    val repository = secondArg as DownloadLoopService
                    started = true
                    val source = item.url_file
                    val outcome: Any?
                    if (source != null) {
                        downloader.srcId = item.id
                        // The dialog call is posted to the main looper, so it runs later on the
                        // main thread. This block does not wait for it, and the download starts at
                        // once.
                        Handler(Looper.getMainLooper()).post { downloader.showProgressDialog(item.name) }
                        // Both lambdas read downloader.srcId when downloadFrom calls them, not
                        // now. They therefore see any later change to srcId.
                        outcome = suspendCall { downloader.downloadFrom(
                            downloader.srcId.toString(),
                            "mp3",
                            { repository.getSecureUrl(downloader.srcId, source) },
                            { repository.countClick(downloader.srcId) }
                        ) }
                    } else {
                        outcome = Unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Case 5 fetches the loops. On Payload.Success it stores the data as LoopsDTO before
            // checking the downloaded loops. On Payload.Error it only logs, then checks the
            // downloaded loops anyway. Any other response type does neither.
            5 -> {
                val context = secondArg as Context
                val controller = firstArg as LoopsManager
                val response: Any?
                if (started) {
                    result.getOrThrow()
                    // On resumption the response is the value getLoops resumed with.
                    response = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val repository = receiver as DownloadLoopService
                    started = true
                    response = suspendCall { repository.getLoops() }
                    if (response === suspended) {
                        return suspended
                    }
                }
                if (response is Payload.Success<*>) {
                    controller.loops = response.data as LoopsDTO
                    Log.d("loop-id", "aa")
                    Log.d("loop-id", "requestLoop: " + controller.loops)
                    controller.checkDownloadedLoops(context)
                } else if (response is Payload.Error<*>) {
                    Log.d("loop-id", "erro: ")
                    controller.checkDownloadedLoops(context)
                }
                Unit
            }
            // Case 6 hands the producer scope, the constraints and the unchecked second argument
            // to NetworkRequestConstraintSteps.track as an ordinary call. It never returns the
            // marker itself.
            6 -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val producer = receiver as ProducerScopeHandle
                    val constraints = firstArg as WorkConstraints
                    val controller = secondArg
                    // WorkManager 2.10's network-request tracking (the served 2.9.1 has no
                    // NetworkRequestConstraintController): the stand-in watches no request.
                    started = true
                    NetworkRequestConstraintSteps.track(producer, constraints, controller)
                }
                Unit
            }
            // Case 7 runs the block and completes the deferred with either its value or its
            // failure.
            7 -> {
                val deferred: Any?
                val outcome: Any? = if (started) {
                    deferred = receiver
                    try {
                        result.getOrThrow()
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        // Wrapping the throwable as a failure value gives both branches a single
                        // outcome to examine. For example, if the block throws an IOException,
                        // outcome is a failure and completeExceptionally receives that
                        // IOException.
                        createFailure(e)
                    }
                } else {
                    result.getOrThrow()
                    val scope = receiver as TaskScope
                    deferred = firstArg as CompletableResult
                    val block = secondArg as BinaryFunction
                    try {
                        // The deferred is stored in receiver before the call because the resumed
                        // branch reads it from there, not from firstArg.
                        receiver = deferred
                        started = true
                        val value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        createFailure(e)
                    }
                }
                // Rewrapping the raw outcome in a Result gives a non-null exceptionOrNull only
                // when the outcome is a failure made by createFailure.
                val error = Result<Any?>(outcome).exceptionOrNull()
                val completable = deferred as CompletableResult
                if (error == null) {
                    completable.complete(outcome)
                } else {
                    completable.completeExceptionally(error)
                }
                Unit
            }
            // Case 8 counts a click for the lesson id, using the repository's name as the app id,
            // and then unlocks the lesson by its id as text.
            8 -> {
                val lesson = secondArg as KitInfo
                val state = firstArg as KitRepository
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val repository = receiver as LessonsService
                    val appId = state.name
                    val id = lesson.id
                    started = true
                    if (suspendCall { repository.countClick(id, appId) } === suspended) {
                        return suspended
                    }
                }
                // The unlock runs only after countClick returns normally. A throw on first entry,
                // or a failure on resumption, leaves the lesson locked.
                SettingsStore.getInstance(state.context).unlockLesson(lesson.id.toString())
                Unit
            }
            // Case 9 fetches the lessons. On SuccessResult it stores them and reloads the
            // daily-lesson state from the "DailyLessonPrefs" preferences.
            9 -> {
                val response: Any?
                if (started) {
                    result.getOrThrow()
                    response = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val repository = receiver as LessonsService
                    started = true
                    response = suspendCall { repository.getLessons2() }
                    if (response === suspended) {
                        return suspended
                    }
                }
                if (response is SuccessResult) {
                    val state = firstArg as KitRepository
                    state.remote = response.value as LessonsDTO
                    val context = secondArg as Context
                    val completedDays = DailyLessonManager.completedDays
                    DailyLessonManager.prefs = context.getSharedPreferences("DailyLessonPrefs", Context.MODE_PRIVATE)
                    // completedDays is first set to false for all seven days. Each day is then
                    // reloaded from the key "completedDay_" plus the day name, for example
                    // completedDay_MONDAY, with false as the default.
                    for (day in DayOfWeek.entries) {
                        completedDays.put(day, false)
                    }
                    DailyLessonManager.lastCompletionDate =
                        DailyLessonManager.prefs.getString("lastCompletionDate", null)
                    DailyLessonManager.currentStreak = DailyLessonManager.prefs.getInt("currentStreak", 0)
                    DailyLessonManager.bestSequence = DailyLessonManager.prefs.getInt("bestSequence", 0)
                    DailyLessonManager.streakStartDate =
                        DailyLessonManager.prefs.getString("streakStartDate", null)
                    for (day in DayOfWeek.entries) {
                        completedDays.put(day, DailyLessonManager.prefs.getBoolean("completedDay_" + day.name, false))
                    }
                    val today = DateProvider.today()
                    // The streak holds if today or yesterday was completed, or it started today.
                    val streakKept: Boolean
                    // Suppose Y is yesterday's text. If lastCompletionDate equals today's text,
                    // the streak is kept. Otherwise a null start date counts as today, which sorts
                    // after Y, so the streak is kept. If the start date is at or before Y, the
                    // streak is kept only when lastCompletionDate equals Y.
                    if (DailyLessonManager.lastCompletionDate != today.toString()) {
                        val yesterday = today.minusDays(1L).toString()
                        val startDate = DailyLessonManager.streakStartDate ?: today.toString()
                        // The dates are compared as strings, so the stored dates must use the same
                        // text form that today's toString produces.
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
                    // A broken streak clears the last completion date, every day, the current
                    // streak and the start date, then persists. bestSequence is left unchanged.
                    if (!streakKept) {
                        Log.d("DailyLessonManager", "N\u00e3o fez a li\u00e7\u00e3o de ONTEM !! ZERANDO !!")
                        DailyLessonManager.lastCompletionDate = null
                        for (day in DayOfWeek.entries) {
                            completedDays.put(day, false)
                        }
                        DailyLessonManager.currentStreak = 0
                        DailyLessonManager.streakStartDate = null
                        DailyLessonManager.persist()
                    }
                    // checkWeekReset runs on every successful load, after the streak check, and
                    // initialized is set last.
                    DailyLessonManager.checkWeekReset()
                    DailyLessonManager.initialized = true
                } else if (response is ErrorResult) {
                    Log.d("LESSONS", "erro: " + response.message)
                }
                Unit
            }
            // Case 10 runs the import block on Dispatchers.IO. Back on the caller's context, it
            // shows a toast and reloads the list. isReady is set to false on every exit, whether
            // normal or thrown.
            10 -> {
                val fragment = receiver as SequencerListFragment
                val imported: Any? = if (started) {
                    try {
                        result.getOrThrow()
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        fragment.isReady = false
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        // AdTaskCoroutine receives the fragment, the context, the uri and index
                        // 12, and serves as the body that withContext runs.
                        val block = AdTaskCoroutine(fragment, firstArg as Context, secondArg as Uri, null, 12)
                        started = true
                        // withContext runs the block on the IO dispatcher and resumes this block
                        // back in the original context. The fragment checks below therefore run
                        // there.
                        val value = suspendCall { withContext(Dispatchers.IO, block as suspend TaskScope.() -> Any?) }
                        if (value === suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        fragment.isReady = false
                        throw e
                    }
                }
                try {
                    val file = imported as SequencerState?
                    if (fragment.isAdded && fragment.view != null) {
                        // A null import result selects the second of the two message values, and a
                        // non-null result selects the first.
                        val message = if (file != null) 2131952389 else 2131952388
                        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                        fragment.loadItems()
                    }
                } catch (e: Throwable) {
                    fragment.isReady = false
                    throw e
                }
                fragment.isReady = false
                Unit
            }
            else -> {
                // The last case collects the tracker's flow for workSpec. It passes each
                // ConstraintsState to the listener together with the same workSpec, and stays
                // suspended until the flow completes or the coroutine is cancelled.
                val workSpec = firstArg as WorkSpecEntry
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = (receiver as ConstraintsTracker).track(workSpec)
                    // The FlowCollector lambda reads the listener from secondArg on every state,
                    // not once.
                    val collector = FlowCollector<ConstraintsState> { (secondArg as ConstraintListener).onConstraintsStateChanged(workSpec, it) }
                    started = true
                    if (suspendCall { flow.collect(collector) } === suspended) {
                        return suspended
                    }
                }
                Unit
            }
        }
    }

}
