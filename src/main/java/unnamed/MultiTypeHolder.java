/*
 * Gathers many small adapters in one class. The type byte set by a constructor picks a role, and
 * target holds the one object that role works on, such as an input stream, a settings store, a
 * crash reporter, a layout or a caption holder. Each interface method casts target to the type its
 * role expects, so calling a method meant for another role fails with ClassCastException. read,
 * readUInt8, readUInt16 and skip all pull from the same InputStream target, so their calls share
 * one stream position. getPads, getPadImagePath and getDefault share a SettingsStore target, whose
 * conga flag picks every name and image.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.exoplayer.drm.DrmSession;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class MultiTypeHolder implements CaptionParser, Tracker, SuccessContinuation, AnalyticsLogger, RendererFactory,
        DataSourceFactory, PayloadSource, ResourceCloser, AdEventSink, PadProvider, MediaViewListener,
        MediaEventSink {
    // Selects which role this instance plays; each constructor sets it.
    public final byte type;
    /**
     * The object the chosen role acts on. Its runtime type differs by role, and type 28 leaves it
     * null.
     */
    public Object target;

    /**
     * Builds the role's target itself: 8 gets a ByteQueue, 10 gets DataSourceSettings, 12 gets a
     * main-looper Handler, 28 gets nothing, and any other value gets a SerialExecutor.
     */
    public MultiTypeHolder(byte type) {
        this.type = type;
        switch (type) {
            case 8:
                target = new ByteQueue((byte) 11);
                return;
            case 10:
                target = new DataSourceSettings((byte) 2);
                return;
            case 12:
                {
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler;
                    if (Build.VERSION.SDK_INT >= 28) {
                        // From API 28 the async handler comes from HandlerApi28.createAsync on the
                        // main looper.
                        handler = HandlerApi28.createAsync(mainLooper);
                    } else {
                        // Before API 28 an async handler is only reachable through the hidden constructor.
                        try {
                            // The trailing boolean argument, passed as TRUE, asks for an async
                            // handler.
                            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                            handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                                    .newInstance(mainLooper, null, Boolean.TRUE);
                        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                            // If the constructor is absent or inaccessible, a plain main-looper
                            // handler is used instead, so construction still succeeds.
                            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                            handler = new Handler(mainLooper);
                        } catch (InvocationTargetException e) {
                            // A failure thrown inside the constructor is unwrapped. Unchecked
                            // causes are rethrown as they are, and any other cause goes to
                            // ExceptionUtil.rethrow.
                            Throwable cause = e.getCause();
                            if (cause instanceof RuntimeException) {
                                throw (RuntimeException) cause;
                            }
                            if (cause instanceof Error) {
                                throw (Error) cause;
                            }
                            ExceptionUtil.rethrow(cause);
                            throw null;
                        }
                    }
                    target = handler;
                    return;
                }
            case 28:
                target = null;
                return;
            default:
                {
                    TimeUnit.MINUTES.getClass();
                    // Any unlisted type runs work through a SerialExecutor wrapping AsyncTask's
                    // shared thread pool.
                    SerialExecutor executor = new SerialExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    target = executor;
                    return;
                }
        }
    }

    /**
     * Passes a pull to the edge effect and returns how much of the distance was used. Before API
     * 31, onPull takes all of it, so a pull of 0.3 returns 0.3.
     */
    public static float onPullDistance(EdgeEffect effect, float distance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistanceCompat(effect, distance, displacement);
        }
        effect.onPull(distance, displacement);
        return distance;
    }

    public static float getEdgeDistance(EdgeEffect effect) {
        // Before API 31 no stretch distance is read, so 0 is reported.
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistanceCompat(effect);
        }
        return 0.0F;
    }

    public final void handleUncaughtException(CrashContext context, Thread thread, Throwable e) {
        // Needs a CrashReporter target. All handling runs while holding the reporter's monitor, so
        // concurrent uncaught exceptions are handled one after another.
        CrashReporter reporter = (CrashReporter) this.target;
        synchronized (reporter) {
            String message = "Handling uncaught exception \"" + e + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG. The message is always built, but it is written only when debug
            // logging is on for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            ThreadAsserts.checkBackgroundThread();
            long currentTimeMillis = System.currentTimeMillis();
            // The report work goes to the reporter's worker executor as a CrashReportTask stamped
            // with the current time, and this thread then blocks until that task ends.
            Task task = ((SettingsHolder) reporter.workers.executor)
                    .submit(new CrashReportTask(reporter, currentTimeMillis, e, thread, context));
            // A timeout or any other failure while waiting is logged and swallowed, so this method
            // returns normally.
            try {
                TaskAwaiter.awaitResult(task);
            } catch (TimeoutException timeout) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception failure) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", failure);
            }
        }
    }

    /**
     * Id 2 and any unlisted id keep "congal2"; for example id 2 with bongos gives "bongol2".
     */
    public final String getPadImagePath(LessonStatus pad) {
        // Needs a SettingsStore target. isConga picks the conga names, and otherwise the bongo
        // names are used.
        SettingsStore settings = (SettingsStore) this.target;
        int id = pad.id;
        String name = "congal2";
        // Ids 1 to 3 map to the l1 to l3 images and ids 4 to 6 map to r1 to r3. For example, id 5
        // with conga off gives bongor2.
        switch (id) {
            case 1:
                name = settings.isConga() ? "congal1" : "bongol1";
                break;
            case 2:
                if (!settings.isConga()) {
                    name = "bongol2";
                }
                break;
            case 3:
                name = settings.isConga() ? "congal3" : "bongol3";
                break;
            case 4:
                name = settings.isConga() ? "congar1" : "bongor1";
                break;
            case 5:
                name = settings.isConga() ? "congar2" : "bongor2";
                break;
            case 6:
                name = settings.isConga() ? "congar3" : "bongor3";
                break;
            default:
                break;
        }
        // The chosen name is passed to MessageFormatter.format between the asset folder prefix and
        // the .png suffix.
        return MessageFormatter.format("file:///android_asset/gfx/", name, ".png");
    }

    public final void acquire(UpdateEvent event) {}

    @Override
    public final Object create() {
        switch (type) {
            case 19:
                {
                    ModulePair pair;
                    return new RegistryService((Registry) (pair = (ModulePair) this.target).registry,
                            (ResourceHolder) pair.resources);
                }
            default:
                {
                    ModuleSet modules;
                    return new CompositeService((Module) (modules = (ModuleSet) this.target).first,
                            (Module) modules.second, (Module) modules.third, (Module) modules.fourth,
                            (Store) modules.primaryStore, (Store) modules.secondaryStore,
                            (ResourceHolder) modules.resources);
                }
        }
    }

    @Override
    public final Object apply(Object o) {
        Void unused = (Void) o;
        return (Outcome) target;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final int readUInt16() throws IOException {
        return readUInt8() << 8 | readUInt8();
    }

    @Override
    public final void close() {}

    @Override
    public final StreamSource createDataSource() {
        return new SoundDataSource((DataSourceSettings) target);
    }

    @Override
    public final void dispatch(Executor executor, CompletionListener listener) {
        executor.execute(new ListenerRunnable(this, listener, (byte) 11));
    }

    @Override
    public final int read(int byteCount, byte[] buffer) throws IOException {
        int totalRead = 0;
        int lastRead = 0;
        for (; totalRead < byteCount; totalRead += lastRead) {
            // Each read asks only for the bytes still missing and writes them after those already
            // received.
            lastRead = ((InputStream) target).read(buffer, totalRead, byteCount - totalRead);
            if (lastRead == -1) {
                break;
            }
        }
        // lastRead is -1 only when the loop stopped at the stream's end. Together with totalRead
        // 0, that means the stream was already exhausted, which is the one case that throws.
        if (totalRead == 0 && lastRead == -1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return totalRead;
    }

    @Override
    public final Object getDefault() {
        return getPadImagePath(LessonStatus.SLAP_L);
    }

    @Override
    public final short readUInt8() throws IOException {
        // InputStream.read already returns the byte as 0 to 255, so no mask is needed before
        // narrowing to short.
        int read = ((InputStream) target).read();
        if (read == -1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return (short) read;
    }

    @Override
    public final Integer getCount() {
        return 1;
    }

    @Override
    public final void register(Executor executor, ResultListener listener) {}

    @Override
    public final List getPads(VelocityPreferences preferences) {
        preferences.getClass();
        Iterable pads = (Iterable) PadEntries.ALL;
        // The capacity is the entries' size when they form a Collection, and 10 otherwise.
        int capacity = CollectionsKt.collectionSizeOrDefault(pads, 10);
        ArrayList list = new ArrayList<>(capacity);
        for (LessonStatus pad : (Iterable<LessonStatus>) pads) {
            byte id = pad.id;
            String instrument;
            // The instrument is read from SettingsStore for every pad, so all labels follow the
            // current conga setting.
            if (((SettingsStore) target).isConga()) {
                instrument = "Conga";
            } else {
                instrument = "Bongo";
            }
            String label;
            // Ids 1 to 6 get a side and number suffix, so conga id 4 becomes "Conga R1". Any other
            // id falls back to the enum name.
            switch (pad.id) {
                case 1:
                    label = instrument.concat(" L1");
                    break;
                case 2:
                    label = instrument.concat(" L2");
                    break;
                case 3:
                    label = instrument.concat(" L3");
                    break;
                case 4:
                    label = instrument.concat(" R1");
                    break;
                case 5:
                    label = instrument.concat(" R2");
                    break;
                case 6:
                    label = instrument.concat(" R3");
                    break;
                default:
                    label = pad.name();
                    break;
            }
            String idText = String.valueOf(pad.id);
            // Pad ids are stored as strings in two preference sets, and the enabled set wins. A
            // pad is off only when its id is in the disabled set and absent from the enabled set,
            // so an id in both sets, or in neither, stays on.
            boolean listedEnabled = preferences.getStringSet(".touchaccelerometerenabledpads").contains(idText);
            boolean accelerometerEnabled = true;
            if (!listedEnabled && preferences.getStringSet(".touchaccelerometerdisabledpads").contains(idText)) {
                accelerometerEnabled = false;
            }
            String imagePath = getPadImagePath(pad);
            list.add(new PadSetting(id, label, accelerometerEnabled, imagePath));
        }
        return list;
    }

    @Override
    public final ListenableResult evaluate(String script) {
        // Runs the ScriptRunner target on the calling thread. It returns a future that is already
        // complete: with the runner's value on success, or with the exception it threw.
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new SettableResult();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = ScriptEvaluator.class;
        try {
            completer.set(((ScriptRunner) target).run());
            completer.tag = "evaluateJavascript Future";
            return future;
        } catch (Exception e) {
            future.setException(e);
            return future;
        }
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        InsetsImpl impl = insets.impl;
        CoordinatorLayout layout = (CoordinatorLayout) this.target;
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets;
            int top = insets.getSystemWindowInsetTop();
            int index = 0;
            boolean willNotDraw = true;
            boolean drawStatusBar;
            // A positive top system inset turns on the status bar background. The layout may skip
            // drawing only when it has neither that background nor a view background, so a top
            // inset of 24 with no background still draws.
            if (top > 0) {
                drawStatusBar = true;
            } else {
                drawStatusBar = false;
            }
            layout.mDrawStatusBarBackground = drawStatusBar;
            layout.setWillNotDraw(drawStatusBar || layout.getBackground() != null ? false : willNotDraw);
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (; index < childCount; index++) {
                    View childAt = layout.getChildAt(index);
                    WeakHashMap animatorMap = ViewState.animatorMap;
                    if (childAt.getFitsSystemWindows()
                            && ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null
                            && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // Any change of insets triggers a new layout pass.
            layout.requestLayout();
        }
        return insets;
    }

    @Override
    public final void setVolume(float volume) {
        KitSounds mixer = KitSounds.instance;
        mixer.getClass();
        // Clamps the volume into 0 to 1, so 1.4 plays at 1.0 and -0.2 plays at 0.0. The SLAP_L
        // sound is then played at that level through the shared KitSounds instance.
        double level = RangesKt.coerceIn(volume, 0.0, 1.0);
        mixer.play(LessonStatus.SLAP_L, level);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onComplete(MediaView view) {
        // Only video completion is forwarded, to the AdAdapter's mediation callback when one is
        // set. The MediaView callbacks below do nothing.
        MediationNativeAdCallback callback = ((AdAdapter) target).callback;
        if (callback != null) {
            callback.onVideoComplete();
        }
    }

    @Override
    public final void onEnterFullscreen(MediaView view) {}

    @Override
    public final void onExitFullscreen(MediaView view) {}

    @Override
    public final void onFullscreenBackground(MediaView view) {}

    @Override
    public final void onFullscreenForeground(MediaView view) {}

    @Override
    public final void onPause(MediaView view) {}

    @Override
    public final void onPlay(MediaView view) {}

    @Override
    public final void onVolumeChange(MediaView view, float volume) {}

    @Override
    public final void onChanged(Object o) {
        // Needs a DialogFragment target. It acts only for a non-null owner while the fragment
        // shows as a dialog.
        ViewOwner owner = (ViewOwner) o;
        androidx.fragment.app.DialogFragment fragment = (androidx.fragment.app.DialogFragment) this.target;
        if (owner != null && fragment.getShowsDialog()) {
            View view = fragment.requireView();
            // A view with no parent becomes the dialog's content view when a dialog exists, and
            // nothing happens without one. A view that already has a parent is rejected through
            // ErrorHelper.fail.
            if (view.getParent() == null) {
                if (fragment.getDialog() != null) {
                    if (androidx.fragment.app.FragmentManager.isLoggingEnabled(3)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.getDialog());
                    }
                    fragment.getDialog().setContentView(view);
                    return;
                }
            } else {
                ErrorHelper.fail("DialogFragment can not be attached to a container view");
            }
        }
    }

    public final void release(UpdateEvent event) {}

    public final List getClosedCaptionFormats(StreamInfo info) {
        // Needs a CaptionHolder target, which is returned as is when no caption service descriptor
        // appears. Descriptors are walked as tag, length and body. Each caption descriptor
        // replaces the result with a new list, so the last one wins.
        List formats = (CaptionHolder) this.target;
        BitReader reader = new BitReader(info.descriptorBytes);
        while (reader.bytesLeft() > 0) {
            int descriptorTag = reader.readByte();
            int descriptorLength = reader.readByte();
            // The end of the body is fixed before parsing, and the reader jumps there afterward.
            // Unread bytes are skipped, and whatever the parser consumed, the next tag is read
            // from the right place.
            int nextPosition = reader.position + descriptorLength;
            // 134 (0x86) is the caption service descriptor.
            if (descriptorTag == 134) {
                ArrayList list = new ArrayList<>();
                formats = list;
                // The low five bits give the service count, from 0 to 31.
                int serviceCount = reader.readByte() & 0x1f;
                for (int i = 0; i < serviceCount; i++) {
                    String language = reader.readString(3, CharsetHolder.charset);
                    int serviceFlags = reader.readByte();
                    int isDigital;
                    // When the top bit is set, the service is CEA-708 and its number is in the low
                    // six bits, so flags 0x85 give channel 5. When the bit is clear, the service
                    // is CEA-608 on channel 1.
                    if ((serviceFlags & 0x80) != 0) {
                        isDigital = 1;
                    } else {
                        isDigital = 0;
                    }
                    int channel;
                    String mimeType;
                    if (isDigital != 0) {
                        channel = serviceFlags & 0x3f;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }
                    // Each service entry takes six bytes: three for the language, the flags byte,
                    // this byte and one skipped byte. For 708 services, bit 0x40 of this byte
                    // becomes the single initialization byte, either 1 or 0.
                    byte readerFlags = (byte) reader.readByte();
                    reader.skipBytes(1);
                    List initializationData;
                    if (isDigital != 0) {
                        byte[] data = new byte[1];
                        if ((readerFlags & 0x40) != 0) {
                            data[0] = 1;
                        } else {
                            data[0] = 0;
                        }
                        initializationData = Collections.singletonList(data);
                    } else {
                        initializationData = null;
                    }
                    FormatBuilder builder = new FormatBuilder();
                    builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
                    builder.language = language;
                    builder.accessibilityChannel = channel;
                    builder.initializationData = initializationData;
                    list.add(new TrackFormat(builder));
                }
            }
            reader.setPosition(nextPosition);
        }
        return formats;
    }

    public final CryptoSettings getCryptoConfig() {
        return null;
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        InputStream stream = (InputStream) this.target;
        if (byteCount < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        for (remaining = byteCount; remaining > 0L; remaining -= skipped) {
            skipped = stream.skip(remaining);
            // When InputStream.skip makes no progress, one byte is read to tell a stall from the
            // end. A successful read counts as one skipped byte.
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        return byteCount - remaining;
    }

    @Override
    public final void logEvent(Bundle bundle) {
        ((AnalyticsHandle) (AnalyticsApi) target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final Task then(Object o) {
        // A continuation on fetched app settings. Null settings log a warning and give a task
        // already finished with null, so nothing is sent.
        switch (type) {
            case 5:
                {
                    AppSettings settings = (AppSettings) o;
                    CrashReporter reporter = ((CrashReportTask) this.target).reporter;
                    Task task;
                    if (settings == null) {
                        Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.",
                                null);
                        task = Tasks.forResult(null);
                    } else {
                        ReportFilter filter = CrashReporter.DEFAULT_FILTER;
                        // Type 5 returns a task that finishes only when both report processing and
                        // sending have finished.
                        task = Tasks.whenAll(reporter.processReports(),
                                reporter.sender.sendReports(null, (SettingsHolder) reporter.workers.executor));
                    }
                    return task;
                }
            default:
                {
                    AppSettings settings = (AppSettings) o;
                    ReportBatch batch = (ReportBatch) this.target;
                    Task task;
                    if (settings == null) {
                        Log.w("FirebaseCrashlytics",
                                "Received null app settings at app startup. Cannot send cached reports", null);
                        task = Tasks.forResult(null);
                    } else {
                        // The startup path starts processing and sending without waiting on their
                        // tasks. It then completes reportsSent at once and returns a task that is
                        // already finished.
                        CrashReporter reporter = (CrashReporter) batch.reporter;
                        ReportFilter filter = CrashReporter.DEFAULT_FILTER;
                        reporter.processReports();
                        reporter.sender.sendReports(null, (SettingsHolder) reporter.workers.executor);
                        reporter.reportsSent.trySetResult(null);
                        task = Tasks.forResult(null);
                    }
                    return task;
                }
        }
    }

    @Override
    public final ByteRenderer createRenderer(ResourceHolder holder) {
        // Each call wraps the shared ByteQueue target in a new ByteSourceAdapter.
        return new ByteSourceAdapter((ByteQueue) target, (byte) 1);
    }

    public final DrmSession.DrmSessionException getError() {
        return (DrmSession.DrmSessionException) target;
    }

    public final UUID getSchemeUuid() {
        return UuidConstants.NIL;
    }

    public final int getState() {
        return 1;
    }

    public final void invalidateController() {
        ((PlayerHolder) target).controller.invalidate();
    }

    /**
     * Type 29 copies the source entries into a new HashMap and wraps the copy read-only, so later
     * changes to source.entries are not seen.
     */
    public MultiTypeHolder(ConfigSource source) {
        type = 29;
        target = Collections.unmodifiableMap(new HashMap<>(source.entries));
    }

    /**
     * Type 16 stores a new EdgeEffect. Any other type stores the SettingsStore instance for the
     * context.
     */
    public MultiTypeHolder(Context context, byte type) {
        this.type = type;
        switch (type) {
            case 16:
                target = new EdgeEffect(context);
                return;
            default:
                target = SettingsStore.getInstance(context);
                return;
        }
    }

    /**
     * The caller supplies both the role byte and the target object that role's methods will cast.
     */
    public MultiTypeHolder(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    public MultiTypeHolder(TextView view) {
        type = 18;
        target = new TextViewHelper(view);
    }

    public MultiTypeHolder(EditText text) {
        type = 17;
        target = new EditTextHelper(text);
    }

    /**
     * Sets type 5 with the crash report task as target. This is the form whose then() reads the
     * task's reporter.
     */
    public MultiTypeHolder(CrashReportTask task, String label) {
        type = 5;
        this.target = task;
    }
}
