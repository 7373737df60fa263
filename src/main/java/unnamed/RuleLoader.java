/*
 * Packs many one-method callbacks into one class: each instance holds a kind byte, a target and an
 * argument. The interface method the caller invokes, together with kind where that method serves
 * several cases, decides how target and argument are cast and used. A finished download binds a
 * rule set and file to a rule entry, attachCompleter starts JavaScript evaluation, sandbox binding
 * or background work behind a future, createTracks builds track-selection candidates, and
 * onFailure turns sign-in failures into credential exceptions. Only the creator's choice of kind
 * ties the fields to their types, so a mismatched pairing throws ClassCastException at the cast.
 * The constructor taking a CredentialManagerCallback is the only one that fills the callback
 * field, which onFailure's default branch reads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.DeadObjectException;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.common.collect.ImmutableList;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.messaging.EnhancedIntentServiceAccess;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class RuleLoader implements FileDownloadCallback, OnFailureListener, ListenerSet.IterationFinishedEvent, ListenerSet.Event,
        SynchronizationGuard.CriticalSection, OnCompleteListener, CallbackToFutureAdapter.Resolver, ResultCallback3, EventSink, Continuation,
        ComponentFactory, com.mbridge.msdk.config.component.load.downloader.database.c.a, com.applovin.impl.w2.a {
    /**
     * Chooses the branch inside methods that switch on it; methods without a switch ignore it.
     */
    public final byte kind;
    /**
     * Receiver of the forwarded call, cast in each branch to the type that branch needs.
     */
    public final Object target;
    /**
     * Extra value handed along with target; its type also depends on the branch.
     */
    public final Object argument;
    /**
     * Stays null for instances built by the two constructors that take a kind byte.
     */
    private CredentialManagerCallback callback;

    /**
     * Fixes kind to 4 and stores the signal, executor and callback.
     */
    public RuleLoader(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback callback) {
        this.kind = 4;
        this.target = cancellationSignal;
        this.argument = executor;
        this.callback = callback;
    }

    @Override
    public final void a(com.applovin.impl.n2 item, com.applovin.impl.v2 event) {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kind 28 pairs the target with a List and routes to g0.h; any other kind pairs it with an
        // sdk.l argument and routes to k7.h.
        switch (kind) {
            case 28:
                com.applovin.impl.g0.h((com.applovin.impl.g0) target, (List) argument, item, event);
                return;
            default:
                com.applovin.impl.k7.h((com.applovin.impl.k7) target, (com.applovin.impl.sdk.l) argument, item, event);
                return;
        }
    }

    /**
     * Ignores kind: passes target, the stored MotionEvent and the incoming value to b.H1 and
     * returns its result.
     */
    public final Object apply(Object value) {
        return com.applovin.impl.sdk.ad.b.H1((com.applovin.impl.sdk.ad.b) this.target, (MotionEvent) this.argument,
                (com.applovin.impl.n5) value);
    }

    @Override
    public final void onFileReady(File file) {
        RuleEntry ruleEntry = (RuleEntry) this.target;
        RuleSet ruleSet = (RuleSet) this.argument;
        ruleEntry.ruleSet = ruleSet;
        ruleEntry.file = file;
        // The rule set and file are stored before the ready hook runs, so the hook sees both; with
        // no hook set, the entry is only updated.
        Runnable runnable = ruleEntry.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void invoke(Object listener, FlagSet flags) {
        AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) this.target;
        Player player = (Player) this.argument;
        AnalyticsListener sink = (AnalyticsListener) listener;
        // Events pairs the flags with the dispatcher's event-time map so each flagged event's time
        // can be looked up. Precondition: every listener in the set must be a
        // MediaMetricsListener, or the cast on the next line throws.
        AnalyticsListener.Events events = new AnalyticsListener.Events(flags, dispatcher.eventTimes);
        ((MediaMetricsListener) sink).onEvents(player, events);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer callback) {
        // The returned object labels the future for debugging. Cases 11 and 12 break out to share
        // the label returned at the end.
        switch (this.kind) {
            case 11: {
                JsIsolateState engineOptions = (JsIsolateState) this.target;
                String script = (String) this.argument;
                // The evaluation callback carries both the isolate state and the completer into
                // the service call.
                EvaluationCallback evaluationCallback = new EvaluationCallback(engineOptions, callback);
                try {
                    ((JsIsolateServiceProxy) (JsIsolateService) engineOptions.service).evaluateJavascript(script, evaluationCallback);
                    // The completer joins the isolate's pending set only after the call is
                    // accepted, and only under the isolate's lock.
                    synchronized (engineOptions.lock) {
                        ((Set) engineOptions.pendingCompleters).add(callback);
                    }
                } catch (DeadObjectException e) {
                    // A dead service process fails the future with the wrapped error instead of
                    // throwing to the caller.
                    callback.setException(engineOptions.wrapException(e).toException());
                } catch (RemoteException | RuntimeException e) {
                    engineOptions.wrapException(e);
                    // Any other remote or runtime failure is passed to wrapException, whose result
                    // is dropped, and then rethrown. A checked RemoteException is wrapped in
                    // RuntimeException because this override declares no checked exceptions.
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
                break;
            }
            case 12: {
                JsIsolateState engineOptions = (JsIsolateState) this.target;
                byte[] bytes = (byte[]) this.argument;
                FdEvaluationCallback fdEvaluationCallback = new FdEvaluationCallback(engineOptions, callback);
                try {
                    // The script bytes travel through a pipe instead of inside the call: a task on
                    // the sandbox connection's executor gets the bytes and the write-end stream,
                    // while the service gets the read end.
                    Executor taskExecutor = ((JsSandbox) engineOptions.sandbox).connection.executor;
                    ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
                    ParcelFileDescriptor readSide = pipe[0];
                    ParcelFileDescriptor writeSide = pipe[1];
                    ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(writeSide);
                    try {
                        taskExecutor.execute(new TaskRunnable2(bytes, autoCloseOutputStream, (byte) 19));
                    } catch (RejectedExecutionException e) {
                        try {
                            // If the executor refuses the task, nothing will own the write end, so
                            // it is closed here. Close errors are ignored so that the original
                            // rejection is the exception thrown.
                            autoCloseOutputStream.close();
                        } catch (IOException ignored) {
                        }
                        throw e;
                    }
                    // The descriptor spans offset 0 to the script length; for example, a
                    // 1,024-byte script gives a 1,024-byte descriptor. try-with-resources closes
                    // the read end here once the call returns or throws.
                    try (AssetFileDescriptor assetFileDescriptor = new AssetFileDescriptor(readSide, 0L, bytes.length)) {
                        try {
                            ((JsIsolateServiceProxy) (JsIsolateService) engineOptions.service).evaluateJavascriptWithFd(assetFileDescriptor, fdEvaluationCallback);
                            synchronized (engineOptions.lock) {
                                ((Set) engineOptions.pendingCompleters).add(callback);
                            }
                        } catch (DeadObjectException e) {
                            callback.setException(engineOptions.wrapException(e).toException());
                        } catch (RemoteException | RuntimeException e) {
                            engineOptions.wrapException(e);
                            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                        }
                    }
                    break;
                } catch (IOException e) {
                    // Creating the pipe and closing the descriptor can throw IOException, which is
                    // rethrown unchecked.
                    throw new UncheckedIOException(e);
                }
            }
            case 13: {
                Context context = (Context) this.target;
                Intent intent = (Intent) this.argument;
                SandboxConnection connection = new SandboxConnection(context, callback);
                AtomicBoolean available = SandboxServiceState.available;
                // Only one binding may be outstanding: the flag is claimed atomically, so of two
                // concurrent calls only one passes and the other fails with IllegalStateException.
                if (available.compareAndSet(true, false)) {
                    try {
                        if (context.bindService(intent, connection, -2147483647)) {
                            Executor executor = ContextCompat.getMainExecutor(context);
                            ContextTask unbindTask = new ContextTask(context, connection, (byte) 22);
                            // After a successful bind, a task holding the context and connection
                            // is registered to run on the main executor if the future is
                            // cancelled.
                            callback.addCancellationListener(unbindTask, executor);
                        } else {
                            // A failed bind still gets unbindService, and the flag is restored so
                            // a later call can try again; the SecurityException path below does
                            // the same.
                            context.unbindService(connection);
                            available.set(true);
                            callback.setException(new RuntimeException("bindService() returned false " + intent));
                        }
                    } catch (SecurityException e) {
                        context.unbindService(connection);
                        available.set(true);
                        callback.setException(e);
                    }
                } else {
                    callback.setException(new IllegalStateException("Binding to already bound service"));
                }
                return "JavaScriptSandbox Future";
            }
            case 15: {
                Executor executor = (Executor) this.target;
                Function0 foregroundUpdate = (Function0) this.argument;
                // The cancellation task and the work task share this flag. The cancellation task
                // is registered with DirectExecutor.INSTANCE rather than the work executor.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                CancelFlagTask cancelTask = new CancelFlagTask(cancelled, (byte) 0);
                DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                callback.addCancellationListener(cancelTask, directExecutor);
                // The work is queued on the given executor together with the shared flag, the
                // completer and the foreground-update block; the returned string labels the
                // future.
                executor.execute(new TaskRunnable(cancelled, callback, foregroundUpdate, (byte) 16));
                return "setForegroundAsync";
            }
            // Any kind other than 11, 12, 13 and 15 lands here. It follows case 15's pattern with
            // a different task type and returns Unit.INSTANCE as the label.
            default: {
                Executor executor = (Executor) this.target;
                Function0 workBlock = (Function0) this.argument;
                AtomicBoolean cancelled = new AtomicBoolean(false);
                CancelFlagTask cancelTask = new CancelFlagTask(cancelled, (byte) 1);
                DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                callback.addCancellationListener(cancelTask, directExecutor);
                executor.execute(new GuardedTask(cancelled, callback, workBlock, (byte) 5));
                return Unit.INSTANCE;
            }
        }
        return "evaluateJavascript Future";
    }

    @Override
    public final void onResult(ScrollListener timer) {
        // Target must be a MainActivity, and argument is the scene node to reset.
        GameActivity activity = (MainActivity) this.target;
        SceneNode node = (SceneNode) this.argument;
        int flag = MainActivity.ZERO_FLAG;
        // Sets the node to white (every channel 1.0) at full opacity before the timer is dropped.
        node.setColor(1.0f, 1.0f, 1.0f);
        node.setAlpha(1.0f);
        // The timer has fired once: it is taken off the engine's update handlers.
        activity.engine.updateHandlers.remove(timer);
    }

    @Override
    public final Object execute() {
        byte kind = this.kind;
        Object argument = this.argument;
        // The target is cast before the switch, so every kind must carry an EventUploader.
        EventUploader uploader = (EventUploader) this.target;
        switch (kind) {
            case 22: {
                Iterable<PersistedEvent> events = (ArrayList) argument;
                EventStore eventStore = uploader.eventStore;
                // The sent events are deleted from the store (the event store's recordSuccess, whose
                // body was inlined here, skips the statement when there are none).
                eventStore.recordSuccess(events);
                return null;
            }
            default:
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) argument).entrySet()) {
                    ClientHealthMetricsStore healthStore = uploader.healthStore;
                    // Each map entry is a key and an Integer drop count. For example, ("k", 3)
                    // records 3 drops for "k" with the invalid-payload reason.
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    healthStore.recordLogEventDropped(count, LogEventDropped.Reason.INVALID_PAYLOD, key);
                }
                // Neither branch yields a value; the critical section returns null.
                return null;
        }
    }

    @Override
    public final void onEvent(SinkEvent event) {
        EventSink first = (EventSink) this.target;
        EventSink second = (EventSink) this.argument;
        // Fans the event out in order; if the first sink throws, the second never sees it.
        first.onEvent(event);
        second.onEvent(event);
    }

    public final ImmutableList createTracks(int rendererIndex, TrackGroup group, int[] support) {
        byte kind = this.kind;
        Object argument = this.argument;
        DefaultTrackSelector.Parameters params = (DefaultTrackSelector.Parameters) this.target;
        switch (kind) {
            case 7: {
                // argument holds adaptive support per renderer, indexed by rendererIndex.
                int adaptiveSupport = ((int[]) argument)[rendererIndex];
                int viewportWidth = params.viewportWidth;
                int viewportHeight = params.viewportHeight;
                boolean orientationMayChange = params.viewportOrientationMayChange;
                int maxPixelCount;
                // An unbounded viewport, with either side at MAX_VALUE, leaves the limit at
                // MAX_VALUE, which marks every track as within the viewport below.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixelCount = Integer.MAX_VALUE;
                    for (int index = 0; index < group.length; index++) {
                        Format format = group.getFormat(index);
                        int width = format.width;
                        int height = format.height;
                        // Formats with an unknown or non-positive size are skipped in the limit
                        // search.
                        if (width > 0 && height > 0) {
                            int maxHeight;
                            int maxWidth;
                            // Swap the viewport bounds when the format's orientation differs from the viewport's
                            if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                // Example: with rotation allowed, a 720x1280 portrait format
                                // against a 1280x720 viewport is fitted into a box 720 wide and
                                // 1280 high.
                                maxHeight = viewportWidth;
                                maxWidth = viewportHeight;
                            } else {
                                maxWidth = viewportWidth;
                                maxHeight = viewportHeight;
                            }
                            int widthProduct = width * maxHeight;
                            int heightProduct = height * maxWidth;
                            Point point;
                            // Fits the viewport box to the format's aspect ratio: the cross
                            // products decide which side of the viewport binds, and the other side
                            // is rounded up. Example: a 1920x1080 format in a 1280x720 viewport
                            // gives 1920*720 = 1080*1280 = 1382400, so the point is (1280,
                            // 1382400/1920 = 720).
                            if (widthProduct >= heightProduct) {
                                point = new Point(maxWidth, Util.ceilDivide(heightProduct, width));
                            } else {
                                point = new Point(Util.ceilDivide(widthProduct, height), maxHeight);
                            }
                            int formatWidth = format.width;
                            int pixelCount = formatWidth * height;
                            // A format qualifies when each side reaches 98% of the fitted size
                            // (1254 and 705 for 1280x720), and the smallest qualifying pixel count
                            // becomes the limit. Both 1920x1080 and 1280x720 qualify, so the limit
                            // becomes 921600.
                            if (formatWidth >= (int) (point.x * 0.98f) && height >= (int) (point.y * 0.98f) && pixelCount < maxPixelCount) {
                                maxPixelCount = pixelCount;
                            }
                        }
                    }
                } else {
                    maxPixelCount = Integer.MAX_VALUE;
                }
                ImmutableList.Builder builder = ImmutableList.builder();
                for (int index = 0; index < group.length; index++) {
                    Format format = group.getFormat(index);
                    int width = format.width;
                    int pixelCount;
                    // A width or height of -1 means unknown. Such a track gets a pixel count of -1
                    // and counts as within the viewport only when no limit was found.
                    if (width != -1 && format.height != -1) {
                        pixelCount = width * format.height;
                    } else {
                        pixelCount = -1;
                    }
                    // Continuing the example, 1280x720 (921600 pixels) is within the viewport and
                    // 1920x1080 (2073600 pixels) is not.
                    boolean withinViewport = maxPixelCount == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixelCount;
                    // support must hold an entry for every track in the group.
                    builder.add(new SizedTrackCandidate(rendererIndex, group, index, params, support[index], adaptiveSupport, withinViewport));
                }
                return builder.build();
            }
            default: {
                // Any other kind takes a string argument and gives every track in the group a
                // labeled candidate with that track's support level.
                String label = (String) argument;
                ImmutableList.Builder builder = ImmutableList.builder();
                for (int index = 0; index < group.length; index++) {
                    builder.add(new LabeledTrackCandidate(rendererIndex, group, index, params, support[index], label));
                }
                return builder.build();
            }
        }
    }

    public final Object createInstance(CreationContext context) {
        // Ignores this.kind. spec.kind picks the class: 0 to 3 map to the four named variants, any
        // other value maps to DefaultVariant, and the factory creates it from the context's
        // source.
        VariantFactory factory = (VariantFactory) this.target;
        VariantSpec spec = (VariantSpec) this.argument;
        SourceHandle source = context.source;
        Class type;
        switch (spec.kind) {
            case 0:
                type = AlphaVariant.class;
                break;
            case 1:
                type = BetaVariant.class;
                break;
            case 2:
                type = GammaVariant.class;
                break;
            case 3:
                type = DeltaVariant.class;
                break;
            default:
                type = DefaultVariant.class;
                break;
        }
        return factory.create(source, type);
    }

    @Override
    public final Object create(ComponentContainer provider) {
        byte kind = this.kind;
        Object target = this.target;
        String name = (String) this.argument;
        switch (kind) {
            case 1: {
                // Wraps the registered component's factory in a trace section named by argument.
                // The finally block ends the section even when the factory throws, keeping begin
                // and end paired.
                Component registration = (Component) target;
                try {
                    Trace.beginSection(name);
                    return registration.getFactory().create(provider);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                // Builds a version entry keyed by argument, with a value read from the application
                // context according to the extractor's own kind.
                VersionExtractor extractor = (VersionExtractor) target;
                Context context = (Context) provider.get(Context.class);
                byte extractorKind = extractor.kind;
                String version = "";
                switch (extractorKind) {
                    case 4: {
                        // Kinds 4 and 5 read the target and minimum SDK levels; a null
                        // ApplicationInfo keeps the initial value.
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 5: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.minSdkVersion);
                        }
                        break;
                    }
                    case 6:
                        // The checks run in order and the first match wins, so a device reporting
                        // both television and watch features yields "tv". The embedded check also
                        // needs API 26 or later.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26
                                && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        }
                        break;
                    default: {
                        // Other extractor kinds report the installer's package name; a null
                        // installer keeps the initial value.
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            // Spaces and slashes become underscores (Firebase's safe value).
                            version = installerPackageName.replace(' ', '_').replace('/', '_');
                        }
                        break;
                    }
                }
                return new VersionEntry(name, version);
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
        MediaLoadData loadData = (MediaLoadData) this.argument;
        // Precondition: each listener must be a MediaMetricsListener, or the cast throws.
        MediaMetricsListener collector = (MediaMetricsListener) (AnalyticsListener) listener;
        // media3's MediaMetricsListener.onDownstreamFormatChanged (its body was inlined here; the
        // session tracker and pending formats it sets are private): events without a period id
        // are ignored, track types 0 and 2 set the pending video format, 1 audio, 3 text.
        collector.onDownstreamFormatChanged(eventTime, loadData);
    }

    public final void startIfEnabled() {
        com.facebook.internal.v appSettings = (com.facebook.internal.v) this.target;
        String identifier = (String) this.argument;
        // If AppEventsStarter.class is in this set, the whole call does nothing.
        Set crashingObjects = CrashShield.shieldedObjects;
        if (!crashingObjects.contains(AppEventsStarter.class)) {
            try {
                // A null settings object counts as disabled.
                boolean featureEnabled = appSettings != null && appSettings.i;
                com.facebook.w sdk = com.facebook.w.a;
                com.facebook.m0 userSettings = com.facebook.m0.a;
                boolean settingEnabled;
                if (!crashingObjects.contains(com.facebook.m0.class)) {
                    try {
                        // e() is called before the flag is read from g.a(). Any failure in either
                        // is reported against m0.class and counts as disabled.
                        com.facebook.m0.a.e();
                        settingEnabled = com.facebook.m0.g.a();
                    } catch (Throwable e) {
                        CrashShield.catchAndReport(com.facebook.m0.class, e);
                        settingEnabled = false;
                    }
                } else {
                    settingEnabled = false;
                }
                if (featureEnabled && settingEnabled) {
                    AppEventsStarter starter = AppEventsStarter.INSTANCE;
                    if (!CrashShield.shieldedObjects.contains(starter)) {
                        try {
                            // The static started flag is set before the task is submitted, so
                            // later calls with both flags on submit nothing more.
                            if (!AppEventsStarter.started) {
                                AppEventsStarter.started = true;
                                com.facebook.w.c().execute(new AppEventsStartTask(identifier, (byte) 0));
                            }
                        } catch (Throwable e) {
                            CrashShield.catchAndReport(starter, e);
                        }
                    }
                }
            } catch (Throwable e) {
                // Any other failure is reported against AppEventsStarter.class instead of
                // propagating.
                CrashShield.catchAndReport(AppEventsStarter.class, e);
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 9:
                // Kind 9 hands the messaging service and its intent to finishTask once the task
                // completes.
                EnhancedIntentServiceAccess.finishTask((FirebaseMessagingService) target, (Intent) argument);
                return;
            default: {
                ReviewManager prompt = (ReviewManager) target;
                MainActivity activity = (MainActivity) argument;
                try {
                    // A failed review-info task is dropped silently. On success, the review info,
                    // manager and activity go to a coroutine launched on the main dispatcher.
                    if (task.isSuccessful()) {
                        ReviewInfo result = (ReviewInfo) task.getResult();
                        Dispatchers dispatcher = Dispatchers.INSTANCE;
                        AppUtils.launchWithDefaults(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null,
                                new AdTaskCoroutine(prompt, activity, result, null, (byte) 5), 3);
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    // Exceptions, for example from getResult, are logged, with a fallback text
                    // when they carry no message.
                    Log.e("xxx", message == null ? "FlowReview error" : message);
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 2: {
                CredentialGetHandler controller = (CredentialGetHandler) target;
                CancellationSignal signal = (CancellationSignal) argument;
                String type;
                // An ApiException whose status code is in the interrupted set becomes
                // GET_INTERRUPTED; everything else, including exceptions other than ApiException,
                // becomes GET_NO_CREDENTIALS.
                if (e instanceof ApiException && CredentialErrorCodes.interruptedStatusCodes.contains(((ApiException) e).getStatusCode())) {
                    type = "GET_INTERRUPTED";
                } else {
                    type = "GET_NO_CREDENTIALS";
                }
                String message = new StringBuilder("During begin sign in, failure response from one tap: ").append(e.getMessage()).toString();
                int hashCode = type.hashCode();
                GetCredentialException exception;
                resolve: {
                    // Switches on the string's hash and confirms each match with equals, so a
                    // colliding hash cannot pick the wrong type. No credentials maps to
                    // NoCredentialException, interrupted to GetCredentialInterruptedException, the
                    // cancel tag to GetCredentialCancellationException, and anything else to
                    // GetCredentialUnknownException.
                    if (hashCode != -1567968963) {
                        if (hashCode != -154594663) {
                            if (hashCode == 1996705159 && type.equals("GET_NO_CREDENTIALS")) {
                                exception = new NoCredentialException(message);
                                break resolve;
                            }
                        } else if (type.equals("GET_INTERRUPTED")) {
                            exception = new GetCredentialInterruptedException(message);
                            break resolve;
                        }
                    } else if (type.equals("GET_CANCELED_TAG")) {
                        exception = new GetCredentialCancellationException(message);
                        break resolve;
                    }
                    exception = new GetCredentialUnknownException(message);
                }
                // The error is posted to the handler's executor unless the caller has already
                // cancelled; with a null signal it is always posted.
                if (!(signal != null && signal.isCanceled())) {
                    controller.getExecutor().execute(new CredentialErrorTask(controller, exception, (byte) 0));
                }
                return;
            }
            case 3: {
                // Same mapping as case 2; only the message prefix differs, naming the sign-in
                // intent step.
                CredentialGetHandler controller = (CredentialGetHandler) target;
                CancellationSignal signal = (CancellationSignal) argument;
                String type;
                if (e instanceof ApiException && CredentialErrorCodes.interruptedStatusCodes.contains(((ApiException) e).getStatusCode())) {
                    type = "GET_INTERRUPTED";
                } else {
                    type = "GET_NO_CREDENTIALS";
                }
                String message = new StringBuilder("During get sign-in intent, failure response from one tap: ")
                        .append(e.getMessage()).toString();
                int hashCode = type.hashCode();
                GetCredentialException exception;
                resolve: {
                    if (hashCode != -1567968963) {
                        if (hashCode != -154594663) {
                            if (hashCode == 1996705159 && type.equals("GET_NO_CREDENTIALS")) {
                                exception = new NoCredentialException(message);
                                break resolve;
                            }
                        } else if (type.equals("GET_INTERRUPTED")) {
                            exception = new GetCredentialInterruptedException(message);
                            break resolve;
                        }
                    } else if (type.equals("GET_CANCELED_TAG")) {
                        exception = new GetCredentialCancellationException(message);
                        break resolve;
                    }
                    exception = new GetCredentialUnknownException(message);
                }
                if (!(signal != null && signal.isCanceled())) {
                    controller.getExecutor().execute(new CredentialErrorTask(controller, exception, (byte) 0));
                }
                return;
            }
            default:
                // Reached by instances from the CredentialManagerCallback constructor (kind 4),
                // whose stored callback is passed on. For those instances, target and argument are
                // the cancellation signal and the executor.
                CredentialProviderPlayServicesImpl.$r8$lambda$Z8tlc7Lp2cNhbHTy0dCxp0FF7rQ((CancellationSignal) target,
                        (Executor) argument, this.callback, e);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        PendingRequestRegistry registry = (PendingRequestRegistry) this.target;
        String key = (String) this.argument;
        // Removes the key under the registry's monitor. Continuations run whether the task
        // succeeded or failed, so the key leaves the map either way.
        synchronized (registry) {
            ((Map) registry.pendingRequests).remove(key);
        }
        // The completed task is returned unchanged.
        return task;
    }

    public RuleLoader(Object target, Object argument, byte kind) {
        // This constructor and the next both leave callback null; they differ only in parameter
        // order and in whether argument must be a String.
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public RuleLoader(String argument, Object target, byte kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void a(com.mbridge.msdk.config.component.load.downloader.database.b record) {
        // Ignores kind: forwards the target, the stored CountDownLatch and the record to g.b.
        com.mbridge.msdk.config.component.load.downloader.core.g.b(
                (com.mbridge.msdk.config.component.load.downloader.core.g) this.target,
                (CountDownLatch) this.argument, record);
    }
}
