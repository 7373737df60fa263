/*
 * Adapts one stored delegate to many callback, provider and writer interfaces, picking its
 * behaviour from the kind byte fixed at construction. Each method casts the untyped delegate to
 * the type it expects, so a method works only on an instance built with the matching constructor
 * or target. WebView start-up, protobuf-style message writing, a resumable file download, the
 * deferred deep link response, Play services remote calls and task completion all come through
 * this one type. The writer constructors link the output back to this adapter, so the schema
 * writes nested messages through it. The kind byte selects branches only in the first constructor,
 * accept, onComplete and zza_3.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.webkit.WebViewStartUpConfig;
import androidx.webkit.internal.WebViewFeatureInternal;

import com.bytedance.sdk.component.wuh.ez.fvk;
import com.bytedance.sdk.component.wuh.ez.hxw;
import com.bytedance.sdk.component.wuh.ez.vu;
import com.bytedance.sdk.component.wuh.ez.wuh_2;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.api.internal.zabv;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zab;
import com.google.android.gms.common.internal.service.zaj;
import com.google.android.gms.common.internal.service.zak;
import com.google.android.gms.common.internal.service.zaq;
import com.google.android.gms.common.internal.service.zat;
import com.google.android.gms.common.internal.service.zau;
import com.google.android.gms.common.internal.zam;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.consent_sdk.zzap;
import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzbf;
import com.google.android.gms.internal.consent_sdk.zzbs;
import com.google.android.gms.internal.consent_sdk.zzby;
import com.google.android.gms.internal.consent_sdk.zzca;
import com.google.android.gms.internal.consent_sdk.zzce;
import com.google.android.gms.internal.consent_sdk.zztf;
import com.google.android.gms.internal.consent_sdk.zztg;
import com.google.android.gms.internal.consent_sdk.zzti;
import com.google.android.gms.internal.consent_sdk.zztk;
import com.google.android.gms.internal.games_v2.zzgf;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzeg;
import com.google.android.gms.internal.location.zzei;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.internal.measurement.zzaec;
import com.google.android.gms.internal.measurement.zzaes;
import com.google.android.gms.internal.measurement.zzafb;
import com.google.android.gms.internal.measurement.zzagy;
import com.google.android.gms.internal.measurement.zzaix;
import com.google.android.gms.internal.play_billing.zzfa;
import com.google.android.gms.internal.play_billing.zzfp;
import com.google.android.gms.internal.play_billing.zzhr;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzo;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhs;
import com.google.android.gms.measurement.internal.zzii;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzop;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationHandler;
import java.nio.channels.FileChannel;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class DelegatingAdapter implements WebViewProviderFactory, WebViewStartUpCallbackBoundaryInterface, WebViewStartUpConfigBoundaryInterface, hxw, RemoteCall, zztk, OnCompleteListener, ValueStore {
    /**
     * Set by the constructors and left public and non-final, so it can be replaced later; a method
     * reached with the wrong delegate type fails with ClassCastException at its first cast.
     */
    public Object delegate;
    /**
     * Read only by the byte-only constructor, accept, onComplete and zza_3; every other method
     * ignores it and relies on the delegate type alone.
     */
    public final byte kind;

    /**
     * Only kind 24 gets a delegate here, a counter for nextId; for any other kind the delegate
     * stays null until assigned.
     */
    public DelegatingAdapter(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                long random = new SecureRandom().nextLong();
                // Math.abs(Long.MIN_VALUE) overflows and stays negative, so that one value is
                // mapped to 1; e.g. a draw of -5 seeds 5. A draw of 0 seeds 0, which nextId lifts
                // to 1 on first use.
                long seed = random == Long.MIN_VALUE ? 1L : Math.abs(random);
                this.delegate = new AtomicLong(seed);
                return;
            default:
                return;
        }
    }

    /**
     * Stores the target unchecked; the kind given must match the branch the caller will reach in
     * accept, onComplete or zza_3.
     */
    public DelegatingAdapter(Object target, byte kind) {
        this.kind = kind;
        this.delegate = target;
    }

    /**
     * Builds the consent object graph by hand and keeps the form provider as the delegate read by
     * resolve.
     */
    public DelegatingAdapter(ConsentComponent component, zzbs consentInfo) {
        this.kind = (byte) 17;
        // Built once and handed to both the form loader and the consent provider, so they share
        // this one wrapped instance.
        zztg wrappedInstance = zztg.a(new zzca(component.instanceFactory));
        // Rejected before any provider is built from it, so a null consent info never reaches the
        // graph.
        if (consentInfo == null) {
            throw new NullPointerException("instance cannot be null");
        }
        zzti consentInfoFactory = new zzti(consentInfo);
        zztf formProvider = new zztf();
        this.delegate = formProvider;
        zzti instanceFactory = component.instanceFactory;
        // reads the module holders so they are initialized before use
        int clockState = ClockModule.value;
        int contextState = ContextModule.value;
        zztg storeProvider = component.storeProvider;
        zzap loaderProvider = component.loaderProvider;
        zztg sharedProvider = component.sharedProvider;
        // The form provider is passed in while still empty; it is filled at the end once the
        // consent provider exists, which breaks the cycle between loader and consent provider.
        zzce formLoader = new zzce(instanceFactory, wrappedInstance, storeProvider, loaderProvider, formProvider, sharedProvider);
        zzby formLoaderFactory = new zzby(wrappedInstance, formLoader);
        zztg contextProvider = component.contextProvider;
        zztg resultProvider = component.resultProvider;
        zztg consentProvider = zztg.a(new zzbf(instanceFactory, contextProvider, wrappedInstance, sharedProvider, consentInfoFactory, formLoaderFactory, resultProvider));
        // Guards against a second fill: the deferred provider may be assigned exactly once.
        if (formProvider.a != null) {
            throw new IllegalStateException();
        }
        formProvider.a = consentProvider;
    }

    /**
     * Kind 7; forwardInt is the only method that uses this delegate.
     */
    public DelegatingAdapter(Window window, View view) {
        this.kind = (byte) 7;
        // AndroidX core's insets controller picks the newest implementation the running platform
        // supports (API 35, 30, 26, or the legacy one), each over the view's soft-keyboard
        // controller; its implementations are private to the library.
        this.delegate = new WindowInsetsControllerCompat(window, view);
    }

    /**
     * Kind 14 writer for writeProtoMessage.
     */
    public DelegatingAdapter(MessageOutput output) {
        this.kind = (byte) 14;
        // reads the shared empty array so its holder is initialized
        byte[] emptyBytes = MessageInternals.emptyBytes;
        this.delegate = output;
        // Back-link so nested messages written by the output come through this adapter; any writer
        // already set on the output is replaced.
        output.writer = this;
    }

    /**
     * Kind 28 writer for the billing message methods, linked back to the output the same way.
     */
    public DelegatingAdapter(BillingOutput output) {
        this.kind = (byte) 28;
        this.delegate = output;
        output.writer = this;
    }

    /**
     * Kind 15 writer for the measurement message methods; the output's field a is pointed back at
     * this adapter.
     */
    public DelegatingAdapter(zzafb output) {
        this.kind = (byte) 15;
        this.delegate = output;
        output.a = this;
    }

    public void disableFaviconDownloads() {
        // setDownloadFaviconsEnabled is newer than the served webkit's (1.15.0) boundary interface,
        // so it is found by name on the settings object handed in.
        WebSettingsBoundaryInterface settings = (WebSettingsBoundaryInterface) this.delegate;
        try {
            settings.getClass().getMethod("setDownloadFaviconsEnabled", boolean.class).invoke(settings, false);
        } catch (ReflectiveOperationException e) {
            // A missing method and an exception raised inside the invoked setter are both
            // ReflectiveOperationException, so either surfaces as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hands out positive ids from the kind-24 counter. The common case is a lock-free
     * getAndIncrement; only a value below 1 takes the lock. E.g. at Long.MAX_VALUE the call
     * returns MAX_VALUE and the counter wraps to MIN_VALUE; the next call sees MIN_VALUE, resets
     * to 1, returns 1 and leaves 2.
     */
    public final long nextId() {
        AtomicLong counter = (AtomicLong) this.delegate;
        long id = counter.getAndIncrement();
        if (id < 1) {
            synchronized ((AtomicLong) this.delegate) {
                // Rechecked under the lock so that when several threads see a value below 1 only
                // the first resets it; the rest take the following ids.
                if (((AtomicLong) this.delegate).get() < 1) {
                    ((AtomicLong) this.delegate).set(1L);
                }
                id = ((AtomicLong) this.delegate).getAndIncrement();
            }
        }
        return id;
    }

    /**
     * Reads through the provider filled at the end of the consent constructor and casts its result
     * to zzbe.
     */
    public final zzbe resolve() {
        return (zzbe) ((zztf) this.delegate).zzb_3();
    }

    /**
     * Writes a length-delimited field: a tag with wire type 2, the body size, then the fields. The
     * schema writes them back through this adapter, which needs the back-link set in the
     * constructor.
     */
    public final void writeMeasurementMessage(int fieldNumber, Object value, ProtoSchema schema) throws IOException {
        zzafb output = (zzafb) this.delegate;
        zzaec message = (zzaec) value;
        output.d(fieldNumber, 2);
        // The size must be known before the body because the length prefix precedes it on the
        // wire.
        output.t(message.j(schema));
        schema.writeTo(message, this);
    }

    /**
     * A message-set item comes in two shapes, chosen by the value's runtime type; each shape has
     * its own writer on the output.
     */
    public final void writeMeasurementMessageSetItem(int fieldNumber, Object value) throws IOException {
        if (value instanceof zzaes) {
            ((zzafb) this.delegate).p(fieldNumber, (zzaes) value);
        } else {
            ((zzafb) this.delegate).o(fieldNumber, (zzagy) value);
        }
    }

    /**
     * Same length-delimited layout as the measurement writer, for the kind-14 output.
     */
    public final void writeProtoMessage(int fieldNumber, Object value, MessageSchema schema) {
        MessageOutput output = (MessageOutput) this.delegate;
        LiteMessage message = (LiteMessage) value;
        output.writeTag(fieldNumber, 2);
        int size = message.getSerializedSize(schema);
        output.writeVarint(size);
        schema.writeTo(message, this);
    }

    /**
     * Same length-delimited layout for the kind-28 billing output.
     */
    public final void writeBillingMessage(int fieldNumber, Object value, BillingSchema schema) {
        BillingOutput output = (BillingOutput) this.delegate;
        zzfa message = (zzfa) value;
        output.writeTag(fieldNumber, 2);
        output.writeVarint(message.d(schema));
        schema.writeTo(message, this);
    }

    /**
     * Writes a message-set item as a group: 11 is field 1 with wire type 3 (1*8+3), the type id
     * goes in field 2, the payload in field 3, and 12 (1*8+4) ends the group.
     */
    public final void writeBillingMessageSetItem(int fieldNumber, Object value) {
        if (value instanceof zzfp) {
            zzfp bytes = (zzfp) value;
            BillingOutput output = (BillingOutput) this.delegate;
            output.writeVarint(11);
            output.writeUInt32(2, fieldNumber);
            // The bytes form writes its own field-3 tag, so no separate tag is written before it.
            output.writeBytes(3, bytes);
            output.writeVarint(12);
            return;
        }
        zzhr message = (zzhr) value;
        BillingOutput output2 = (BillingOutput) this.delegate;
        output2.writeVarint(11);
        output2.writeUInt32(2, fieldNumber);
        // The message form needs its tag written by hand: field 3 with wire type 2 gives 3*8+2 =
        // 26, followed by the untagged message.
        output2.writeVarint(26);
        output2.writeMessageNoTag(message);
        output2.writeVarint(12);
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The factory's raw result is turned into the support-library interface through a
        // reflection proxy before being returned.
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public final void ez(wuh_2 call, IOException error) {
        ((DownloadTask) this.delegate).fail(30000, error.getMessage());
    }

    @Override
    public final String[] getSupportedFeatures2() {
        // Passes the factory's feature list through without filtering.
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    public final void forwardInt(int value) {
        ((WindowInsetsControllerCompat) this.delegate).hide(value);
    }

    @Override
    public final void ez(wuh_2 call, com.bytedance.sdk.component.wuh.ez.vu response) {
        // A null response skips the whole download and fails with code 30002 at the end of the
        // method.
        if (response != null) {
            InputStream stream = null;
            fvk body = null;
            try {
                ((DownloadTask) this.delegate).successful = response.agm();
                if (!((DownloadTask) this.delegate).successful) {
                    ((DownloadTask) this.delegate).fail(response.hxw(), response.egr());
                } else {
                    body = response.da();
                    if (((DownloadTask) this.delegate).successful && body != null) {
                        ((DownloadTask) this.delegate).contentLength = body.ez() + ((DownloadTask) this.delegate).offset;
                        stream = body.hxw();
                    }
                    // A null body and a body without a stream both end here with code 30003.
                    if (stream == null) {
                        ((DownloadTask) this.delegate).fail(30003, "input_stream is empty");
                    } else {
                        int bufferSize = DownloadTask.BUFFER_SIZE;
                        byte[] buffer = new byte[bufferSize];
                        // Writes start at the resume offset, so bytes already on disk before it
                        // are kept.
                        long position = ((DownloadTask) this.delegate).offset;
                        ((DownloadTask) this.delegate).stats.ux();
                        int buffered = 0;
                        long received = 0L;
                        while (true) {
                            // Reads fill the buffer from where it left off. As the buffer empties
                            // only on a flush, buffered always equals received modulo the buffer
                            // size, so a full buffer coincides with received being a multiple of
                            // it.
                            int read = stream.read(buffer, buffered, bufferSize - buffered);
                            if (read == -1) {
                                break;
                            }
                            buffered += read;
                            received += (long) read;
                            // On cancel the bytes just read are counted but never written, and the
                            // loop stops.
                            if (((DownloadTask) this.delegate).cancelled) {
                                break;
                            }
                            // write out once the buffer is full or the last expected byte has arrived
                            if (received % bufferSize == 0 || received == ((DownloadTask) this.delegate).contentLength - ((DownloadTask) this.delegate).offset) {
                                // Writes and the notify share the task's lock with threads waiting
                                // for data.
                                synchronized (((DownloadTask) this.delegate).lock) {
                                    RandomAccessFile randomAccessFile = ((DownloadTask) this.delegate).file;
                                    int seekPosition = Long.valueOf(position).intValue();
                                    ((DownloadTask) this.delegate).stats.ze();
                                    try {
                                        // With a hypothetical 4-byte buffer, offset 10 and reads
                                        // of 3 then 1, nothing is written after the first read;
                                        // after the second, 4 bytes go to position 10 and the next
                                        // flush starts at 14.
                                        randomAccessFile.seek(seekPosition);
                                        randomAccessFile.write(buffer, 0, buffered);
                                    } catch (Throwable writeError) {
                                        com.bytedance.sdk.openadsdk.uzo.hxw.ez(writeError, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrU8UuI=", "becpkAyaYMuFWeJJhR2z", "Wv49kA24", 69, "4648c66349247523d1a6c97d43fdc4bc");
                                        ((DownloadTask) this.delegate).successful = false;
                                        // A failed write marks the task unsuccessful and rethrows,
                                        // so the outer catch reports it with code 30001 and the
                                        // finally block does not complete the task.
                                        throw writeError;
                                    }
                                    // Wakes one waiter once the bytes on disk (received plus
                                    // offset) reach the threshold; a threshold of -1 turns this
                                    // off. E.g. a threshold of 4096 with offset 0 is met by the
                                    // flush that brings received to 4096 or more.
                                    if (((DownloadTask) this.delegate).waiting && ((DownloadTask) this.delegate).notifyThreshold > -1 && received + ((DownloadTask) this.delegate).offset >= ((DownloadTask) this.delegate).notifyThreshold) {
                                        ((DownloadTask) this.delegate).lock.notify();
                                    }
                                    // The position advances by exactly what was flushed before the
                                    // buffer restarts at 0.
                                    position += (long) buffered;
                                    buffered = 0;
                                }
                            }
                        }
                    }
                }
            } catch (Throwable readError) {
                // Catches every failure in reading or writing, including the rethrown write error,
                // and reports it with code 30001.
                com.bytedance.sdk.openadsdk.uzo.hxw.ez(readError, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5O1kmNAq89Se0o2wC9as+F", "duspnAKYZtCORthciCGsKULNLJYLuUDKkEaTDA==", "VOAfkBCsZsmTTw==", 184, "e61c123d76f640f6a5d5781d48934374");
                ((DownloadTask) this.delegate).fail(30001, readError.getMessage());
            } finally {
                // Closing runs on every path. Completion needs both the success flag and a cache
                // file whose length equals the expected total, so cancelled, failed or short
                // downloads never complete.
                try {
                    if (stream != null) {
                        stream.close();
                    }
                    if (body != null) {
                        body.close();
                    }
                    response.close();
                    if (((DownloadTask) this.delegate).successful && ((DownloadTask) this.delegate).cacheFile.length() == ((DownloadTask) this.delegate).contentLength) {
                        ((DownloadTask) this.delegate).complete();
                    }
                } catch (Throwable closeError) {
                    // Failures while closing or completing are reported but not rethrown.
                    com.bytedance.sdk.openadsdk.uzo.hxw.ez(closeError, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5O1kmNAq89Se0o2wC9as+F", "duspnAKYZtCORthciCGsKULNLJYLuUDKkEaTDA==", "VOAfkBCsZsmTTw==", 203, "9f444faacb28b5f126b6c099d0bb62e6");
                }
            }
            return;
        }
        ((DownloadTask) this.delegate).fail(30002, "response is empty");
    }

    /**
     * Handles the deferred deep link response. Only 200, 204 and 304 count as success; any other
     * code, or a success code with an exception, is logged as a failed request and nothing more
     * happens.
     */
    public final void onResponse(int responseCode, IOException error, byte[] body) {
        zzjk owner = (com.google.android.gms.measurement.internal.zzap) this.delegate;
        if (responseCode != 200 && responseCode != 204 && responseCode != 304) {
            zzhf log = owner.a.f;
            zzii.m(log);
            log.i.c(responseCode, error, "Network Request for Deferred Deep Link failed. response, exception");
            return;
        }
        if (error == null) {
            zzii app = owner.a;
            zzhs storage = app.e;
            zzal config = app.d;
            zzhf log = app.f;
            zzop utils = app.i;
            zzii.k(storage);
            // The storage flag is set before the body is examined, so it is set even when the body
            // is empty, the link is empty or the JSON fails to parse.
            storage.r.a(true);
            // A null or zero-length body skips parsing and is logged as an empty response.
            if (body != null && body.length != 0) {
                String json = new String(body);
                try {
                    JSONObject response = new JSONObject(json);
                    String deepLink = response.optString("deeplink", "");
                    // A missing or empty deeplink stops here: no event is logged and nothing is
                    // stored.
                    if (TextUtils.isEmpty(deepLink)) {
                        zzii.m(log);
                        log.m.a("Deferred Deep Link is empty.");
                        return;
                    }
                    String gclid = response.optString("gclid", "");
                    String gbraid = response.optString("gbraid", "");
                    String gadSource = response.optString("gad_source", "");
                    // A missing timestamp defaults to 0.0 and is passed on as such.
                    double timestamp = response.optDouble("timestamp", 0.0);
                    Bundle params = new Bundle();
                    zzii.k(utils);
                    // On failed validation the event is logged only when the config flag and the
                    // check on app.q().m() both pass, and g0 is never called.
                    if (!utils.f0(deepLink)) {
                        zzii.m(log);
                        log.i.d("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                        zzaix.a();
                        if (config.q(null, zzgo.E0) && zzop.E(app.q().m())) {
                            utils.m0(params, Uri.parse(deepLink), false);
                            params.putString("_cis", "ddp");
                            zzli events = app.m;
                            zzii.l(events);
                            events.r("auto", "_cmp", params);
                        }
                        return;
                    }
                    // gbraid and gad_source are added only when non-empty, while gclid is always
                    // put, possibly as an empty string.
                    if (!TextUtils.isEmpty(gbraid)) {
                        params.putString("gbraid", gbraid);
                    }
                    if (!TextUtils.isEmpty(gadSource)) {
                        params.putString("gad_source", gadSource);
                    }
                    params.putString("gclid", gclid);
                    params.putString("_cis", "ddp");
                    zzaix.a();
                    if (config.q(null, zzgo.E0) && zzop.E(app.q().m())) {
                        utils.m0(params, Uri.parse(deepLink), true);
                    }
                    zzli events = app.m;
                    zzii.l(events);
                    events.r("auto", "_cmp", params);
                    // Only a validated link reaches g0, together with the parsed timestamp.
                    utils.g0(deepLink, timestamp);
                    return;
                } catch (JSONException e) {
                    zzhf errorLog = app.f;
                    zzii.m(errorLog);
                    errorLog.f.b(e, "Failed to parse the Deferred Deep Link response. exception");
                    return;
                }
            }
            zzii.m(log);
            log.m.a("Deferred Deep Link response empty.");
            return;
        }
        zzhf log = owner.a.f;
        zzii.m(log);
        log.i.c(responseCode, error, "Network Request for Deferred Deep Link failed. response, exception");
    }

    public final void removeAll(ArrayList list, boolean shouldRemove) {
        // The result is unused, but the call throws NullPointerException on a null list before any
        // lock is taken.
        list.size();
        if (shouldRemove) {
            // With shouldRemove false the pending collection is left unchanged; otherwise every
            // element equal to one in the list is removed under the collection's own lock.
            synchronized (((RequestQueue) this.delegate).pending) {
                ((RequestQueue) this.delegate).pending.removeAll(list);
            }
        }
    }

    @Override
    public final void initialize(WebViewStartUpConfig startUpConfig, TaggedCallback startUpCallback) {
        ((WebViewProviderFactoryBoundaryInterface) this.delegate).startUpWebView(BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new DelegatingAdapter(startUpConfig, (byte) 4)), BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(new DelegatingAdapter(new TaggedCallback(startUpCallback, (byte) 3), (byte) 3)));
    }

    public final boolean hasPendingTask() {
        zabv pending = ((zaaz) this.delegate).d;
        // True only when a pending object exists and its g() reports true; a null pending reads as
        // false.
        return pending != null && pending.g();
    }

    @Override
    public final Object get(ValueKey key) {
        // A null key is rejected here before the store is consulted.
        Objects.requireNonNull(key);
        return ((ValueStore) this.delegate).get(key);
    }

    @Override
    public final void zzb() {
        ((ValueStore) this.delegate).zzb();
    }

    @Override
    public final Executor getBackgroundExecutor() {
        return ((WebViewStartUpConfig) this.delegate).getBackgroundExecutor();
    }

    @Override
    public final Set getProfileNamesToLoad() {
        // Maps the boundary's profile-names query onto the config's list of profiles to load
        // during start-up.
        return ((WebViewStartUpConfig) this.delegate).getProfilesToLoadDuringStartup();
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        // Like createWebView, the raw object is wrapped in the support-library interface through a
        // reflection proxy.
        return (ProfileStoreBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getProfileStore());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public final boolean shouldRunUiThreadStartUpTasks() {
        return ((WebViewStartUpConfig) this.delegate).shouldRunUiThreadStartUpTasks();
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    @Override
    public final void accept(Object client, Object source) {
        // The client and source arrive untyped and are cast here, so a client of the wrong type
        // fails with ClassCastException.
        Api.AnyClient anyClient = (Api.AnyClient) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        // binder failures are rethrown unchanged to the caller
        try {
            switch (this.kind) {
                case 11: {
                    // Kind 11: the delegate is written into a parcel and sent as transaction 1
                    // with flag 1, IBinder.FLAG_ONEWAY, so no reply parcel is passed and the task
                    // is completed right away without waiting for the service.
                    BaseGmsClient gmsClient = (zab) anyClient;
                    Api api = zaq.l;
                    zaa service = (zaj) gmsClient.getService();
                    com.google.android.gms.common.internal.zab telemetry = (com.google.android.gms.common.internal.zab) this.delegate;
                    Parcel parcel = service.a();
                    zac.b(parcel, telemetry);
                    try {
                        service.a.transact(1, parcel, null, 1);
                    } finally {
                        // Recycled in finally so the parcel is released even when transact throws.
                        parcel.recycle();
                    }
                    taskCompletionSource.setResult(null);
                    return;
                }
                case 12: {
                    // Kind 12: the same one-way send, carrying TelemetryData instead.
                    BaseGmsClient gmsClient2 = (zau) anyClient;
                    Api api2 = zat.l;
                    zaa service = (zak) gmsClient2.getService();
                    TelemetryData telemetryData = (TelemetryData) this.delegate;
                    Parcel parcel = service.a();
                    zac.b(parcel, telemetryData);
                    try {
                        service.a.transact(1, parcel, null, 1);
                    } finally {
                        parcel.recycle();
                    }
                    taskCompletionSource.setResult(null);
                    return;
                }
                default: {
                    // Default kind: gets the current location through the newest path the
                    // connected service offers. The first feature uses one direct call, the older
                    // one another, and otherwise one location update is requested through a
                    // registered listener.
                    zzdz locationClient = (zzdz) anyClient;
                    Api api3 = zzbi.l;
                    CurrentLocationRequest currentLocationRequest = (CurrentLocationRequest) this.delegate;
                    locationClient.getClass();
                    Feature currentLocationFeature = zzo.c;
                    if (locationClient.g(currentLocationFeature)) {
                        zzv service = (zzv) locationClient.getService();
                        LocationResultCallback resultCallback = new LocationResultCallback(taskCompletionSource);
                        service.A0(currentLocationRequest, new zzee(4, null, resultCallback, null, null));
                    } else if (locationClient.g(zzo.a)) {
                        ((zzv) locationClient.getService()).S0(currentLocationRequest, new LocationResultCallback(taskCompletionSource));
                    } else {
                        // Fallback path: a single-update listener bound to the caller's task, held
                        // by a ListenerHolder whose key identifies the registration.
                        SingleLocationListener locationListener = new SingleLocationListener(locationClient, taskCompletionSource);
                        ListenerHolder listenerHolder = new ListenerHolder<>(locationListener);
                        Objects.requireNonNull(listenerHolder.b);
                        TaggedHandler handler = new TaggedHandler(listenerHolder, taskCompletionSource, (byte) 28);
                        TaskCompletionSource registrationSource = new TaskCompletionSource<>();
                        // The builder is seeded from the current-location request with a 0
                        // interval, then its fields are copied over one by one below.
                        LocationRequest.Builder builder = new LocationRequest.Builder(currentLocationRequest.h, 0L);
                        builder.c = 0L;
                        long duration = currentLocationRequest.i;
                        boolean throttleValid = false;
                        // A non-positive duration fails this precondition before anything is
                        // registered.
                        Preconditions.a("durationMillis must be greater than 0", duration > 0L);
                        builder.e = duration;
                        int granularity = currentLocationRequest.g;
                        int throttleArgument = 2;
                        boolean granularityValid;
                        int granularityArgument;
                        // Only 0, 1 and 2 are accepted. On every branch the argument reported
                        // equals the granularity itself; e.g. 5 fails with 5 in the message.
                        if (granularity != 0 && granularity != 1) {
                            if (granularity == 2) {
                                granularityValid = true;
                                granularityArgument = 2;
                            } else {
                                granularityArgument = granularity;
                                granularityValid = false;
                            }
                        } else {
                            granularityValid = true;
                            granularityArgument = granularity;
                        }
                        Preconditions.c(granularityValid, "granularity %d must be a Granularity.GRANULARITY_* constant", granularityArgument);
                        builder.j = granularity;
                        builder.b(currentLocationRequest.f);
                        builder.l = currentLocationRequest.j;
                        int throttleBehavior = currentLocationRequest.k;
                        // Same rule for throttle behaviour, accepting 0, 1 and 2; e.g. 7 fails
                        // with 7 in the message, and 2 passes with its default argument 2.
                        if (throttleBehavior != 0 && throttleBehavior != 1) {
                            if (throttleBehavior == 2) {
                                throttleValid = true;
                            } else {
                                throttleArgument = throttleBehavior;
                            }
                        } else {
                            throttleValid = true;
                            throttleArgument = throttleBehavior;
                        }
                        Preconditions.c(throttleValid, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleArgument);
                        builder.k = throttleBehavior;
                        builder.h = true;
                        builder.m = currentLocationRequest.l;
                        LocationRequest locationRequest = builder.a();
                        ListenerHolder.ListenerKey listenerKey = listenerHolder.b;
                        Objects.requireNonNull(listenerKey);
                        // Rechecked here and used to choose between the two registration calls
                        // below.
                        boolean supportsCurrentLocation = locationClient.g(currentLocationFeature);
                        // The client's listener map is locked so that lookup, replacement and the
                        // remote registration happen as one step.
                        synchronized (locationClient.f) {
                            CallbackTransport existing = (CallbackTransport) locationClient.f.get(listenerKey);
                            // An existing registration for the same key is allowed only when the
                            // newer registration call is used; otherwise this throws
                            // IllegalStateException.
                            if (existing != null && !supportsCurrentLocation) {
                                existing.listener.getClass();
                                throw new IllegalStateException();
                            }
                            CallbackTransport transport = new CallbackTransport(handler);
                            // The new transport replaces any earlier one in the map before the
                            // remote call is made.
                            locationClient.f.put(listenerKey, transport);
                            if (supportsCurrentLocation) {
                                zzv service = (zzv) locationClient.getService();
                                String key = listenerKey.a();
                                // The earlier transport, if any, is passed along with the new one
                                // so the service can replace it.
                                service.H(new zzee(2, existing == null ? null : existing, transport, null, key), locationRequest, new StatusCallback(null, registrationSource));
                            } else {
                                zzv service = (zzv) locationClient.getService();
                                zzeg requestEntity = new zzeg(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
                                RegistrationCallback registrationCallback = new RegistrationCallback(registrationSource, transport);
                                String key = listenerKey.a();
                                service.f1(new zzei(1, requestEntity, null, transport, null, registrationCallback, key));
                            }
                        }
                        // The registration task gets a listener tied to the caller's task.
                        registrationSource.getTask().addOnCompleteListener(new TaskForwarder(taskCompletionSource, (byte) 3));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception without wrapping; sneakyThrow never returns, and the
            // throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 20 copies the task's outcome to the bridge's source. trySet leaves a source that
        // was already completed unchanged. Any other kind treats the delegate as a latch and
        // releases it once per completion.
        switch (this.kind) {
            case 20:
                TaskBridge bridge = (TaskBridge) this.delegate;
                if (task.isSuccessful()) {
                    bridge.completionSource.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    zzgf.a(exception);
                    bridge.completionSource.trySetException(exception);
                }
                break;
            default:
                ((CountDownLatch) this.delegate).countDown();
                break;
        }
    }

    @Override
    public final void onSuccess(InvocationHandler invocationHandler) {
        // Converts the handler into the start-up result interface through a reflection proxy, then
        // rejects a null result.
        WebViewStartUpResultBoundaryInterface startUpResult = (WebViewStartUpResultBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewStartUpResultBoundaryInterface.class, invocationHandler);
        Objects.requireNonNull(startUpResult);
        List<Throwable> blockingStartUpLocations = startUpResult.getBlockingStartUpLocations();
        ArrayList blockingLocations = new ArrayList<>();
        for (Throwable location : blockingStartUpLocations) {
            blockingLocations.add(new StartUpLocation(location));
        }
        ArrayList asyncLocations = null;
        // Async start-up locations are read only when the running WebView supports them; otherwise
        // they are passed on as null rather than an empty list.
        if (WebViewFeatureInternal.ASYNC_WEBVIEW_STARTUP_ASYNC_STARTUP_LOCATIONS.isSupported()) {
            List<Throwable> asyncStartUpLocations = startUpResult.getAsyncStartUpLocations();
            asyncLocations = new ArrayList<>();
            for (Throwable location : asyncStartUpLocations) {
                asyncLocations.add(new StartUpLocation(location));
            }
        }
        ((TaggedCallback) this.delegate).dispatchOnMainThread(new StartUpResult(blockingLocations, asyncLocations, startUpResult, (byte) 3));
    }

    public final void zza_3() {
        // Kind 25 closes the handle. Any other kind moves the request from state 1 to 4 with
        // compareAndSet, so onResponseStarted fires at most once and only from state 1.
        switch (this.kind) {
            case 25:
                ((ClosableHandle) this.delegate).close();
                break;
            default:
                ResponseStartedTask startedTask = (ResponseStartedTask) this.delegate;
                NetworkRequest request = startedTask.request;
                if (request.state.compareAndSet(1, 4)) {
                    startedTask.callback.onResponseStarted(request, request.responseInfo);
                }
                break;
        }
    }

    @Override
    public final Object zzb_3() {
        // Builds a new handler from the component's module on every call; nothing is cached.
        return new TaggedHandler(((ConsentComponent) this.delegate).module);
    }

    public final FileChannel zza_4() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.delegate;
        // A stat size of -1 means the descriptor is not a regular file. In that case the
        // descriptor is closed before failing, and null is returned only if Checks2.fail returns.
        if (parcelFileDescriptor.getStatSize() != -1) {
            // The channel comes from an auto-close stream, so closing that stream also closes the
            // descriptor.
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
        }
        parcelFileDescriptor.close();
        Checks2.fail("Not a file: ".concat(String.valueOf(parcelFileDescriptor)));
        return null;
    }

    /**
     * Without the network-state permission the platform throws SecurityException; it is reported
     * as null, the same result as having no active network.
     */
    public final NetworkInfo zza() {
        try {
            return ((ConnectivityManager) this.delegate).getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
