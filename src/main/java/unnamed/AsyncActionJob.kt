package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.work.impl.workers.ConstraintTrackingWorker
import br.com.dalvelio.congasandbongosfree.MainActivity
import br.com.dalvelio.congasandbongosfree.R
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * One coroutine block serving several callers, picked by kind; first..fourth are that caller's
 * arguments (in the order its suspend function below takes them). The app's kinds: 5 deletes a
 * stored lesson (the lesson list's delete dialog, DialogClickHandler 1), 6 imports a lesson file
 * (LessonListFragment's picker, SuccessListener 23), 7 deletes a sequencer (SequencerConfirmListener),
 * 8 shares a sequencer as a zip (ActionClickListener). Launched from Java with
 * AppUtils.launchWithDefaults.
 */
class AsyncActionJob(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Byte) :
        this(first, second, null, null, completion, kind)

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Byte) :
        this(first, second, third, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind.toInt()) {
        0 -> initializeOnce(first as MainActivity, second as ContextInitializer)
        1 -> awaitConstraintsChange(first, second, third as AtomicInteger, fourth as Future<*>)
        2 -> runConstrainedWork(first as ConstraintTrackingWorker, second, third, fourth)
        3 -> applySharingCommand(first as SharingCommand, second as Flow<Boolean>, third as MutableStateFlow<Boolean>, fourth as Boolean)
        4 -> bindItemStats(first as LessonAdapter, second as KitInfo, third as ImageView, fourth as TextView)
        5 -> scope.deleteItem(first as LessonAdapter, second as KitInfo)
        6 -> importItem(first as LessonListFragment, second as Context, third as Uri, fourth as String?)
        7 -> scope.deleteSequencer(first as SequencerListFragment, second as SequencerState)
        8 -> shareSequencer(first as SequencerListFragment, second as Context, third as String, fourth as SequencerState)
        9 -> dispatchAndPause(first, second, third, fourth)
        10 -> refreshAdState(first, second, third as Set<*>)
        11 -> notifyAppEvent(first as String, second, third as String, fourth as String)
        12 -> requestAdResult(first, second as String, third as String, fourth as UUID)
        else -> notifyAdFailedToLoad(first as String, second, third, fourth)
    }
}

/** Something a screen starts once: its flag, and its start with the application context. */
interface ContextInitializer {
    var initialized: Boolean
    fun initialize(context: Context)
}

// Runs the initializer only once; the flag is checked and set under the activity's mutex.
suspend fun initializeOnce(activity: MainActivity, initializer: ContextInitializer) {
    // The flag is only read and written under the mutex, but the initializer runs outside it, so a
    // slow initialize never blocks other callers of the mutex.
    var shouldInitialize = false
    activity.mutex.withLock {
        if (!initializer.initialized) {
            // Marked initialized before initialize runs, so a failing initialize is never retried
            // by a later call.
            initializer.initialized = true
            shouldInitialize = true
        }
    }
    if (shouldInitialize) {
        initializer.initialize(activity.applicationContext)
    }
}

// WorkManager 2.10's constraint-tracking worker steps (stand-in: ConstraintTrackingSteps).
suspend fun awaitConstraintsChange(
    tracker: Any?,
    spec: Any?,
    stopReason: AtomicInteger,
    future: Future<*>
) {
    // Whatever reason the waiter returns is stored before the future is cancelled, so the
    // cancelled side can read why it stopped.
    val reason = ConstraintTrackingSteps.awaitConstraintsNotMet(tracker, spec)
    stopReason.set(reason)
    future.cancel(true)
}

suspend fun runConstrainedWork(
    worker: ConstraintTrackingWorker,
    delegate: Any?,
    tracker: Any?,
    spec: Any?
): Any? =
    ConstraintTrackingSteps.runWorker(worker, delegate, tracker, spec)

suspend fun applySharingCommand(
    command: SharingCommand,
    upstream: Flow<Boolean>,
    state: MutableStateFlow<Boolean>,
    initialValue: Boolean
) {
    when (command) {
        // Runs until the upstream completes or this coroutine is cancelled by the next command.
        SharingCommand.START -> upstream.collect(state)
        SharingCommand.STOP -> {}
        // With no initial value the replay cache is cleared; otherwise the state is put back to
        // the initial value.
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
            if ((initialValue as Any?) !== NoValue.SYMBOL) state.tryEmit(initialValue)
            else state.resetReplayCache()
    }
}

/** A lesson row's score: its best score (percent) and stars from the score database. */
suspend fun bindItemStats(
    adapter: LessonAdapter,
    item: KitInfo,
    imageView: ImageView,
    textView: TextView
) {
    try {
        val (value, count) = adapter.callbacks.loadLessonScore(item.id.toString())
        withContext(Dispatchers.Main) {
            showItemStats(value, count, imageView, textView)
        }
    } catch (e: Exception) {
        // Failures are only logged, and the views keep whatever they showed before.
        Log.d("xxx", "bind: " + e.message)
    }
}

/** The score as text (blank when the lesson has none) and the stars as the image's level. */
fun showItemStats(value: Any?, count: Any?, imageView: ImageView, textView: TextView) {
    textView.text = if (value == null) "" else "${(value as Number).toInt()}%"
    imageView.setImageLevel((count as? Number)?.toInt() ?: 0)
}

suspend fun CoroutineScope.deleteItem(adapter: LessonAdapter, item: KitInfo) {
    val result = runCatching {
        // A stored lesson is its folder under downloaded_lessons, named after its id.
        File(SequencerLessonUtils.getDownloadedLessonsDir(adapter.activity), item.id.toString()).deleteRecursively()
    }
    // The UI callback runs on Main only after a successful delete; a failure is printed instead.
    if (result.isSuccess) {
        withContext(Dispatchers.Main) {
            onItemDeleted(adapter, item)
        }
    }
    result.exceptionOrNull()?.printStackTrace()
}

/** The deleted lesson leaves the adapter's lists and saved ids, and the rows are rebuilt. */
fun onItemDeleted(adapter: LessonAdapter, item: KitInfo) {
    adapter.lessons.removeAll { (it as KitInfo).id == item.id }
    adapter.savedIds.remove(item.id)
    adapter.updateItems(ArrayList(adapter.displayItems.filter { (it as KitInfo).id != item.id }))
}

suspend fun importItem(fragment: LessonListFragment, context: Context, uri: Uri, name: String?) {
    val item: KitInfo? = withContext(Dispatchers.IO) {
        loadItemFromUri(context, uri, name)
    }

    // The fragment may have been detached during the IO load, and requireContext would throw then.
    if (fragment.isAdded) {
        Toast.makeText(
            fragment.requireContext(),
            if (item != null) R.string.import_success
            else R.string.import_failed,
            Toast.LENGTH_SHORT
        ).show()

        // Only a successful load changes the list, so reloading is skipped on failure.
        if (item != null) fragment.reloadLessons()
    }
}

/** Reads the picked lesson file into downloaded_lessons; null when it cannot be read or is no lesson. */
fun loadItemFromUri(context: Context, uri: Uri, name: String?): KitInfo? =
    try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            SequencerLessonUtils.importLessonJson(context, input, name)
        }
    } catch (e: IOException) {
        null
    } catch (e: SecurityException) {
        null
    }

suspend fun CoroutineScope.deleteSequencer(fragment: SequencerListFragment, sequencer: SequencerState) {
    val result = runCatching {
        val context = fragment.requireContext()
        val fileName = sequencer.id
        File(
            File(
                context.filesDir,
                "sequencers"
            ),
            fileName
        ).deleteRecursively()
    }
    if (result.isSuccess) {
        withContext(Dispatchers.Main) {
            fragment.loadItems()
        }
    }
    result.exceptionOrNull()?.printStackTrace()
}

suspend fun shareSequencer(
    fragment: SequencerListFragment,
    context: Context,
    name: String,
    sequencer: SequencerState
) {
    try {
        // The export (AdTaskCoroutine 11) writes the sequencer and its samples as name.zip.
        @Suppress("UNCHECKED_CAST")
        val file: File? = withContext(
            Dispatchers.IO,
            AdTaskCoroutine(context, name, sequencer, null, 11.toByte()) as suspend CoroutineScope.() -> File?
        )
        // A null file means the export produced nothing, and nothing is shared.
        if (file != null && fragment.isAdded) {
            MultiTypeProvider.shareFile(context, file, name)
        }
    } finally {
        // Cleared on every path, including failures.
        fragment.isLoading = false
    }
}

// The next-gen ads SDK's steps (stand-in: NextGenAdSteps; the app never initializes that SDK).
suspend fun dispatchAndPause(
    loader: Any?,
    target: Any?,
    configProvider: Any?,
    ad: Any?
) {
    NextGenAdSteps.dispatchAndPause(loader, target, configProvider, ad)
}

suspend fun refreshAdState(holder: Any?, source: Any?, keys: Set<*>) {
    NextGenAdSteps.refreshAdState(holder, source, keys)
}

suspend fun notifyAppEvent(listenerName: String, listener: Any?, name: String, data: String) {
    // The listener must implement AppEventForwarder, or the cast throws.
    Log.d("Ads", "Invoking function [onAppEvent] asynchronously on listener [$listenerName]")
    (listener as NextGenAdSteps.AppEventForwarder).onAppEvent(name, data)
}

// Falls back to the default result when there is no ad or it returns nothing.
suspend fun requestAdResult(source: Any?, key: String, value: String, requestId: UUID): Any =
    NextGenAdSteps.requestAdResult(source, key, value, requestId)

suspend fun notifyAdFailedToLoad(
    listenerName: String,
    listener: Any?,
    error: Any?,
    info: Any?
) {
    // The listener must implement AdLoadFailureForwarder, or the cast throws.
    Log.d("Ads", "Invoking function [onAdFailedToLoad] asynchronously on listener [$listenerName]")
    (listener as NextGenAdSteps.AdLoadFailureForwarder).onAdFailedToLoad(error, info)
}
