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

import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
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

/**
 * One class implements many single-method callback interfaces; the kind byte chosen at
 * construction decides which of target and argument's types each callback expects, so a kind must
 * only be used with the callbacks that match it.
 */
public final class RuleLoader implements ObjectFunction, OnFailureListener, IterationFinishedCallback, ListenerInvocation,
        ResultStep, OnCompleteListener, CompleterResolver, ResultCallback3, Ticket, EventSink, Continuation, Observer,
        UnitOfWork, com.mbridge.msdk.config.component.load.downloader.database.c.a, com.applovin.impl.w2.a {
    public final byte kind;
    public final Object target;
    public final Object argument;

    /**
     * Fixes kind to 4 and stores the signal and executor; the callback parameter is not kept.
     */
    public RuleLoader(CancellationSignal cancellationSignal, Executor executor, CredentialResultCallback callback) {
        this.kind = 4;
        this.target = cancellationSignal;
        this.argument = executor;
    }

    @Override
    public final void a(com.applovin.impl.n2 item, com.applovin.impl.v2 event) {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kind 28 routes to g0, every other kind to k7, so a new kind reaching this method lands
        // in the k7 branch.
        switch (kind) {
            case 28:
                com.applovin.impl.g0.h((com.applovin.impl.g0) target, (List) argument, item, event);
                return;
            default:
                com.applovin.impl.k7.h((com.applovin.impl.k7) target, (com.applovin.impl.sdk.l) argument, item, event);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        return com.applovin.impl.sdk.ad.b.H1((com.applovin.impl.sdk.ad.b) this.target, (MotionEvent) this.argument,
                (com.applovin.impl.n5) value);
    }

    @Override
    public final void onFileReady(File file) {
        RuleEntry ruleEntry = (RuleEntry) this.target;
        RuleSet ruleSet = (RuleSet) this.argument;
        // Both fields are set before onReady runs, so the runnable can read the rule set and file;
        // a null onReady leaves the entry updated with no further action.
        ruleEntry.ruleSet = ruleSet;
        ruleEntry.file = file;
        Runnable runnable = ruleEntry.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onEvents(Object listener, FlagSet flags) {
        AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) this.target;
        PlayerImpl player = (PlayerImpl) this.argument;
        AnalyticsSink sink = (AnalyticsSink) listener;
        // Each delivery wraps the flags with the dispatcher's current event times, so the sink
        // sees times as of this call.
        AnalyticsEvents events = new AnalyticsEvents(flags, dispatcher.eventTimes);
        ((MediaMetricsCollector) sink).handleEvents(player, events);
    }

    @Override
    public final Object attachCompleter(Callback callback) {
        switch (this.kind) {
            case 11: {
                EngineOptions engineOptions = (EngineOptions) this.target;
                String script = (String) this.argument;
                EvaluationCallback evaluationCallback = new EvaluationCallback(engineOptions, callback);
                // The completer is registered as pending only after the call returns, so a dead
                // service fails the callback without leaving it in the pending set.
                try {
                    ((JsIsolateServiceProxy) (JsIsolateService) engineOptions.service).evaluateJavascript(script, evaluationCallback);
                    synchronized (engineOptions.lock) {
                        ((Set) engineOptions.pendingCompleters).add(callback);
                    }
                } catch (DeadObjectException e) {
                    callback.setException(engineOptions.wrapException(e).toException());
                } catch (RemoteException | RuntimeException e) {
                    engineOptions.wrapException(e);
                    // Other remote or runtime failures propagate to the caller; checked
                    // RemoteException is wrapped so the method signature needs no throws clause.
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
                // Breaks out to return the evaluateJavascript label shared by kinds 11 and 12.
                break;
            }
            case 12: {
                EngineOptions engineOptions = (EngineOptions) this.target;
                byte[] bytes = (byte[]) this.argument;
                FdEvaluationCallback fdEvaluationCallback = new FdEvaluationCallback(engineOptions, callback);
                try {
                    Executor taskExecutor = ((JsSandbox) engineOptions.sandbox).connection.executor;
                    // The script bytes are streamed through a pipe: a writer task fills the write
                    // side while the service reads the read side.
                    ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
                    ParcelFileDescriptor readSide = pipe[0];
                    ParcelFileDescriptor writeSide = pipe[1];
                    ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(writeSide);
                    try {
                        taskExecutor.execute(new TaskRunnable2(bytes, autoCloseOutputStream, (byte) 19));
                    } catch (RejectedExecutionException e) {
                        try {
                            autoCloseOutputStream.close();
                        } catch (IOException ignored) {
                        }
                        throw e;
                    }
                    // The declared length equals the byte count, so the reader expects exactly
                    // bytes.length bytes; closing the descriptor afterwards releases this
                    // process's read side.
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
                    // Pipe creation and descriptor close failures surface unchecked.
                    throw new UncheckedIOException(e);
                }
            }
            case 13: {
                Context context = (Context) this.target;
                Intent intent = (Intent) this.argument;
                SandboxConnection connection = new SandboxConnection(context, callback);
                AtomicBoolean available = SandboxServiceState.available;
                // The flag admits only one binding at a time; whoever wins the swap from true to
                // false must set it back to true on every failure path.
                if (available.compareAndSet(true, false)) {
                    try {
                        // -2147483647 is passed through as the bind flags value.
                        if (context.bindService(intent, connection, -2147483647)) {
                            Executor executor = PermissionCompat.getMainExecutor(context);
                            ContextTask unbindTask = new ContextTask(context, connection, (byte) 22);
                            FutureHandle cancellationFuture = callback.cancellationFuture;
                            if (cancellationFuture != null) {
                                // Cancelling the future runs the unbind task on the main executor;
                                // without a cancellation future nothing unbinds here.
                                cancellationFuture.addListener(unbindTask, executor);
                            }
                        } else {
                            // Unbinding is done even when bindService returns false, and the flag
                            // is released so a later attempt can bind.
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
                    // A second caller fails at once instead of waiting for the current binding.
                    callback.setException(new IllegalStateException("Binding to already bound service"));
                }
                return "JavaScriptSandbox Future";
            }
            case 15: {
                Executor executor = (Executor) this.target;
                ForegroundUpdate foregroundUpdate = (ForegroundUpdate) this.argument;
                // The flag is raised by cancellation and passed to the task, which can check it
                // before doing work.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                CancelFlagTask cancelTask = new CancelFlagTask(cancelled, (byte) 0);
                DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                FutureHandle cancellationFuture = callback.cancellationFuture;
                if (cancellationFuture != null) {
                    // The direct executor sets the flag on the cancelling thread without a hop.
                    cancellationFuture.addListener(cancelTask, directExecutor);
                }
                executor.execute(new TaskRunnable(cancelled, callback, foregroundUpdate, (byte) 16));
                return "setForegroundAsync";
            }
            default: {
                Executor executor = (Executor) this.target;
                WorkBlock workBlock = (WorkBlock) this.argument;
                AtomicBoolean cancelled = new AtomicBoolean(false);
                CancelFlagTask cancelTask = new CancelFlagTask(cancelled, (byte) 1);
                DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                FutureHandle cancellationFuture = callback.cancellationFuture;
                if (cancellationFuture != null) {
                    cancellationFuture.addListener(cancelTask, directExecutor);
                }
                executor.execute(new GuardedTask(cancelled, callback, workBlock, (byte) 5));
                return UnitValue.INSTANCE;
            }
        }
        return "evaluateJavascript Future";
    }

    @Override
    public final void onResult(LoadResult result) {
        GameActivity activity = (MainActivity) this.target;
        SceneNode node = (ShapeNode) this.argument;
        int flag = MainActivity.ZERO_FLAG;
        node.setRgb(1.0f, 1.0f, 1.0f);
        node.setAlpha(1.0f);
        activity.engine.onResult(result);
    }

    @Override
    public final Object execute() {
        byte kind = this.kind;
        Object argument = this.argument;
        EventUploader uploader = (EventUploader) this.target;
        switch (kind) {
            case 22: {
                ArrayList ids = (ArrayList) argument;
                EventDatabase eventStore = (EventDatabase) uploader.eventStore;
                // Skips the statement when there are no ids, since an empty id list would give an
                // invalid IN clause.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in ".concat(EventDatabase.toIdList(ids));
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default:
                // Records one dropped count per key in the health store.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) argument).entrySet()) {
                    EventDatabase healthStore = (EventDatabase) uploader.healthStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    healthStore.recordDropped(count, DropReason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    @Override
    public final void onEvent(SinkEvent event) {
        EventSink first = (EventSink) this.target;
        EventSink second = (EventSink) this.argument;
        // Forwards to first, then second; an exception from first stops delivery to second.
        first.onEvent(event);
        second.onEvent(event);
    }

    @Override
    public final ResultList createTracks(int rendererIndex, FormatGroup group, int[] support) {
        byte kind = this.kind;
        Object argument = this.argument;
        SelectionParameters params = (SelectionParameters) this.target;
        switch (kind) {
            case 7: {
                int adaptiveSupport = ((int[]) argument)[rendererIndex];
                int viewportWidth = params.viewportWidth;
                int viewportHeight = params.viewportHeight;
                boolean orientationMayChange = params.viewportOrientationMayChange;
                int maxPixelCount;
                // A viewport size of Integer.MAX_VALUE on either side means no limit, and every
                // track counts as within the viewport.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixelCount = Integer.MAX_VALUE;
                    for (int index = 0; index < group.length; index++) {
                        SearchState format = group.formats[index];
                        int width = format.width;
                        int height = format.height;
                        if (width > 0 && height > 0) {
                            int maxHeight;
                            int maxWidth;
                            // Swap the viewport bounds when the format's orientation differs from the viewport's
                            if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                maxHeight = viewportWidth;
                                maxWidth = viewportHeight;
                            } else {
                                maxWidth = viewportWidth;
                                maxHeight = viewportHeight;
                            }
                            // Cross products compare aspect ratios without division; the limiting
                            // side is set to the viewport and the other scaled, rounding up.
                            // Example: 1920x1080 in 1280x1280 gives 1920*1280 >= 1080*1280, so the
                            // point is 1280x720.
                            int widthProduct = width * maxHeight;
                            int heightProduct = height * maxWidth;
                            Point point;
                            if (widthProduct >= heightProduct) {
                                point = new Point(maxWidth, MathUtil.divideRoundingUp(heightProduct, width));
                            } else {
                                point = new Point(MathUtil.divideRoundingUp(widthProduct, height), maxHeight);
                            }
                            int formatWidth = format.width;
                            int pixelCount = formatWidth * height;
                            // A 2% tolerance keeps formats just below the scaled size; the
                            // smallest qualifying pixel count becomes the cap.
                            if (formatWidth >= (int) (point.x * 0.98f) && height >= (int) (point.y * 0.98f) && pixelCount < maxPixelCount) {
                                maxPixelCount = pixelCount;
                            }
                        }
                    }
                } else {
                    maxPixelCount = Integer.MAX_VALUE;
                }
                ResultHandler builder = ListFactory.builder();
                for (int index = 0; index < group.length; index++) {
                    SearchState format = group.formats[index];
                    int width = format.width;
                    int pixelCount;
                    // Unknown dimensions (-1) give a pixel count of -1, which is only within the
                    // viewport when there is no cap.
                    if (width != -1 && format.height != -1) {
                        pixelCount = width * format.height;
                    } else {
                        pixelCount = -1;
                    }
                    boolean withinViewport = maxPixelCount == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixelCount;
                    builder.add(new SizedTrackCandidate(rendererIndex, group, index, params, support[index], adaptiveSupport, withinViewport));
                }
                return builder.build();
            }
            default: {
                String label = (String) argument;
                ResultHandler builder = ListFactory.builder();
                for (int index = 0; index < group.length; index++) {
                    builder.add(new LabeledTrackCandidate(rendererIndex, group, index, params, support[index], label));
                }
                return builder.build();
            }
        }
    }

    public final Object createInstance(CreationContext context) {
        InstanceFactory factory = (InstanceFactory) this.target;
        VariantSpec spec = (VariantSpec) this.argument;
        SourceHandle source = context.source;
        Class type;
        // Kinds 0 to 3 map to their variants; any other value falls back to DefaultVariant.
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
    public final Object create(ComponentProvider provider) {
        byte kind = this.kind;
        Object target = this.target;
        String name = (String) this.argument;
        switch (kind) {
            case 1: {
                ComponentRegistration registration = (ComponentRegistration) target;
                try {
                    // The trace section is closed in finally so it ends even if the factory
                    // throws.
                    Trace.beginSection(name);
                    return registration.factory.create(provider);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                VersionExtractor extractor = (VersionExtractor) target;
                Context context = (Context) provider.get(Context.class);
                byte extractorKind = extractor.kind;
                // Every extractor kind yields an empty string when the value cannot be found.
                String version = "";
                switch (extractorKind) {
                    case 4: {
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
                        // Checks are ordered tv, watch, auto, embedded; the first matching feature
                        // wins, and embedded is only queried on API 26 and above.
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
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.a(installerPackageName);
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
        PlaybackEventTime eventTime = (PlaybackEventTime) this.target;
        LoadData loadData = (LoadData) this.argument;
        MediaMetricsCollector collector = (MediaMetricsCollector) (AnalyticsSink) listener;
        PeriodId periodId = eventTime.periodId;
        // Events without a period id are ignored since no session id can be derived.
        if (periodId != null) {
            SearchState format = loadData.format;
            SessionTracker sessionTracker = collector.sessionTracker;
            MediaTimeline timeline = eventTime.timeline;
            String sessionId = sessionTracker.getSessionId(timeline, periodId);
            PendingFormat pendingFormat = new PendingFormat(format, sessionId, (byte) 4);
            int trackType = loadData.trackType;
            // Track type 0 and 2 both set the pending video format; 1 sets audio, 3 text, and any
            // other type stores nothing.
            if (trackType != 0) {
                if (trackType == 1) {
                    collector.pendingAudioFormat = pendingFormat;
                    return;
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return;
                    }
                    collector.pendingTextFormat = pendingFormat;
                    return;
                }
            }
            collector.pendingVideoFormat = pendingFormat;
        }
    }

    public final void startIfEnabled() {
        com.facebook.internal.v appSettings = (com.facebook.internal.v) this.target;
        String identifier = (String) this.argument;
        Set crashingObjects = CrashShield.crashingObjects;
        // Each level is skipped once its owner is in the crash set, and throwables are recorded
        // there instead of propagating.
        if (!crashingObjects.contains(AppEventsStarter.class)) {
            try {
                boolean featureEnabled = appSettings != null && appSettings.i;
                com.facebook.w sdk = com.facebook.w.a;
                com.facebook.m0 userSettings = com.facebook.m0.a;
                boolean settingEnabled;
                if (!crashingObjects.contains(com.facebook.m0.class)) {
                    try {
                        com.facebook.m0.a.e();
                        settingEnabled = com.facebook.m0.g.a();
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(com.facebook.m0.class, e);
                        settingEnabled = false;
                    }
                } else {
                    settingEnabled = false;
                }
                if (featureEnabled && settingEnabled) {
                    AppEventsStarter starter = AppEventsStarter.INSTANCE;
                    if (!CrashShield.crashingObjects.contains(starter)) {
                        try {
                            // The started flag makes the start task run at most once per process.
                            if (!AppEventsStarter.started) {
                                AppEventsStarter.started = true;
                                com.facebook.w.c().execute(new AppEventsStartTask(identifier, (byte) 0));
                            }
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(starter, e);
                        }
                    }
                }
            } catch (Throwable e) {
                CrashShield.handleThrowable(AppEventsStarter.class, e);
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
                ((FirebaseMessagingService) target).a((Intent) argument);
                return;
            default: {
                ReviewPrompt prompt = (ReviewPrompt) target;
                MainActivity activity = (MainActivity) argument;
                try {
                    // Failed review tasks are ignored; exceptions while reading the result are
                    // only logged.
                    if (task.isSuccessful()) {
                        ReviewDetails result = (ReviewDetails) task.getResult();
                        TaskDispatcher dispatcher = DispatcherSet.PRIMARY;
                        CoroutineLauncher.launch(ScopeFactory.create(MainDispatcher.INSTANCE), null, null,
                                new SuspendBlock(prompt, activity, result, null, (byte) 5), 3);
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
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
                BeginSignInController controller = (BeginSignInController) target;
                CancellationSignal signal = (CancellationSignal) argument;
                String type;
                if (e instanceof ApiException && CredentialErrorCodes.interruptedStatusCodes.contains(((ApiException) e).a.f)) {
                    type = "GET_INTERRUPTED";
                } else {
                    type = "GET_NO_CREDENTIALS";
                }
                String message = ExceptionText.append(e, new StringBuilder("During begin sign in, failure response from one tap: "));
                // The hash switch matches the type string to an exception class; both callers only
                // produce GET_INTERRUPTED or GET_NO_CREDENTIALS.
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
                // No result is delivered once the request's signal is cancelled.
                if (!CancellationCheck.isCancelled(signal)) {
                    controller.getExecutor().execute(new SignInResultTask(controller, exception, (byte) 0));
                }
                return;
            }
            case 3: {
                SignInIntentController controller = (SignInIntentController) target;
                CancellationSignal signal = (CancellationSignal) argument;
                String type;
                if (e instanceof ApiException && CredentialErrorCodes.interruptedStatusCodes.contains(((ApiException) e).a.f)) {
                    type = "GET_INTERRUPTED";
                } else {
                    type = "GET_NO_CREDENTIALS";
                }
                String message = ExceptionText.append(e,
                        new StringBuilder("During get sign-in intent, failure response from one tap: "));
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
                if (!CancellationCheck.isCancelled(signal)) {
                    controller.getExecutor().execute(new SignInIntentResultTask(controller, exception, (byte) 0));
                }
                return;
            }
            default:
                CredentialProviderPlayServicesImpl.$r8$lambda$Z8tlc7Lp2cNhbHTy0dCxp0FF7rQ((CancellationSignal) target,
                        (Executor) argument, null, e);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        PendingRequestRegistry registry = (PendingRequestRegistry) this.target;
        String key = (String) this.argument;
        // Removal is guarded by the registry lock; the task is returned unchanged so the chain
        // keeps its result.
        synchronized (registry) {
            ((AnimatorList) registry.pendingRequests).remove(key);
        }
        return task;
    }

    public RuleLoader(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Parameter order differs from the other constructor so both overloads can coexist; the fields
     * are assigned the same way.
     */
    public RuleLoader(String argument, Object target, byte kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void a(com.mbridge.msdk.config.component.load.downloader.database.b record) {
        com.mbridge.msdk.config.component.load.downloader.core.g.b(
                (com.mbridge.msdk.config.component.load.downloader.core.g) this.target,
                (CountDownLatch) this.argument, record);
    }
}
