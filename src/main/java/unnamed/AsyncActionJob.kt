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
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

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

suspend fun awaitConstraintsChange(
    tracker: ConstraintsTracker,
    spec: WorkSpecification,
    stopReason: AtomicInteger,
    future: WorkFuture
) {
    // Whatever reason the waiter returns is stored before the future is cancelled, so the
    // cancelled side can read why it stopped.
    val reason = ConstraintWaiter.await(tracker, spec)
    stopReason.set(reason)
    future.cancel(true)
}

suspend fun runConstrainedWork(
    worker: ConstraintTrackingWorker,
    delegate: WorkerDelegate,
    tracker: ConstraintsTracker,
    spec: WorkSpecification
): Any? =
    worker.d(delegate, tracker, spec)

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

suspend fun bindItemStats(
    adapter: ItemListAdapter,
    item: LibraryItem,
    imageView: ImageView,
    textView: TextView
) {
    try {
        val (value, count) = adapter.repository.getStats(item.id.toString())
        withContext(Dispatchers.Main) {
            showItemStats(value, count, imageView, textView)
        }
    } catch (e: Exception) {
        // Failures are only logged, and the views keep whatever they showed before.
        Log.d("xxx", "bind: " + e.message)
    }
}

suspend fun CoroutineScope.deleteItem(adapter: ItemListAdapter, item: LibraryItem) {
    val result = runCatching {
        ItemDatabase.get(adapter.appContext).delete(item)
    }
    // The UI callback runs on Main only after a successful delete; a failure is printed instead.
    if (result.isSuccess) {
        withContext(Dispatchers.Main) {
            onItemDeleted(adapter, item)
        }
    }
    result.exceptionOrNull()?.printStackTrace()
}

suspend fun importItem(fragment: ImportFragment, context: Context, uri: Uri, name: String) {
    val item: LibraryItem? = withContext(Dispatchers.IO) {
        loadItemFromUri(context, uri, name)
    }

    // The fragment may have been detached during the IO load, and requireContext would throw then.
    if (fragment.isAdded) {
        Toast.makeText(
            fragment.requireContext(),
            if (item != null) R.string.KnobRangeFOV
            else R.string.CanvasMode_mirror_label,
            Toast.LENGTH_SHORT
        ).show()

        // Only a successful load changes the list, so reloading is skipped on failure.
        if (item != null) fragment.reloadItems()
    }
}

suspend fun CoroutineScope.deleteSequencer(fragment: SequencersFragment, sequencer: Sequencer) {
    val result = runCatching {
        val context = fragment.requireContext()
        val fileName = sequencer.fileName()
        FileHelper.deleteRecursively(File(
            File(
                context.filesDir,
                "sequencers"
            ),
            fileName
        ))
    }
    if (result.isSuccess) {
        withContext(Dispatchers.Main) {
            onSequencerDeleted(fragment)
        }
    }
    result.exceptionOrNull()?.printStackTrace()
}

suspend fun shareSequencer(
    fragment: SequencersFragment,
    context: Context,
    name: String,
    sequencer: Sequencer
) {
    try {
        val file: File? = withContext(Dispatchers.IO) {
            exportSequencer(context, name, sequencer)
        }
        // A null file means the export produced nothing, and nothing is shared.
        if (file != null && fragment.isAdded) {
            ShareHelper.shareFile(context, file, name)
        }
    } finally {
        // Cleared on every path, including failures.
        fragment.isSharing = false
    }
}

suspend fun dispatchAndPause(
    loader: dramerex.lr,
    target: dramerex.t61,
    configProvider: AdConfigProvider,
    ad: dramerex.d61
) {
    AdEventDispatcher.dispatch(loader, target, loader.f, configProvider.get())
    // Paused only after dispatch returns; if dispatch throws, onPause is not called.
    ad.onPause()
}

suspend fun refreshAdState(holder: AdStateHolder, source: dramerex.eg, keys: Set<*>) {
    val result: dramerex.kf = dramerex.eg.a(source, keys)
    holder.state.post(result)
}

suspend fun notifyAppEvent(listenerName: String, listener: ListenerHandle, name: String, data: String) {
    // The listener must implement AppEventForwarder, or the cast throws.
    SdkLog.log("Invoking function [onAppEvent] asynchronously on listener [", listenerName, "]", null)
    (listener as AppEventForwarder).onAppEvent(name, data)
}

// Falls back to the default result when there is no ad or it returns nothing.
suspend fun requestAdResult(source: dramerex.fo1, key: String, value: String, requestId: UUID): Any {
    // A missing ad and a null result both give the same default.
    val ad = source.a ?: return dramerex.y21.c
    val result = ad.b(key, value, requestId) as AdResult?
    return result ?: dramerex.y21.c
}

suspend fun notifyAdFailedToLoad(
    listenerName: String,
    listener: ListenerHandle,
    error: dramerex.m21,
    info: FailureInfo
) {
    // The listener must implement AdLoadFailureForwarder, or the cast throws.
    SdkLog.log("Invoking function [onAdFailedToLoad] asynchronously on listener [", listenerName, "]", null)
    (listener as AdLoadFailureForwarder).onAdFailedToLoad(error, info)
}
