/*
 * Static helpers for several unrelated jobs, plus an abstract forwarding base whose toString hands
 * off to delegate(). The MP4 metadata parsers each read an atom size int and then a type int,
 * check the type, and turn the payload into an ID3-style frame; they share parseDataInt for
 * integers and warn for failures, so the buffer must sit at the start of an atom. The logging
 * helpers all hold logLock and pass through formatLogMessage. Other members cover trace sections,
 * int hashing, key building, a runtime-environment probe and an upload request.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.Mp4Box;
import androidx.media3.extractor.metadata.id3.ApicFrame;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.facebook.FacebookException;
import com.google.android.gms.internal.measurement.zzya;
import com.google.android.gms.internal.measurement.zzyu;
import com.google.common.collect.ImmutableList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheStrategy;

public abstract class ForwardingFuture {
    /**
     * The only constructor sets kind to 6, so every instance takes the delegating branch of
     * toString.
     */
    public final byte kind;

    /**
     * Shared monitor for every log helper and for the cause-chain walk in formatLogMessage; Java
     * monitors are reentrant, so a helper holding it can call formatLogMessage, which takes it
     * again.
     */
    public static final Object logLock = new Object();
    public static final DefaultLogger sharedPool = new DefaultLogger((byte) 16);
    /**
     * Null until isChinaDevice first runs; after that it caches the feature answer for the life of
     * the process.
     */
    public static Boolean cnGoogleFeature;

    public ForwardingFuture() {
        kind = 6;
    }

    /**
     * A size below 22 is rejected because the reads below use exactly 22 bytes: the 4-byte size,
     * the 4-byte type, 10 skipped bytes, then two unsigned shorts. For example, index 3 and count
     * 12 give "3/12", count 0 gives just "3", and index 0 returns null with a warning.
     */
    public static TextInformationFrame parseIndexCount(int atomType, ParsableByteArray buffer, String name) {
        int size = buffer.readInt();
        // 1684108385 is the "data" atom type
        if (buffer.readInt() != 1684108385 || size < 22) {
            warn("MetadataUtil", "Failed to parse index/count attribute: ".concat(Mp4Box.getBoxTypeString(atomType)));
            return null;
        }
        // Skips the 8 bytes that parseDataInt also skips after the type, plus 2 more bytes ahead
        // of the index.
        buffer.skipBytes(10);
        int index = buffer.readUnsignedShort();
        if (index > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(index);
            int count = buffer.readUnsignedShort();
            if (count > 0) {
                sb.append("/");
                sb.append(count);
            }
            return new TextInformationFrame(name, null, ImmutableList.of(sb.toString()));
        } else {
            warn("MetadataUtil", "Failed to parse index/count attribute: ".concat(Mp4Box.getBoxTypeString(atomType)));
            return null;
        }
    }

    /**
     * Resolves style ids through hashMap. With no base style, one id returns the mapped object
     * itself, which may be null if the id is missing. Several ids build a new CueStyle that
     * inherits each one in array order. An empty array or null indices returns null. With a base
     * style, each referenced style is inherited into it and that same object is returned; the
     * one-id and many-id branches do the same work.
     */
    public static CueStyle mergeRefs(CueStyle hashes,
                                     String[] indices,
                                     Map hashMap) {
        CueStyle hash;
        if (hashes == null) {
            if (indices == null) {
                return null;
            }
            if (indices.length == 1) {
                return (CueStyle) hashMap.get(indices[0]);
            } else if (indices.length > 1) {
                hash = new CueStyle();
                for (String index : indices) {
                    hash.inherit((CueStyle) hashMap.get(index));
                }
                return hash;
            }
        } else if (indices != null) {
            if (indices.length == 1) {
                hashes.inherit((CueStyle) hashMap.get(indices[0]));
            } else if (indices.length > 1) {
                for (String index : indices) {
                    hashes.inherit((CueStyle) hashMap.get(index));
                }
            }
        }
        return hashes;
    }

    /**
     * Each log helper holds logLock around formatting and the Log call, so messages from different
     * threads are not interleaved.
     */
    public static void warn(String tag, String message) {
        synchronized (logLock) {
            Log.w(tag, formatLogMessage(message, null));
        }
    }

    public static void warnWithThrowable(String tag, String message, Throwable throwable) {
        synchronized (logLock) {
            Log.w(tag, formatLogMessage(message, throwable));
        }
    }

    /**
     * Multiplies by one constant, rotates left 15 bits, then multiplies by a second constant; int
     * multiplication wraps on overflow, so any input maps to some int, and the casts change
     * nothing.
     */
    public static int mixHash(int hash) {
        return (int) (Integer.rotateLeft((int) (hash * -862048943), 15) * 461845907);
    }

    /**
     * Being static synchronized, the first call asks PackageManager once for the "cn.google"
     * feature and stores it; later calls ignore ctx and return the cached value.
     */
    public static synchronized boolean isChinaDevice(Context ctx) {
        Boolean flag = cnGoogleFeature;
        if (flag == null) {
            flag = Boolean.valueOf(ctx.getPackageManager().hasSystemFeature("cn.google"));
            cnGoogleFeature = flag;
        }
        return flag.booleanValue();
    }

    /**
     * When zza() is the current thread and zzb() is set, the parent chain is opened first through
     * recursion, so outer sections start before inner ones, and each nested level adds one section
     * named by M(). The root level instead opens two sections: one named by L() and one by M(). A
     * chain of depth three therefore opens four sections.
     */
    public static void beginTraceNested(zzyu trace) {
        if (trace.zza() == Thread.currentThread() && trace.zzb() != null) {
            beginTraceNested(trace.zzb());
            beginTraceSection(trace);
        } else {
            Trace.beginSection(trace.L());
            beginTraceSection(trace);
        }
    }


    /**
     * Closes the innermost section first. It ends one section per nested level and two at the
     * root, matching what beginTraceNested opened. It must run on the same thread and chain as the
     * begin call, because Trace sections are per thread and a different branch choice would
     * unbalance the count.
     */
    public static void endTraceNested(zzyu trace) {
        if (trace.zza() == Thread.currentThread() && trace.zzb() != null) {
            Trace.endSection();
            endTraceNested(trace.zzb());
        } else {
            Trace.endSection();
            Trace.endSection();
        }
    }

    public static void beginTraceSection(zzyu trace) {
        String name = trace.M();
        AtomicReference store = zzya.a;
        // trace section names are limited to 127 characters
        if (name.length() > 127) {
            // For example, a 200-character name keeps only its first 127 characters.
            name = name.substring(0, 127);
        }
        Trace.beginSection(name);
    }

    /**
     * Int arithmetic wraps on overflow; for example, hash 1 and seed 2 give (1 + 2) * 31 = 93.
     */
    public static int combineHash(int hash, int seed) {
        return (hash + seed) * 31;
    }

    /**
     * A kind of 0, or any kind outside 1–9, throws NullPointerException through throw null. The
     * kind check runs before the null-request check, which returns "". Kinds 1–7 map to codes 0–6
     * and 8–9 keep their value, so no code is 7. The key is base.code.delta, with delta from
     * Clock.elapsed(timestamp). A non-empty n0 appends .extra, and then .variant when variant is
     * non-null; variant is dropped when n0 is empty. For example, base "ab", kind 8, delta 120,
     * extra "x" and variant 2 give "ab.8.120.x.2".
     */
    public static String buildKey(dramerex.l2 request,
                                  int kind,
                                  long timestamp,
                                  Integer variant) {
        if (kind == 0) {
            throw null;
        }
        if (request == null) return "";
        String extra = request.n0;
        String base = request.n;
        int code;
        switch (kind) {
            case 1: code = 0; break;
            case 2: code = 1; break;
            case 3: code = 2; break;
            case 4: code = 3; break;
            case 5: code = 4; break;
            case 6: code = 5; break;
            case 7: code = 6; break;
            case 8: code = 8; break;
            case 9: code = 9; break;
            default: throw null;
        }
        long delta = Clock.elapsed(timestamp);
        StringBuilder builder = new StringBuilder(base);
        builder.append(".");
        builder.append(code);
        builder.append(".");
        builder.append(delta);
        String key = builder.toString();
        if (extra.length() > 0) {
            String prefix = key + "." + extra;
            if (variant != null) {
                return new StringBuilder(prefix).append(".").append(variant).toString();
            }
            return prefix;
        }
        return key;
    }

    /**
     * Walks the cause chain of throwable. If any link is an UnknownHostException, a short fixed
     * note replaces the stack trace; otherwise the full trace of the outer throwable is used, with
     * tabs turned into four spaces. That text is added after the message with every line indented
     * two spaces and a trailing newline. A null throwable returns the message unchanged.
     */
    public static String formatLogMessage(String message, Throwable throwable) {
        String extra = null;
        if (throwable != null) {
            synchronized (logLock) {
                Throwable current = throwable;
                while (true) {
                    if (current == null) {
                        extra = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
                        break;
                    }
                    if (current instanceof UnknownHostException) {
                        extra = "UnknownHostException (no network)";
                        break;
                    }
                    current = current.getCause();
                }
            }
        }
        if (!TextUtils.isEmpty(extra)) {
            StringBuilder sb = ExceptionFactory.newBuilderWith(message, "\n  ");
            sb.append(extra.replace("\n", "\n  "));
            sb.append('\n');
            message = sb.toString();
        }
        return message;
    }

    public static final void checkViewTags(View view) {
        // androidx.customview's pooling container release over the view and all its
        // descendants (its listener holder, tag 2131362889, is internal to the library).
        PoolingContainer.callPoolingContainerOnRelease(view);
    }

    public static ViewModel newInstanceOf(Class<?> type) {
        // lifecycle's new-instance factory does this reflective creation and its failures.
        return new ViewModelProvider.NewInstanceFactory().create((Class<ViewModel>) type);
    }

    public static void debug(String tag, String message) {
        synchronized (logLock) {
            Log.d(tag, formatLogMessage(message, null));
        }
    }

    public static void error(String tag, String message) {
        synchronized (logLock) {
            Log.e(tag, formatLogMessage(message, null));
        }
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        synchronized (logLock) {
            Log.e(tag, formatLogMessage(message, throwable));
        }
    }

    public static void info(String tag, String message) {
        synchronized (logLock) {
            Log.i(tag, formatLogMessage(message, null));
        }
    }

    public static boolean isCacheable(Response response, Request request) {
        // OkHttp's cache rule (status codes, explicit freshness for temporary redirects, and
        // no-store on either side).
        return CacheStrategy.Companion.isCacheable(response, request);
    }

    /**
     * Runs six independent probes: an attached debugger, a nonzero TracerPid in /proc status,
     * "frida" or "gum-js-loop" in the memory maps, any of three frida-server files, a loadable
     * Xposed helper class, and any of six listed packages being installed. Each probe that fires
     * adds a label. Each probe swallows its own failures and treats them as not found, so an
     * unreadable /proc file never raises a flag. If any label was added, one wtf log line lists
     * them all and the method returns true.
     */
    public static boolean isEnvironmentHostile(FragmentActivity ctx) {
        List<String> findings = new ArrayList<>();
        if (Debug.isDebuggerConnected()) {
            findings.add("Debugger conectado");
        }

        boolean foundTracer;
        try {
            File statusFile = new File("/proc/" + android.os.Process.myPid() + "/status");
            Charset ch = Charsets.UTF_8;
            ArrayList<String> lines = new ArrayList<>();
            // Every line of the status file is collected into lines before the search.
            TextStreamsKt.forEachLine(
                    new BufferedReader(new InputStreamReader(new FileInputStream(statusFile), ch)),
                    new StringListAdder(lines, (byte) 0));
            String tracerLine = null;
            for (String line : lines) {
                if (StringsKt.startsWith(line, "TracerPid:", false)) {
                    tracerLine = line;
                    break;
                }
            }
            Integer pid = null;
            if (tracerLine != null) {
                List<String> parts = StringsKt.split(
                        tracerLine, new String[]{":"}, false, 0);
                String value = (String) CollectionsKt.getOrNull(parts, 1);
                if (value != null) {
                    String trimmed = StringsKt.trim((CharSequence) value).toString();
                    if (trimmed != null) {
                        pid = StringsKt.toIntOrNull(trimmed);
                    }
                }
            }
            foundTracer = (pid != null ? pid : 0) != 0;
        } catch (Exception ex1) {
            foundTracer = false;
        }
        if (foundTracer) {
            findings.add("TracerPid ativo");
        }

        boolean fridaInMaps = false;
        try {
            File mapsFile = new File("/proc/" + android.os.Process.myPid() + "/maps");
            if (mapsFile.exists()) {
                Charset ch = Charsets.UTF_8;
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(new FileInputStream(mapsFile), ch), 8192);
                try {
                    Iterator it = TextStreamsKt.lineSequence(br).iterator();
                    while (it.hasNext()) {
                        String line = (String) it.next();
                        // ignoreCase is true, so "FRIDA" matches too; the first match ends the
                        // scan.
                        if (StringsKt.contains(line, "frida", true)
                                || StringsKt.contains(line, "gum-js-loop", true)) {
                            fridaInMaps = true;
                            break;
                        }
                    }
                } catch (Throwable t) {
                    // closes the reader, keeping close failures as suppressed exceptions
                    CloseableKt.closeFinally(br, t);
                    throw t;
                }
                // Closes the reader on the normal path; the catch above covers the throwing path.
                br.close();
            }
        } catch (Exception ex2) {
            fridaInMaps = false;
        }
        if (fridaInMaps) {
            findings.add("Frida injetado");
        }

        List<String> suspiciousPaths = CollectionsKt.listOf(new String[]{
                "/data/local/tmp/frida-server",
                "/data/local/tmp/re.frida.server",
                "/system/bin/frida-server"
        });
        boolean fridaFileFound = false;
        for (String path : suspiciousPaths) {
            if (new File(path).exists()) {
                fridaFileFound = true;
                break;
            }
        }
        if (fridaFileFound) {
            findings.add("Arquivo Frida encontrado");
        }

        boolean xposedClassFound = false;
        try {
            Class.forName("de.robv.android.xposed.XposedHelpers");
            xposedClassFound = true;
        } catch (Throwable th) {
            xposedClassFound = false;
        }
        if (xposedClassFound) {
            findings.add("Xposed Framework");
        }

        List<String> maliciousPackages = CollectionsKt.listOf(new String[]{
                "de.robv.android.xposed.installer",
                "io.github.vvb2060.lsposed.manager",
                "com.saurik.substrate",
                "re.frida.server",
                "com.devadvance.rootcloak",
                "org.lsposed.manager"
        });
        PackageManager pm = ctx.getPackageManager();
        boolean foundMalicious = false;
        for (String pkg : maliciousPackages) {
            try {
                // For a package that is not installed this throws, and the catch below moves on;
                // the first installed package ends the loop.
                pm.getPackageInfo(pkg, 1);
                foundMalicious = true;
                break;
            } catch (Exception ex4) {
                // package not installed
            }
        }
        if (foundMalicious) {
            findings.add("Pacotes maliciosos");
        }

        if (!findings.isEmpty()) {
            // Joins with ", " and no prefix, postfix or limit, for example "Debugger conectado,
            // Frida injetado".
            String joined = CollectionsKt.joinToString(
                    findings, ", ", "", "", -1, "...", null);
            Log.wtf("Security", "🚨 Ambiente hostil detectado: " + joined);
            return true;
        }
        return false;
    }

    /**
     * Scheme checks ignore case. A file Uri with a path opens a read-only descriptor, which throws
     * FileNotFoundException if the file is absent. A content Uri wraps the Uri itself. Any other
     * scheme, including a null one, throws FacebookException. The result is a POST to
     * "me/staging_resources" carrying the input as its single "file" parameter.
     */
    public static final com.facebook.d0 newStagingRequest(com.facebook.c session,
                                                          Uri uri,
                                                          com.facebook.internal.n0 callback) throws FileNotFoundException {
        String path = uri.getPath();
        String scheme = uri.getScheme();
        com.facebook.b0 input;
        if ("file".equalsIgnoreCase(scheme) && path != null) {
            ParcelFileDescriptor pfd = ParcelFileDescriptor.open(
                    new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            input = new com.facebook.b0(pfd);
        } else if ("content".equalsIgnoreCase(scheme)) {
            input = new com.facebook.b0(uri);
        } else {
            throw new FacebookException(
                    "The image Uri must be either a file:// or content:// Uri");
        }
        Bundle parameters = new Bundle(1);
        parameters.putParcelable("file", input);
        return new com.facebook.d0(session,
                "me/staging_resources",
                parameters,
                com.facebook.h0.POST,
                callback);
    }

    public static ApicFrame parseCoverArt(ParsableByteArray buffer) {
        int value = buffer.readInt();
        if (buffer.readInt() != 1684108385) {
            warn("MetadataUtil", "Failed to parse cover art attribute");
            return null;
        }
        // The low 24 bits of this int hold the type flags; 13 means JPEG and 14 means PNG, and any
        // other value is reported and returns null.
        int flags = buffer.readInt() & 0xFFFFFF;
        String mime = null;
        if (flags == 13) {
            mime = "image/jpeg";
        } else if (flags == 14) {
            mime = "image/png";
        }
        if (mime == null) {
            ExceptionFactory.reportIntMessage(flags,
                    "Unrecognized cover art flags: ", "MetadataUtil");
            return null;
        }
        buffer.skipBytes(4);
        // The image is the atom size minus the 16 header bytes, so size 1040 gives 1024 bytes. A
        // negative length, or one past the end of the backing array, is rejected.
        int length = value - 16;
        if (length < 0 || length > buffer.getData().length - buffer.getPosition()) {
            warn("MetadataUtil", "Failed to parse cover art attribute");
            return null;
        }
        byte[] data = new byte[length];
        buffer.readBytes(data, 0, length);
        return new ApicFrame(mime, null, 3, data);
    }

    /**
     * The object that toString forwards to.
     */
    public abstract Object delegate();

    /**
     * parseDataInt returns -1 on failure. Clamping uses min(1, value), so 5 becomes 1 but -1 stays
     * -1, and a failure is still caught below. The flag picks a TextInformationFrame, or a
     * CommentFrame with language "und".
     */
    public static Metadata.Entry parseUint8Attr(int atomType,
                                               String name,
                                               ParsableByteArray buffer,
                                               boolean flag,
                                               boolean clamp) {
        int value = parseDataInt(buffer);
        if (clamp) {
            value = Math.min(1, value);
        }
        if (value >= 0) {
            return flag
                    ? new TextInformationFrame(name, null, ImmutableList.of(Integer.toString(value)))
                    : new CommentFrame("und", name, Integer.toString(value));
        } else {
            warn("MetadataUtil", "Failed to parse uint8 attribute: ".concat(Mp4Box.getBoxTypeString(atomType)));
            return null;
        }
    }

    /**
     * After 8 skipped bytes, the text runs for size minus 16 bytes. A negative length or one past
     * the end of the backing array warns and returns null, as does a type mismatch.
     */
    public static TextInformationFrame parseTextAttr(int atomType,
                                          ParsableByteArray buffer,
                                          String name) {
        int size = buffer.readInt();
        if (buffer.readInt() == 1684108385) {
            buffer.skipBytes(8);
            int length = size - 16;
            if (length < 0 || length > buffer.getData().length - buffer.getPosition()) {
                warn("MetadataUtil", "Failed to parse text attribute: ".concat(Mp4Box.getBoxTypeString(atomType)));
                return null;
            }
            String text = buffer.readString(length);
            return new TextInformationFrame(name, null, ImmutableList.of(text));
        } else {
            warn("MetadataUtil", "Failed to parse text attribute: ".concat(Mp4Box.getBoxTypeString(atomType)));
            return null;
        }
    }

    /**
     * A payload of 1, 2 or 3 bytes is read unsigned. A 4-byte payload is accepted only when the
     * top bit of its first byte is clear, which the code checks by peeking without advancing, so
     * the value fits a non-negative int. Every success is therefore at least 0, and -1 can mark
     * failure. For example, size 20 gives a 4-byte payload, and a first byte of 0x80 is rejected.
     * On failure the position is left at the payload start.
     */
    public static int parseDataInt(ParsableByteArray buffer) {
        int size = buffer.readInt();
        if (buffer.readInt() != 1684108385) {
            warn("MetadataUtil", "Failed to parse data atom to int");
            return -1;
        } else {
            buffer.skipBytes(8);
            // payload length is the atom size minus its 16-byte header
            int payload = size - 16;
            if (payload == 1) {
                return buffer.readUnsignedByte();
            } else if (payload == 2) {
                return buffer.readUnsignedShort();
            } else if (payload == 3) {
                return buffer.readUnsignedInt24();
            } else if (payload == 4 && (buffer.getData()[buffer.getPosition()] & 128) == 0) {
                return buffer.readUnsignedIntToInt();
            } else {
                warn("MetadataUtil", "Failed to parse data atom to int");
                return -1;
            }
        }
    }

    @Override
    public final String toString() {
        if (kind == 6) {
            return delegate().toString();
        }
        return super.toString();
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is, checked
        // or not.
        throw (T) thrown;
    }
}
