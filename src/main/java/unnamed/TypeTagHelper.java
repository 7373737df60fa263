/*
 * Bundles unrelated callbacks and utilities behind many interfaces, with shared constants that
 * differ only by their type byte. Only zza_3 reads that byte, and every other method behaves the
 * same on each constant. It lists and length-prefixes HTTP protocol names and computes tab
 * indicator bounds. It opens, feeds and closes ParcelFileDescriptors for media sources, and writes
 * ByteBuffers to files. It also clears the shared rewarded-ad backfill flag on each load outcome,
 * submits attestation requests and logs app activation and deactivation events, with CrashShield
 * checks gating each logging path.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzaiu;
import com.google.android.gms.internal.measurement.zzaiv;
import com.google.android.gms.internal.measurement.zzajg;
import com.google.android.gms.internal.measurement.zzake;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class TypeTagHelper implements EnumNumberLookup, zzqp, RewardedPreloadCallback, DescriptorOpener, SplitStrategy, MediaSourceInitializer, DataEncoder, SignatureSource, ResettableTask, IndicatorInterpolator, OmidJsListener {
    public static final TypeTagHelper ZERO = new TypeTagHelper((byte) 0);
    /**
     * Bounds scanned in order by the session quanta loop in logDeactivateApp.
     */
    public static final long[] SESSION_QUANTA = new long[0];
    public static final TypeTagHelper ONE = new TypeTagHelper((byte) 1);
    public static final TypeTagHelper TWO = new TypeTagHelper((byte) 2);
    public static final TypeTagHelper THREE = new TypeTagHelper((byte) 3);
    public static final TypeTagHelper FOUR = new TypeTagHelper((byte) 4);
    public static final TypeTagHelper FIVE = new TypeTagHelper((byte) 5);
    public static final TypeTagHelper SIX = new TypeTagHelper((byte) 6);
    public static final TypeTagHelper SEVEN = new TypeTagHelper((byte) 7);
    public static final TypeTagHelper TWENTY_FOUR = new TypeTagHelper((byte) 24);
    public static final TypeTagHelper TWENTY_FIVE = new TypeTagHelper((byte) 25);
    public static final TypeTagHelper TWENTY_SIX = new TypeTagHelper((byte) 26);
    public static final TypeTagHelper TWENTY_SEVEN = new TypeTagHelper((byte) 27);
    public static final TypeTagHelper TWENTY_EIGHT = new TypeTagHelper((byte) 28);
    public static final TypeTagHelper TWENTY_NINE = new TypeTagHelper((byte) 29);
    public final byte type;

    public TypeTagHelper(byte type) {
        this.type = type;
    }

    public static ArrayList protocolNames(List protocols) {
        Iterable iterable = (Iterable) protocols;
        ArrayList filtered = new ArrayList<>();
        for (Object element : iterable) {
            // Only HTTP_1_0 is dropped, and order is kept. For example, HTTP_1_0, HTTP_1_1 and
            // HTTP_2 yield the names of the last two.
            if ((HttpProtocol) element != HttpProtocol.HTTP_1_0) {
                filtered.add(element);
            }
        }
        ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(filtered, 10));
        for (HttpProtocol protocol : (ArrayList<HttpProtocol>) filtered) {
            names.add(protocol.protocol);
        }
        return names;
    }

    public static boolean isDalvik() {
        // A null property also gives false, because equals on null returns false.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    public final void flushEvents() {
        // Returns at once for an instance that CrashShield has listed. Any Throwable in the body
        // is reported against this instance instead of being thrown.
        if (CrashShield.shieldedObjects.contains(this)) {
            return;
        }
        try {
            com.facebook.b state = com.facebook.internal.b0.a;
            // Waits until the SDK lock is free.
            synchronized (com.facebook.w.b_3) {
            }
        } catch (Throwable th) {
            CrashShield.catchAndReport(this, th);
        }
    }

    @Override
    public final Object toAdFormat(int i) {
        dramerex.x31 format;
        switch (i) {
            case 0:
                format = dramerex.x31.FORMAT_UNKNOWN;
                break;
            case 1:
                format = dramerex.x31.FORMAT_BANNER;
                break;
            case 2:
                format = dramerex.x31.FORMAT_INTERSTITIAL;
                break;
            case 3:
                format = dramerex.x31.FORMAT_REWARDED;
                break;
            case 4:
                format = dramerex.x31.FORMAT_REWARDED_INTERSTITIAL;
                break;
            case 5:
                format = dramerex.x31.FORMAT_APP_OPEN;
                break;
            case 6:
                format = dramerex.x31.FORMAT_NATIVE;
                break;
            case 7:
                format = dramerex.x31.FORMAT_ICON;
                break;
            case 8:
                format = dramerex.x31.FORMAT_SWIPEABLE_INTERSTITIAL;
                break;
            case 9:
                format = dramerex.x31.FORMAT_SQUEEZEBACK;
                break;
            default:
                format = null;
                break;
        }
        // Codes 0 to 9 map to their formats, and any other code falls through null to
        // UNRECOGNIZED. For example, 3 gives FORMAT_REWARDED and 12 gives UNRECOGNIZED.
        return format == null ? dramerex.x31.UNRECOGNIZED : format;
    }

    public static RectF getTabBounds(TabLayout layout, View tabView) {
        RectF rectF;
        if (tabView == null) {
            return new RectF();
        }
        // When layout.E is set, or the view is not a TabItemView, the full view rectangle is used.
        // Otherwise the rectangle wraps the tab's content.
        if (layout.E || !(tabView instanceof TabItemView)) {
            rectF = new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
        } else {
            TabItemView contentView = (TabItemView) tabView;
            int contentWidth = contentView.getContentWidth();
            int contentHeight = contentView.getContentHeight();
            int minimumWidth = (int) SharedUtils.dpToPx(24, contentView.getContext());
            // Content narrower than 24dp is widened to 24dp, so the indicator never shrinks below
            // that width.
            if (contentWidth < minimumWidth) {
                contentWidth = minimumWidth;
            }
            int centerX = (contentView.getLeft() + contentView.getRight()) / 2;
            int centerY = (contentView.getTop() + contentView.getBottom()) / 2;
            int halfWidth = contentWidth / 2;
            // Centers the content box on the view. For example, a view spanning 100 to 300 with a
            // 48-pixel width gives 176 to 224, and integer halving drops odd pixels.
            rectF = new RectF(centerX - halfWidth, centerY - (contentHeight / 2), halfWidth + centerX, centerY + (contentHeight / 2));
        }
        return rectF;
    }

    @Override
    public final void reset() {
    }

    public static byte[] encodeStrings(List protocols) {
        Buffer2 buffer = new Buffer2();
        for (String str : (ArrayList<String>) protocolNames(protocols)) {
            // The prefix is the char count written as a single byte. It equals the UTF-8 byte
            // count only for ASCII names, so an 8-char name becomes 9 bytes.
            buffer.writeByte(str.length());
            buffer.writeUtf8(str);
        }
        // Reads the buffer's whole current size, so it is drained into the returned array.
        return buffer.readByteArray(buffer.size);
    }

    @Override
    public final Class getDescriptorClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final void onAdLoaded(String adUnitId, PreloadedAd rewardedAd) {
        // Each outcome callback (loaded, failed, exhausted) clears the shared backfillLoading
        // flag.
        SharedUtils.backfillLoading = false;
        PreloadStore store = PreloadStores.shared;
        Log.e("Ads.Reward", "Ads loaded (backfill): " + store.queryInt(SharedUtils.backfillKey));
        store.queryInt(SharedUtils.backfillKey);
    }

    @Override
    public final Iterator matchIterator(StringSplitter pattern, CharSequence str) {
        return new IdentityOffsetMapper(pattern, str);
    }

    @Override
    public final void onAdFailedToLoad(String adUnitId, ApiError2 error) {
        SharedUtils.backfillLoading = false;
        Log.e("Ads.Reward", "Ad failed to preload (backfill): " + error.getMessage());
    }

    @Override
    public final void setExtractorSource(MediaExtractor extractor, Object data) throws IOException {
        // The data must be a ParcelFileDescriptor, such as one returned by openFileDescriptor, or
        // the cast throws.
        extractor.setDataSource(((ParcelFileDescriptor) data).getFileDescriptor());
    }

    @Override
    public final boolean writeBufferToFile(Object data, File file, CodecOptions options) {
        try {
            ByteBuffers.writeToFile((ByteBuffer) data, file);
            return true;
        } catch (IOException exception) {
            // Failures are logged only when debug logging (level 3) is enabled for the tag. The
            // false return is the only other signal.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", exception);
            }
            return false;
        }
    }

    @Override
    public final void onAdsExhausted(String adUnitId) {
        SharedUtils.backfillLoading = false;
        Log.e("Ads.Reward", "Ads exhausted for (backfill): ".concat(adUnitId));
    }

    @Override
    public final Object openFileDescriptor(File file) throws FileNotFoundException {
        // The file is opened read-only. A missing file throws FileNotFoundException to the caller.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public final Object zza_3() {
        // Types 24 and 25 wrap a boolean, and 26 to 28 return their getter's result as is. Every
        // other type, including 29 and ZERO to SEVEN, takes the default branch.
        switch (this.type) {
            case 24: {
                boolean enabled = ((zzaiv) zzaiu.b.a.a).zza();
                return new Boolean(enabled);
            }
            case 25: {
                boolean enabled = zzajg.b.get().C();
                return new Boolean(enabled);
            }
            case 26: {
                List flagList = zzgo.a;
                return zzake.b.get().M();
            }
            case 27: {
                List flagList = zzgo.a;
                return zzaio.b.get().q0();
            }
            case 28: {
                List flagList = zzgo.a;
                return zzaio.b.get().k();
            }
            default: {
                List flagList = zzgo.a;
                return zzaio.b.get().s();
            }
        }
    }

    public Signature[] getPackageSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES. An unknown package throws
        // NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public final void setRetrieverSource(MediaMetadataRetriever retriever, Object data) {
        // Like setExtractorSource, this expects a ParcelFileDescriptor. The descriptor is closed
        // separately through closeDescriptor.
        retriever.setDataSource(((ParcelFileDescriptor) data).getFileDescriptor());
    }

    @Override
    public final void closeDescriptor(Object descriptor) throws IOException {
        ((ParcelFileDescriptor) descriptor).close();
    }

    @Override
    public final void onAttest(String type, JSONObject jsonMap) {
        // Every other message type is ignored.
        if ("attest".equals(type)) {
            try {
                String mechanism = jsonMap.getString("mechanism");
                String version = jsonMap.getString("version");
                HashMap attestationArgs = dramerex.yh2.a(jsonMap.getJSONObject("attestationArgs"));
                // Version is written into the args map, replacing any "version" key already there.
                // A missing JSON key throws before submit and is only logged.
                attestationArgs.put("version", version);
                AttestationRequests.submit(dramerex.pk1.b.a.getApplicationContext(), mechanism, new dramerex.wo(attestationArgs));
            } catch (Exception e) {
                Log.e("OMIDLIB", "Error processing attestation request", e);
            }
        }
    }

    @Override
    public final String getName() {
        return "omidJsAttestationListener";
    }

    public static final void logActivateApp(String activityName, String applicationId) {
        // The class-level shield check covers the whole method, and failures are reported against
        // the class rather than thrown.
        if (CrashShield.shieldedObjects.contains(TypeTagHelper.class)) {
            return;
        }
        try {
            Bundle supportParameters = new Bundle();
            supportParameters.putString("fb_mobile_launch_source", "Unclassified");
            com.facebook.appevents.k logger = new com.facebook.appevents.k(activityName, applicationId);
            com.facebook.w sdk = com.facebook.w.a;
            if (com.facebook.m0.b()) {
                // Logs the activate event only when com.facebook.m0.b() returns true.
                logger.d(supportParameters, "fb_mobile_activate_app");
            }
            // The inner call is skipped when com.facebook.appevents.m.h() returns 2 or the logger
            // is shielded. Its own failures are reported against the logger, not the class.
            if (com.facebook.appevents.m.h() == 2 || CrashShield.shieldedObjects.contains(logger)) {
                return;
            }
            try {
                com.facebook.appevents.i.c(1);
            } catch (Throwable th) {
                CrashShield.catchAndReport(logger, th);
            }
        } catch (Throwable th2) {
            CrashShield.catchAndReport(TypeTagHelper.class, th2);
        }
    }

    public static final void logDeactivateApp(String activityName, SessionInfo appStateInfo, String applicationId) {
        // A null state means nothing is logged.
        if (CrashShield.shieldedObjects.contains(TypeTagHelper.class) || appStateInfo == null) {
            return;
        }
        try {
            Long interval = (Long) appStateInfo.timeBetweenSessions;
            long sessionInterval = interval == null ? 0L : interval;
            TypeTagHelper typeTagHelper = ZERO;
            // Negative intervals trigger flushEvents and are clamped to 0, as are negative session
            // lengths below.
            if (sessionInterval < 0) {
                typeTagHelper.flushEvents();
                sessionInterval = 0;
            }
            Long startTime = (Long) appStateInfo.sessionStartTime;
            Long lastEventTime = (Long) appStateInfo.lastEventTime;
            // A null lastEventTime gives 0. A null startTime with a non-null lastEventTime throws
            // during unboxing, and the outer catch reports it.
            long sessionLength = lastEventTime == null ? 0L : lastEventTime.longValue() - startTime;
            if (sessionLength < 0) {
                typeTagHelper.flushEvents();
                sessionLength = 0;
            }
            Bundle supportParameters = new Bundle();
            supportParameters.putInt("fb_mobile_app_interruptions", appStateInfo.interruptionCount);
            String string = "Unclassified";
            Locale locale = Locale.ROOT;
            int quanta = 0;
            if (!CrashShield.shieldedObjects.contains(TypeTagHelper.class)) {
                try {
                    int index = 0;
                    // Counts the leading bounds that are below the interval, capped at 19. Any
                    // Throwable is reported, and quanta stays 0.
                    while (index < 19 && SESSION_QUANTA[index] < sessionInterval) {
                        ++index;
                    }
                    quanta = index;
                } catch (Throwable th) {
                    CrashShield.catchAndReport(TypeTagHelper.class, th);
                }
            }
            // Locale.ROOT keeps the digits ASCII on every device locale. A quanta of 3 gives
            // "session_quanta_3".
            supportParameters.putString("fb_mobile_time_between_sessions", String.format(locale, "session_quanta_%d", Arrays.copyOf(new Object[]{Integer.valueOf(quanta)}, 1)));
            LaunchSource launchSource = (LaunchSource) appStateInfo.launchSource;
            if (launchSource != null) {
                string = launchSource.toString();
            }
            supportParameters.putString("fb_mobile_launch_source", string);
            Long logTime = (Long) appStateInfo.lastEventTime;
            // Milliseconds are converted to whole seconds by integer division, so 90500 becomes
            // 90.
            supportParameters.putLong("_logTime", (logTime == null ? 0L : logTime.longValue()) / 1000);
            com.facebook.appevents.k logger = new com.facebook.appevents.k(activityName, applicationId);
            // The session length in seconds keeps its fraction, so 90500 ms gives 90.5.
            double d = sessionLength / 1000.0d;
            com.facebook.w sdk = com.facebook.w.a;
            // The deactivate event is sent only when com.facebook.m0.b() returns true and the
            // logger is not shielded.
            if (com.facebook.m0.b() && !CrashShield.shieldedObjects.contains(logger)) {
                try {
                    com.facebook.appevents.k.f(logger, "fb_mobile_deactivate_app", d, supportParameters, false, SessionTracker.currentSessionId());
                } catch (Throwable th) {
                    CrashShield.catchAndReport(logger, th);
                }
            }
        } catch (Throwable th2) {
            CrashShield.catchAndReport(TypeTagHelper.class, th2);
        }
    }

    public void setIndicatorBounds(TabLayout layout, View startView, View endView, float tabIndicatorAnimationProgress, Drawable indicator) {
        RectF startBounds = getTabBounds(layout, startView);
        RectF endBounds = getTabBounds(layout, endView);
        int left = (int) startBounds.left;
        int right = (int) startBounds.right;
        // Only the left and right edges move. They come from AnimationMath.lerp between the start
        // and end tab bounds at the given progress, and top and bottom keep the indicator's
        // current values.
        indicator.setBounds(AnimationMath.lerp(tabIndicatorAnimationProgress, left, (int) endBounds.left), indicator.getBounds().top, AnimationMath.lerp(tabIndicatorAnimationProgress, right, (int) endBounds.right), indicator.getBounds().bottom);
    }
}
