/*
 * Holds four untyped arguments and a byte selector; when run, it casts the arguments to the types
 * the selected case expects and performs one deferred task. Most cases pass the arguments straight
 * on to a method of an SDK or app class. A few do the work inline: requesting billing product
 * details through a reflective listener proxy, saving a loop's file path as JSON, rescheduling
 * finished WorkManager work, renaming recordings, writing Crashlytics session metadata and
 * classifying text. The caller must pair each selector with arguments of the matching types, or
 * run() throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.ump.FormError;
import com.google.gson.Gson;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ralvaria.kolb_general.api.dto.loops.LoopsDTO;
import com.mbridge.msdk.config.component.load.LoadCpt;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.jvm.functions.Function1;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import ralvaria.com.kolbaudiolib.converter.KolbAudioConverter;

import org.json.JSONObject;

/**
 * Runs one of several deferred tasks; caseId picks the task and how the four arguments are read.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the task in run(). Values 0 to 28 each have their own case, and every other value,
     * including negative bytes, falls to the default case.
     */
    public final byte caseId;
    /**
     * The four arguments have no fixed type and each case casts them itself, mostly in stored
     * order; case 17 passes them as third, fourth, first, second, and case 28 passes the second
     * one last.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * The selector comes after the four arguments and nothing is checked here, so a mismatch
     * between selector and argument types only shows up as a ClassCastException once run() is
     * called.
     */
    public DispatchRunnable(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.caseId = b;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The first, second and fourth arguments are cached in locals, while each case reads the
        // third straight from its field.
        Object first = this.arg1;
        Object second = this.arg2;
        Object fourth = this.arg4;
        switch (this.caseId) {
            case 0:
                // The datatransport scheduler's scheduling step (backend lookup, decoration,
                // persisting and work scheduling, then the callback); its parts are private in the
                // served library, so its public schedule() does the same job.
                DefaultScheduler transportScheduler = (DefaultScheduler) first;
                TransportContext transportDestination = (TransportContext) second;
                TransportScheduleCallback taskCompletionSource2 = (TransportScheduleCallback) this.arg3;
                EventInternal pendingEvent = (EventInternal) fourth;
                transportScheduler.schedule(transportDestination, pendingEvent, taskCompletionSource2);
                return;
            case 1:
                FragmentCreateViewTask.run((Fragment) first, (LayoutInflater) second, (ViewGroup) this.arg3, (Bundle) fourth);
                return;
            case 2:
                ImageViewUtils.d((String) first, (com.applovin.impl.sdk.l) second, (ImageView) this.arg3, (Uri) fourth);
                return;
            case 3:
                // Case 3 asks the billing client for product details. If the CrashShield set
                // already holds BillingClientBridge, the task does nothing. Otherwise a dynamic
                // proxy implements the listener interface, so calls the client makes on it go to
                // ProxyHandler, which holds the runnable.
                BillingClientBridge proxyTarget = (BillingClientBridge) first;
                Runnable runnable = (Runnable) second;
                PurchaseProductType proxyArgs = (PurchaseProductType) this.arg3;
                ArrayList list = (ArrayList) fourth;
                if (CrashShield.shieldedObjects.contains(BillingClientBridge.class)) {
                    return;
                }
                try {
                    // The reflective call takes exactly two arguments in this order: the built
                    // request parameters, then the listener proxy.
                    Object[] invokeArgs = new Object[2];
                    Object listenerProxy = Proxy.newProxyInstance(proxyTarget.skuListenerClass.getClassLoader(), new Class[]{proxyTarget.skuListenerClass}, new ProxyHandler(proxyTarget, runnable, (byte) 0));
                    invokeArgs[0] = proxyTarget.argumentBuilder.build(proxyArgs, list);
                    invokeArgs[1] = listenerProxy;
                    // The class, the target instance and the method for this reflective call all
                    // come from the bridge.
                    SdkUtils.invokeSafely(proxyTarget.clientClass, proxyTarget.getClient(), proxyTarget.skuDetailsMethod, invokeArgs);
                    return;
                } catch (Throwable error) {
                    CrashShield.catchAndReport(BillingClientBridge.class, error);
                    return;
                }
            case 4:
                // Case 4 follows case 3 with another target type. Here the handler gets the
                // runnable wrapped in a one-element array with mode byte 1, and the proxy is built
                // before the request object.
                AltProxyTarget altProxyTarget = (AltProxyTarget) first;
                Runnable runnable2 = (Runnable) second;
                PurchaseProductType proxyArgs2 = (PurchaseProductType) this.arg3;
                ArrayList list2 = (ArrayList) fourth;
                if (CrashShield.shieldedObjects.contains(AltProxyTarget.class)) {
                    return;
                }
                try {
                    Object listenerProxy = Proxy.newProxyInstance(altProxyTarget.interfaceType.getClassLoader(), new Class[]{altProxyTarget.interfaceType}, new ProxyHandler(altProxyTarget, new Object[]{runnable2}, (byte) 1));
                    Object create = altProxyTarget.create(proxyArgs2, list2);
                    // When create returns null, the reflective call is skipped and the proxy is
                    // never handed to the client.
                    if (create != null) {
                        SdkUtils.invokeSafely(altProxyTarget.ownerClass, altProxyTarget.getClient(), altProxyTarget.method, create, listenerProxy);
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    CrashShield.catchAndReport(AltProxyTarget.class, error);
                    return;
                }
            case 5:
                InMobiSdk.a((Context) first, (String) second, (JSONObject) this.arg3, (SdkInitializationListener) fourth);
                return;
            case 6:
                KolbAudioConverter.convertToMp3((File) first, (Function1) second, (String) this.arg3, (Function1) fourth);
                return;
            case 7:
                LoadCpt.t((LoadCpt) first, (String) second, (com.mbridge.msdk.config.component.load.model.a) this.arg3, (com.mbridge.msdk.config.component.base.b) fourth);
                return;
            case 8:
                // Case 8 stores where a loop's mp3 lives and saves that loop as JSON.
                LoopsController resourceHolder = (LoopsController) first;
                String loopId = (String) second;
                final File baseDir = (File) this.arg3;
                File jsonFile = (File) fourth;
                try {
                    // Waits 300 ms before touching the loop list. An interrupt during the wait is
                    // rethrown unchecked through rethrow, which ends the task with
                    // InterruptedException and skips the update.
                    Thread.sleep(300L);
                } catch (InterruptedException e) {
                    throw rethrow(e);
                }
                LoopsDTO loopsDTO = resourceHolder.loops;
                // A null DTO or a null list leaves everything as it is and writes no file.
                if (loopsDTO != null) {
                    ArrayList<LoopItem> loops = loopsDTO.loops;
                    if (loops != null) {
                        for (LoopItem loop : loops) {
                            // Ids are compared as strings, so loop id 42 matches loopId "42"; null
                            // entries are skipped.
                            if (loop != null && Intrinsics.areEqual(String.valueOf(loop.getId()), loopId)) {
                                // For baseDir /data/loops and loopId 42, the path becomes
                                // /data/loops/42/42.mp3.
                                loop.setFilePath(baseDir + "/" + loopId + "/" + loopId + ".mp3");
                                // The whole file is overwritten with this one loop's JSON, so if
                                // several loops share the id, the last match is what stays on
                                // disk.
                                FilesKt.writeText(jsonFile, new Gson().toJson(loop), Charsets.UTF_8);
                            }
                        }
                    }
                    return;
                }
                return;
            case 9:
                MaxFullscreenAdImpl.u((MaxFullscreenAdImpl) first, (Activity) second, (Context) this.arg3, (com.applovin.impl.i) fourth);
                return;
            case 10:
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) first, (String) second, (String) this.arg3, (Activity) fourth);
                return;
            case 11:
                MediationServiceImpl.g((MediationServiceImpl) first, (com.applovin.impl.g3) second, (Long) this.arg3, (MaxAdListener) fourth);
                return;
            case 12:
                // WorkManager's rescheduling after a work finished: every scheduler drops the
                // spec, then the work is scheduled again. (The newer build this case comes from
                // first asks its Room 2.7 DAO whether to skip; the served 2.9.1 has no such query
                // and reschedules always, through these public calls.)
                WorkDatabase workDatabase = (WorkDatabase) first;
                WorkGenerationalId workSpecEntry = (WorkGenerationalId) second;
                List<Scheduler> workerList = (List<Scheduler>) this.arg3;
                Configuration schedulerHelper = (Configuration) fourth;
                for (Scheduler schedulerListener : workerList) {
                    String specId = workSpecEntry.getWorkSpecId();
                    schedulerListener.cancel(specId);
                }
                // The scheduler list that was just cancelled is passed again here, so each
                // scheduler drops the spec before any of them receives the work anew.
                Schedulers.schedule(schedulerHelper, workDatabase, workerList);
                return;
            case 13:
                // Case 13 renames a recording, rereads the names, then refreshes the list on the
                // UI thread; the refresh is posted only after both steps succeed.
                RecordingsListFragment recordingsListFragment = (RecordingsListFragment) first;
                String oldName = (String) second;
                String newName = (String) this.arg3;
                FragmentActivity hostActivity = (FragmentActivity) fourth;
                try {
                    recordingsListFragment.renameRecording(oldName, newName);
                    recordingsListFragment.loadRecordNames();
                    // Only the refresh moves to the UI thread. The rename and the reload run on
                    // whichever thread runs this task.
                    hostActivity.runOnUiThread(new RefreshTask(recordingsListFragment, (byte) 5));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 14:
                // Case 14 writes a session's metadata files: the user id, the custom key map and
                // the rollout state. A failure in one step does not stop the steps after it.
                SessionTask sessionTask = (SessionTask) first;
                String sessionId = (String) second;
                Map map = (Map) this.arg3;
                List rollouts = (List) fourth;
                CrashlyticsFileStore crashlyticsFileStore = (CrashlyticsFileStore) sessionTask.fileStore;
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) sessionTask.userId;
                String currentUserId = (String) atomicMarkableReference.getReference();
                // With no user id set, no user-data file is written for the session.
                if (currentUserId != null) {
                    String reference = (String) atomicMarkableReference.getReference();
                    File metadataFile = crashlyticsFileStore.fileSystem.getMetadataFile(sessionId, "user-data");
                    BufferedWriter writer = null;
                    try {
                        JSONObject userJson = new UserMetadataJson();
                        userJson.put("userId", reference);
                        String userJsonString = userJson.toString();
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(metadataFile), CrashlyticsFileStore.charset));
                        writer.write(userJsonString);
                        writer.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        CloseUtils.closeSafely(writer, "Failed to close user metadata file.");
                    }
                }
                // An empty key map writes nothing and leaves any existing file untouched.
                if (!map.isEmpty()) {
                    crashlyticsFileStore.writeMap(sessionId, map, false);
                }
                if (!rollouts.isEmpty()) {
                    File metadataFile2 = crashlyticsFileStore.fileSystem.getMetadataFile(sessionId, "rollouts-state");
                    if (rollouts.isEmpty()) {
                        CrashlyticsFileStore.logEmptyState(metadataFile2, "Rollout state is empty for session: " + sessionId);
                        return;
                    }
                    BufferedWriter rolloutsWriter = null;
                    try {
                        String serializeRollouts = CrashlyticsFileStore.serializeRollouts(rollouts);
                        rolloutsWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(metadataFile2), CrashlyticsFileStore.charset));
                        rolloutsWriter.write(serializeRollouts);
                        rolloutsWriter.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                        CrashlyticsFileStore.deleteFile(metadataFile2);
                    } finally {
                        CloseUtils.closeSafely(rolloutsWriter, "Failed to close rollouts state file.");
                    }
                }
                return;
            case 15:
                // Case 15 turns the text and the JSON into features, runs Classifier.predict and
                // stores the first label under resultKey.
                JSONObject inputJson = (JSONObject) first;
                String text = (String) second;
                TextPredictor textPredictor = (TextPredictor) this.arg3;
                String resultKey = (String) fourth;
                if (CrashShield.shieldedObjects.contains(TextPredictor.class)) {
                    return;
                }
                try {
                    try {
                        // The string is lower-cased with the default locale, and the same value
                        // feeds both feature extraction and the model input.
                        String lowerCase = com.facebook.internal.j0.l(com.facebook.w.a()).toLowerCase(Locale.getDefault());
                        float[] extract = FeatureExtractor.extract(lowerCase, inputJson);
                        String buildInput = FeatureExtractor.buildInput(text, textPredictor.modelData, lowerCase);
                        // A null feature vector or a null prediction ends the task without storing
                        // a result.
                        if (extract != null) {
                            String[] predict = Classifier.predict(2, new float[][]{extract}, new String[]{buildInput});
                            if (predict != null) {
                                String label = predict[0];
                                ResultWriter.write(resultKey, label);
                                // Every label is stored, but only labels other than "other" are
                                // also logged as a suggested event together with the text and the
                                // features.
                                if (!Intrinsics.areEqual(label, "other")) {
                                    SdkUtils.logSuggestedEvent(label, text, extract);
                                }
                            }
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } catch (Throwable error) {
                    CrashShield.catchAndReport(TextPredictor.class, error);
                    return;
                }
            case 16:
                WeiCpt.u((WeiCpt) first, (com.mbridge.msdk.config.component.wei.model.a) second, (ComponentWebView) this.arg3, (com.mbridge.msdk.config.component.base.b) fourth);
                return;
            case 17:
                // The arguments go out in a different order from the stored one: third, fourth,
                // first, then second.
                com.applovin.impl.privacy.cmp.a.k((com.applovin.impl.m0) this.arg3, (com.applovin.impl.privacy.cmp.a.a_2) fourth, (com.applovin.impl.privacy.cmp.a) first, (FormError) second);
                return;
            case 18:
                com.vungle.ads.internal.load.c.a((File) first, (com.vungle.ads.internal.load.c) second, (com.vungle.ads.internal.downloader.l) this.arg3, (com.vungle.ads.internal.load.i) fourth);
                return;
            case 19:
                com.vungle.ads.internal.load.c.a((com.vungle.ads.internal.downloader.l) first, (com.vungle.ads.internal.load.i) second, (com.vungle.ads.internal.load.c) this.arg3, (com.vungle.ads.internal.downloader.c) fourth);
                return;
            case 20:
                com.inmobi.media.cp.a((com.inmobi.media.cp) first, (String) second, (String) this.arg3, (String) fourth);
                return;
            case 21:
                com.applovin.impl.sdk.d.d((com.applovin.impl.sdk.d) first, (File) second, (com.applovin.impl.sdk.d.c) this.arg3, (com.applovin.impl.sdk.d.a) fourth);
                return;
            case 22:
                com.applovin.impl.g1.e((com.applovin.impl.g1) first, (AppLovinNativeAdImpl) second, (Activity) this.arg3, (Uri) fourth);
                return;
            case 23:
                com.applovin.impl.g1.f((com.applovin.impl.g1) first, (com.applovin.impl.adview.a) second, (Activity) this.arg3, (Uri) fourth);
                return;
            case 24:
                com.applovin.impl.mediation.h.x((com.applovin.impl.mediation.h) first, (MaxAdapter.OnCompletionListener) second, (MaxAdapterInitializationParameters) this.arg3, (Activity) fourth);
                return;
            case 25:
                com.applovin.impl.mediation.h.s((com.applovin.impl.mediation.h) first, (MaxAdapterResponseParameters) second, (MaxAdFormat) this.arg3, (Activity) fourth);
                return;
            case 26:
                com.applovin.impl.i2.e((com.applovin.impl.i2) first, (String) second, (com.applovin.impl.h2) this.arg3, (JSONObject) fourth);
                return;
            case 27:
                com.applovin.impl.j.d((com.applovin.impl.j) first, (com.applovin.impl.j.b) second, (String) this.arg3, (String) fourth);
                return;
            case 28:
                com.applovin.impl.r2 adController = (com.applovin.impl.r2) first;
                ViewGroup viewGroup = (ViewGroup) second;
                // The view group, which is the second stored argument, is passed last.
                com.applovin.impl.r2.l(adController, (Activity) this.arg3, (AppLovinFullscreenAdViewObserver) fourth, viewGroup);
                return;
            default:
                // Any selector outside 0 to 28 ends up here.
                com.applovin.impl.s1.g((com.applovin.impl.s1) first, (String) second, (String) this.arg3, (Throwable) fourth);
                return;
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the same exception object is thrown. Callers
        // write throw rethrow(e) so the compiler sees the branch end, and because T is inferred as
        // an unchecked type, no throws clause is needed.
        throw (T) thrown;
    }
}
