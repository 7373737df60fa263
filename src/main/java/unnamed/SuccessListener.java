/*
 * Adapts one object to many unrelated platform and library callbacks: each instance holds a target
 * and a byte kind, and whichever interface method is invoked casts target to the type that method
 * needs, so a mismatched pairing fails with ClassCastException. Only onActivityResult, onSuccess
 * and then read kind; the other methods ignore it. The longest path is onFileReady: it parses a
 * file of named float tensors, renames them through RuleSet.ruleMap, builds one RuleSet and hands
 * it, with a rule file, to each RuleEntry in the target list, downloading that file first when
 * needed. The two final fields are the only state kept between calls.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.util.Consumer;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.extractor.text.CuesWithTiming;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.GlideSuppliers;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralvaria.kolb_general.menu.MenuActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.EventListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * T is the activity result type; only onActivityResult uses it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SuccessListener<T> implements OnSuccessListener, Consumer, Continuation, TaskContinuation, ActivityResultCallback<T>, Runnable, ResultCallback3, OnApplyWindowInsetsListener, FileDownloadCallback, SynchronizationGuard.CriticalSection, GlideSuppliers.GlideSupplier, EventListener.Factory {
    // The type this must have depends on the callback method that is invoked, and in the switching
    // methods also on kind.
    public final Object target;
    // Selects the branch in onActivityResult and then; in onSuccess every value takes the same
    // path.
    public final byte kind;

    public SuccessListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The button is read once and passed both as the view to update and as the source of its
        // current content description.
        ButtonState buttonState = (ButtonState) this.target;
        CheckableImageButton checkableImageButton = buttonState.button;
        AccessibilityUtil.updateContentDescription(checkableImageButton, buttonState.flag, checkableImageButton.getContentDescription());
    }

    /** Hands parsed subtitle cues (media3) to their handler. */
    @Override
    public final void accept(Object obj) {
        ((CueSink) this.target).handle((CuesWithTiming) obj);
    }

    @Override
    public final void onFileReady(File file) {
        // Each element is read as a RuleEntry; the list itself is never changed, only the entries'
        // fields are.
        ArrayList ruleEntries = (ArrayList) this.target;
        HashMap ruleMap = RuleSet.ruleMap;
        // File layout: little-endian int header length, JSON header of tensor shapes, then little-endian float data
        HashMap weights = null;
        // When CrashShield already lists SdkHelper, parsing is skipped and weights stays null, so
        // no entry is updated.
        if (!CrashShield.shieldedObjects.contains(SdkHelper.class)) {
            try {
                InputStream fileInputStream = new FileInputStream(file);
                // The buffer is sized from available() and filled with readFully, which throws
                // EOFException if fewer bytes arrive; that Exception is swallowed below and leaves
                // weights null.
                int available = fileInputStream.available();
                DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                byte[] bytes = new byte[available];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                // A file shorter than 4 bytes, or one whose header length runs past the end,
                // leaves weights null without any error.
                if (available >= 4) {
                    ByteBuffer wrap = ByteBuffer.wrap(bytes, 0, 4);
                    wrap.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = wrap.getInt();
                    // offset is the first data byte: a header length of 20 puts the data at byte
                    // 24.
                    int offset = headerLength + 4;
                    if (available >= offset) {
                        JSONObject header = new JSONObject(new String(bytes, 4, headerLength, Charsets.UTF_8));
                        JSONArray names = header.names();
                        if (names != null) {
                            int length = names.length();
                            String[] keys = new String[length];
                            for (int index = 0; index < length; index++) {
                                keys[index] = names.getString(index);
                            }
                            // Names are sorted before the data is read, so the data blocks are
                            // consumed in ascending name order rather than header order, and the
                            // file must store them that way.
                            ArraysKt.sort(keys);
                            HashMap tensors = new HashMap();
                            boolean complete = true;
                            for (int index = 0; index < length; index++) {
                                String name = keys[index];
                                if (name != null) {
                                    JSONArray shapeArray = header.getJSONArray(name);
                                    int dimensions = shapeArray.length();
                                    int[] shape = new int[dimensions];
                                    // count is the product of the shape, starting from 1: shape
                                    // [2, 3] gives 6 floats and byteCount 24, so with offset 24
                                    // the block ends at 48, where the next name's data starts. An
                                    // empty shape counts as one float.
                                    int count = 1;
                                    for (int dim = 0; dim < dimensions; dim++) {
                                        shape[dim] = shapeArray.getInt(dim);
                                        count *= shape[dim];
                                    }
                                    int byteCount = count << 2;
                                    int end = offset + byteCount;
                                    // A single block that overruns the file throws away every
                                    // tensor read so far.
                                    if (end > available) {
                                        complete = false;
                                        break;
                                    }
                                    // Each block gets its own little-endian view, and its floats
                                    // are copied into a new FloatTensor of that shape.
                                    wrap = ByteBuffer.wrap(bytes, offset, byteCount);
                                    wrap.order(ByteOrder.LITTLE_ENDIAN);
                                    FloatTensor floatTensor = new FloatTensor(shape);
                                    wrap.asFloatBuffer().get(floatTensor.data, 0, count);
                                    tensors.put(name, floatTensor);
                                    offset = end;
                                }
                            }
                            if (complete) {
                                weights = tensors;
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            } catch (Throwable th) {
                // Any Throwable that is not an Exception is reported to CrashShield under
                // SdkHelper; in both failure paths weights stays null.
                CrashShield.catchAndReport(SdkHelper.class, th);
            }
        }
        HashMap mapped = null;
        // Renaming runs only after a complete parse.
        if (weights != null) {
            mapped = new HashMap();
            Map mapping = null;
            if (!CrashShield.shieldedObjects.contains(RuleSet.class)) {
                try {
                    mapping = RuleSet.ruleMap;
                } catch (Throwable th) {
                    CrashShield.catchAndReport(RuleSet.class, th);
                    mapping = null;
                }
            }
            // A name found in the mapping is replaced by its mapped value, and a name missing from
            // it is kept as it is. With no tensors the loop never runs, so an empty map goes on
            // even when mapping is null.
            for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                String key = (String) entry.getKey();
                // If the crash shield has flagged RuleSet, mapping is null: that is a failure, so
                // the result is discarded.
                if (mapping == null) {
                    mapped = null;
                    break;
                }
                if (mapping.containsKey(entry.getKey())) {
                    key = (String) mapping.get(entry.getKey());
                    // A name that maps to null voids the whole result.
                    if (key == null) {
                        mapped = null;
                        break;
                    }
                }
                mapped.put(key, entry.getValue());
            }
        }
        RuleSet ruleSet = null;
        if (mapped != null) {
            try {
                // If the RuleSet constructor throws an Exception, the result is dropped as for a
                // parse failure: no entry is touched and no ready action runs.
                ruleSet = new RuleSet(mapped);
            } catch (Exception e) {
                ruleSet = null;
            }
        }
        if (ruleSet != null) {
            // All entries share the single RuleSet instance built above.
            for (RuleEntry ruleEntry : (ArrayList<RuleEntry>) ruleEntries) {
                // For prefix "a" and version 2 the name is "a_2_rule", placed in the ML directory.
                String fileName = ruleEntry.prefix + '_' + ruleEntry.version + "_rule";
                String url = ruleEntry.url;
                // The entry gets the model and its rule file, then its ready action runs (the
                // Facebook SDK's callback, which the tree's RuleLoader kind 17 also copies).
                RuleSet builtRuleSet = ruleSet;
                // Runs either at once or after the download; it sets the entry's ruleSet and file
                // before calling onReady, so the action sees both.
                FileDownloadCallback filesDataCallback = readyFile -> {
                    ruleEntry.ruleSet = builtRuleSet;
                    ruleEntry.file = readyFile;
                    Runnable onReady = ruleEntry.onReady;
                    if (onReady != null) {
                        onReady.run();
                    }
                };
                File ruleFile = new File(SdkHelper.getMlDirectory(), fileName);
                // A null url or an existing file skips the download; with a null url the callback
                // gets the path even when no file exists there.
                if (url == null || ruleFile.exists()) {
                    filesDataCallback.onFileReady(ruleFile);
                } else {
                    // Otherwise RuleDownloader is given the url, the target file and the callback,
                    // and execute is called with no arguments.
                    new RuleDownloader(url, ruleFile, filesDataCallback).execute(new String[0]);
                }
            }
        }
    }

    // Turns content committed by an input method into a ContentInfoCompat and offers it to the
    // target view. It returns true only when the view takes all of it, because
    // performReceiveContent returns the part left over, or null.
    public final boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        View contentSink = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Permission is requested only from API 25 on and only when bit 1 of flags is set; if the
        // request throws, the content is refused with false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentInfo = (Parcelable) inputContentInfo.unwrap();
            // The caller's bundle is copied before the extra is added, so the original stays as it
            // was; a null bundle is replaced by a new one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        // The clip has a single item holding the content URI, labelled with the content's
        // description.
        ClipData clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        // The builder picks the platform form from API 31 and the legacy holder before it; both
        // use source value 2 (the keyboard).
        ContentInfoCompat.Builder clipDataBuilder = new ContentInfoCompat.Builder(clipData, 2);
        clipDataBuilder.setLinkUri(inputContentInfo.getLinkUri());
        clipDataBuilder.setExtras(bundle);
        return ViewCompat.performReceiveContent(contentSink, clipDataBuilder.build()) == null;
    }

    /** OkHttp's listener-as-factory: every call gets the same listener. */
    @Override
    public final EventListener create(Call call) {
        return (EventListener) this.target;
    }

    /**
     * Kind 9, the header's flip button: resets the button's rotation and actions, starts a 0.25 s
     * spin from 0 to 360 degrees, then detaches this scroll listener.
     */
    @Override
    public final void onResult(ScrollListener scrollListener) {
        SceneNode sceneNode = ((ActionButton) this.target).screen.padThree;
        float f = 0.0f;
        sceneNode.rotation = f;
        sceneNode.clearActions();
        sceneNode.addModifier(new AlphaModifier(0.25f, 0.0f, 360.0f, null, (byte) 1));
        sceneNode.updaters.remove(scrollListener);
    }

    /**
     * Firebase transport's client-metrics reset: dropped-event rows are cleared and the upload
     * timestamp is set in one transaction, or neither change is kept (the served store's own
     * public call does both).
     */
    @Override
    public final Object execute() {
        ((SQLiteEventStore) this.target).resetClientMetrics();
        // CriticalSection needs a return value; null stands for no result.
        return null;
    }

    /**
     * The result of a screen or document picker that the listener was registered for (T is the
     * contract's output: ActivityResult for kinds 6 and 24, the picked Uri for 23 and 25).
     */
    @Override
    public final void onActivityResult(T result) {
        Object obj = result;
        switch (this.kind) {
            // -1 is Activity.RESULT_OK; any other result code leaves the menu as it is.
            case (byte) 6: {
                MenuActivity menuActivity = (MenuActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                if (activityResult.getResultCode() == -1) {
                    menuActivity.refreshView();
                }
                return;
            }
            case (byte) 23: {
                LessonListFragment lessonListFragment = (LessonListFragment) this.target;
                Uri uri = (Uri) obj;
                // A null Uri does nothing.
                if (uri != null) {
                    Context applicationContext = lessonListFragment.requireContext().getApplicationContext();
                    ContentResolver contentResolver = lessonListFragment.requireContext().getContentResolver();
                    Object queryResult;
                    try {
                        // Only the display-name column is queried; a null cursor, a missing column
                        // or an empty cursor each lead to a null name.
                        Cursor query = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
                        if (query == null) {
                            queryResult = null;
                        } else {
                            try {
                                int columnIndex = query.getColumnIndex("_display_name");
                                if (columnIndex >= 0 && query.moveToFirst()) {
                                    queryResult = query.getString(columnIndex);
                                } else {
                                    queryResult = null;
                                }
                            } catch (Throwable th) {
                                // closeFinally closes the cursor while keeping the original error,
                                // which is then rethrown to the outer catch.
                                CloseableKt.closeFinally(query, th);
                                throw th;
                            }
                            query.close();
                        }
                    } catch (Throwable th) {
                        // Any failure in the query becomes a failure result, which leads to a null
                        // name instead of an exception.
                        queryResult = new Result.Failure(th);
                    }
                    String name = (String) (queryResult instanceof Result.Failure ? null : queryResult);
                    String title;
                    if (name != null) {
                        // The extension is cut at the last dot and the rest trimmed: "Lesson
                        // 1.mid" gives "Lesson 1", "notes" stays "notes", and ".mid" trims to
                        // empty, which becomes null.
                        int dotIndex = name.lastIndexOf('.');
                        title = StringsKt.trim((CharSequence) (dotIndex != -1 ? name.substring(0, dotIndex) : name)).toString();
                        if (title == null || title.length() <= 0) {
                            title = null;
                        }
                    } else {
                        title = null;
                    }
                    // The job runs in the fragment's lifecycle scope and gets the application
                    // context, the picked uri and the title, which may be null.
                    AppUtils.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(lessonListFragment), null, null, new AsyncActionJob(lessonListFragment, applicationContext, uri, title, null, (byte) 6), 3);
                }
                return;
            }
            case (byte) 24: {
                RecordingsListFragment recordingsListFragment = (RecordingsListFragment) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                // Only an OK result with a destination uri is copied to; an OK result without data
                // shows the second message, and any other result code shows nothing.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if ((intent != null ? intent.getData() : null) != null) {
                        Uri data = intent.getData();
                        try {
                            File directory = new StorageUtils(recordingsListFragment.requireContext()).getRecordsDir();
                            // The source is the current record file name inside the records
                            // directory.
                            String path = directory + File.separator + recordingsListFragment.getRecordFileName();
                            File file = new File(path);
                            // If the resolver returns no stream, nothing is copied, yet the first
                            // message is still shown.
                            OutputStream outputStream = recordingsListFragment.requireContext().getContentResolver().openOutputStream(data);
                            if (outputStream != null) {
                                try {
                                    FileInputStream fileInputStream = new FileInputStream(file);
                                    try {
                                        // Copies in 8192-byte chunks; on an error, each stream is
                                        // closed by closeFinally, which rethrows to the outer
                                        // catch.
                                        ByteStreamsKt.copyTo(fileInputStream, outputStream, 8192);
                                    } catch (Throwable th) {
                                        CloseableKt.closeFinally(fileInputStream, th);
                                        throw th;
                                    }
                                    fileInputStream.close();
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(outputStream, th);
                                    throw th;
                                }
                                outputStream.close();
                            }
                            // The first message follows a finished copy; any Exception on the way
                            // prints its trace and falls through to the second message.
                            Toast.makeText(recordingsListFragment.requireContext(), 2131952365, 0).show();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(recordingsListFragment.requireContext(), 2131952364, 0).show();
                    } else {
                        Toast.makeText(recordingsListFragment.requireContext(), 2131952364, 0).show();
                    }
                }
                return;
            }
            default: {
                // Handles every kind other than 6, 23 and 24.
                SequencerListFragment sequencerListFragment = (SequencerListFragment) this.target;
                Uri uri = (Uri) obj;
                if (uri != null && !sequencerListFragment.isReady) {
                    Context applicationContext = sequencerListFragment.requireContext().getApplicationContext();
                    // isReady is set before the task starts, so further results are ignored while
                    // it stays true; this method never clears it.
                    sequencerListFragment.isReady = true;
                    AppUtils.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(sequencerListFragment), null, null, new ImportSuspendTask(sequencerListFragment, applicationContext, uri, null, (byte) 10), 3);
                }
                return;
            }
        }
    }

    /**
     * media3's decoder ranking: a decoder scores 1 only when its MIME type is the format's (or the
     * format's alternative codec type) and it supports the format functionally; otherwise 0.
     */
    @Override
    public final int weightOf(Object obj) {
        Format searchState = (Format) this.target;
        MediaCodecInfo searchEntry = (MediaCodecInfo) obj;
        String name = searchEntry.mimeType;
        if (!name.equals(searchState.sampleMimeType)) {
            // The alternative MIME type is only looked up when the primary type does not match.
            if (!name.equals(MediaCodecUtil.getAlternativeCodecMimeType(searchState))) {
                return 0;
            }
        }
        return searchEntry.isFormatFunctionallySupported(searchState) ? 1 : 0;
    }

    @Override
    public final Object get() {
        // Each call builds a new ImageRequestFactory on the wrapped Glide instance.
        return new ImageRequestFactory((Glide) this.target);
    }

    @Override
    public final void onSuccess(Object obj) {
        Object callback = this.target;
        // Passes the result to the Kotlin callback the listener wraps; each kind is one caller's
        // callback (11 the Play Games stats, 17 the signed-in player id).
        switch (this.kind) {
            // Every branch, default included, makes the same call, so the result reaches the
            // wrapped Function1 whatever the kind.
            case (byte) 0:
                ((Function1) callback).invoke(obj);
                return;
            case (byte) 7:
                ((Function1) callback).invoke(obj);
                return;
            case (byte) 11:
                ((Function1) callback).invoke(obj);
                return;
            case (byte) 12:
                ((Function1) callback).invoke(obj);
                return;
            case (byte) 13:
                ((Function1) callback).invoke(obj);
                return;
            case (byte) 14:
                ((Function1) callback).invoke(obj);
                return;
            case (byte) 15:
                ((Function1) callback).invoke(obj);
                return;
            case (byte) 16:
                ((Function1) callback).invoke(obj);
                return;
            default:
                ((Function1) callback).invoke(obj);
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Keeps the larger of the two inset types, both as currently visible and ignoring
        // visibility, and acts only when either pair differs from the stored one.
        InsetsState insetsState = (InsetsState) this.target;
        ArrayList entries = insetsState.entries;
        // Insets.max compares each side on its own: a left inset of 0 against one of 48 gives 48.
        Insets insets = Insets.max(windowInsetsCompat.getInsets(519), windowInsetsCompat.getInsets(64));
        Insets stableInsets = Insets.max(windowInsetsCompat.getInsetsIgnoringVisibility(519), windowInsetsCompat.getInsetsIgnoringVisibility(64));
        if (!insets.equals(insetsState.systemBounds) || !stableInsets.equals(insetsState.cutoutBounds)) {
            // Both stored values are replaced together before the entries are walked from last to
            // first.
            insetsState.systemBounds = insets;
            insetsState.cutoutBounds = stableInsets;
            for (int index = entries.size() - 1; index >= 0; index--) {
                ArrayList children = ((ListEntry) entries.get(index)).children;
                int size = children.size() - 1;
                if (size >= 0) {
                    throw ExceptionFactory.indexOutOfBounds(size, children);
                }
            }
        }
        // The insets are passed on as received, not consumed.
        return windowInsetsCompat;
    }

    @Override
    public final Object then(Task task) {
        Object obj = this.target;
        switch (this.kind) {
            // Kind 2 examines a finished token task from FirebaseMessaging.
            case (byte) 2:
                FirebaseMessaging messaging = (FirebaseMessaging) obj;
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception != null) {
                        // TextUtils.isEmpty keeps the contains call below from running on a null
                        // or empty message.
                        if (!TextUtils.isEmpty(exception.getMessage())) {
                            // For this FID error the installation id is deleted and the token
                            // request tried again; all other outcomes return the original task.
                            if (exception.getMessage().contains("FID_ALREADY_USED:")) {
                                Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                                // The returned task completes with the second getToken call's
                                // outcome; that retry does not pass back through this listener, so
                                // it happens at most once per call.
                                return FirebaseInstallations.getInstance().delete()
                                        .continueWithTask(deleted -> messaging.getToken());
                            }
                        }
                    }
                }
                // A successful task, or any other failure, is returned untouched.
                return task;
            default:
                ((CountDownLatch) obj).countDown();
                return null;
        }
    }
}
