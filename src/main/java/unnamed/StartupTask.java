/*
 * Runs one of many unrelated start-up jobs, chosen by a kind byte fixed at construction. The jobs
 * include an activity-manager check, restoring a stored app-events session, logging in-app
 * purchases and subscriptions, and loading restrictive-data and model settings. Others switch on
 * integrity and suggested-event features or make single static calls into other libraries. Guarded
 * cases run only while their key is absent from CrashShield.shieldedObjects, and they hand any
 * throwable they do not swallow to CrashShield.catchAndReport with that key. The four-argument
 * constructor fixes kind 1 and the three-argument one kind 7; the others take kind from the
 * caller.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.ralvaria.kolb_general.kit.AbstractKitsManager;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.tiktok.appevents.TTAppEventLogger;
import com.tiktok.appevents.TTCrashHandler;
import com.vungle.ads.internal.AnalyticsClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class StartupTask implements Runnable {
    /**
     * Selects the branch of run(); the cases cover 0 to 28, and every other value, negatives
     * included, runs the default branch.
     */
    public final byte kind;

    /**
     * Tasks built this way always run case 1.
     */
    public StartupTask(int index, File file, AbstractKitsManager abstractKitsManager, Activity activity) {
        this.kind = (byte) 1;
    }

    private final void idle() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                if (!CrashShield.shieldedObjects.contains(ActivityManagerMonitor.class)) {
                    try {
                        Object systemService = com.facebook.w.a().getSystemService("activity");
                        // A null service makes getClass() throw NullPointerException, which the
                        // Exception clause swallows. Every Exception from check is dropped the
                        // same way, so only Errors reach catchAndReport.
                        systemService.getClass();
                        ActivityManagerMonitor.check((ActivityManager) systemService);
                        break;
                    } catch (Exception ignored) {
                    } catch (Throwable e) {
                        CrashShield.catchAndReport(ActivityManagerMonitor.class, e);
                        break;
                    }
                }
                break;
            case 1:
                int defaultIndex = AbstractKitsManager.DEFAULT_INDEX;
                return;
            case 2:
                DeferredTasks.runAll();
                break;
            case 3:
                DeferredTasks.runAll();
                break;
            case 4:
                StoredSession current = SessionState.currentSession;
                StoredSession restored = null;
                // Restoring happens only when no session is in memory; an existing session is left
                // untouched.
                if (current == null) {
                    SharedPreferences preferences = com.facebook.internal.h.f(com.facebook.w.a());
                    long startTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L);
                    long endTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L);
                    String sessionIdValue = preferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
                    // All three stored values must be present. With start 1000, end 5000 and an
                    // id, the session is rebuilt; a start of 0 or a missing id leaves
                    // currentSession null.
                    if (startTime != 0 && endTime != 0 && sessionIdValue != null) {
                        StoredSession session = new StoredSession(Long.valueOf(startTime), Long.valueOf(endTime));
                        session.interruptionCount = preferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        SharedPreferences sourcePreferences = com.facebook.internal.h.f(com.facebook.w.a());
                        SourceApplication source = null;
                        // The calling-package entry is attached only when its key exists;
                        // openedByApplink defaults to false.
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            source = new SourceApplication(sourcePreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null), sourcePreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false));
                        }
                        session.sourceApplication = source;
                        session.restoreTime = System.currentTimeMillis();
                        // A malformed stored id makes UUID.fromString throw
                        // IllegalArgumentException, which escapes run() before currentSession is
                        // assigned.
                        UUID sessionId = UUID.fromString(sessionIdValue);
                        sessionId.getClass();
                        session.sessionId = sessionId;
                        restored = session;
                    }
                    SessionState.currentSession = restored;
                    break;
                }
                break;
            case 5:
                // datatransport's AlarmManagerSchedulerBroadcastReceiver completion callback, which
                // does nothing once the scheduled upload has run.
                return;
            case 6:
                AnalyticsClient.a();
                return;
            case 7:
                return;
            case 8:
                // Cases 8 to 14 each call a different static lambda method of
                // CredentialProviderPlayServicesImpl with a null argument.
                CredentialProviderPlayServicesImpl.$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(null);
                return;
            case 9:
                CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(null);
                return;
            case 10:
                CredentialProviderPlayServicesImpl.$r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(null);
                return;
            case 11:
                CredentialProviderPlayServicesImpl.$r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0(null);
                return;
            case 12:
                CredentialProviderPlayServicesImpl.$r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4(null);
                return;
            case 13:
                CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(null);
                return;
            case 14:
                CredentialProviderPlayServicesImpl.$r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw(null);
                return;
            case 15:
                new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.");
                throw null;
            case 16:
                Context context = com.facebook.w.a();
                // Current purchases are logged as they are; only an empty result triggers the
                // purchase-history fallback below.
                ArrayList purchases = BillingReflector.queryPurchases(context, BillingState.billingService);
                if (purchases.isEmpty()) {
                    Object billingService = BillingState.billingService;
                    ArrayList history = null;
                    if (!CrashShield.shieldedObjects.contains(BillingReflector.class)) {
                        try {
                            ArrayList emptyList = new ArrayList<>();
                            // History is queried only when a billing service object exists and the
                            // reflectively loaded IInAppBillingService class has
                            // getPurchaseHistory; otherwise an empty list is used.
                            if (billingService != null) {
                                BillingReflector reflector = BillingReflector.INSTANCE;
                                Class serviceClass = reflector.loadClass(context, "com.android.vending.billing.IInAppBillingService");
                                if (serviceClass != null && reflector.getMethod(serviceClass, "getPurchaseHistory") != null) {
                                    history = reflector.filterPurchases(reflector.queryPurchaseHistory(context, billingService));
                                } else {
                                    history = emptyList;
                                }
                            } else {
                                history = emptyList;
                            }
                        } catch (Throwable e) {
                            CrashShield.catchAndReport(BillingReflector.class, e);
                        }
                    }
                    // purchases becomes null when BillingReflector is shielded or the history
                    // query throws, and logPurchases then receives that null.
                    purchases = history;
                }
                // The final false marks ordinary purchases; case 17 passes true for subscriptions.
                BillingState.logPurchases(context, purchases, false);
                return;
            case 17:
                Context appContext = com.facebook.w.a();
                // In-app purchases are logged before subscriptions are queried, so a failing
                // subscription query does not stop the first log.
                ArrayList currentPurchases = BillingReflector.queryPurchases(appContext, BillingState.billingService);
                BillingState.logPurchases(appContext, currentPurchases, false);
                Object subsService = BillingState.billingService;
                ArrayList subscriptions = null;
                if (!CrashShield.shieldedObjects.contains(BillingReflector.class)) {
                    try {
                        BillingReflector reflector = BillingReflector.INSTANCE;
                        subscriptions = reflector.filterPurchases(reflector.queryPurchasesOfType(appContext, "subs", subsService));
                    } catch (Throwable e) {
                        CrashShield.catchAndReport(BillingReflector.class, e);
                    }
                }
                // subscriptions is still null here if BillingReflector is shielded or the query
                // threw.
                BillingState.logPurchases(appContext, subscriptions, true);
                return;
            case 18:
                Set shielded = CrashShield.shieldedObjects;
                if (!shielded.contains(RestrictiveDataManager.class)) {
                    try {
                        com.facebook.internal.c appSettings = com.facebook.internal.h.c(com.facebook.w.a());
                        // When appSettings is non-null and its g is true, the case ends here and
                        // RestrictiveDataManager.enabled keeps its previous value.
                        if (appSettings != null && appSettings.g) {
                            break;
                        }
                        // This guard keys on the INSTANCE object while the outer guard keys on the
                        // class, so each can be shielded on its own.
                        if (!shielded.contains(RestrictiveDataManager.INSTANCE)) {
                            try {
                                com.facebook.internal.v settings = com.facebook.internal.x.k(com.facebook.w.b(), false);
                                if (settings != null) {
                                    String str = settings.l;
                                    if (!(str == null)) {
                                        try {
                                            // Clearing happens before parsing, so a string that is
                                            // not valid JSON leaves the listener list empty and
                                            // the JSONException is dropped.
                                            ListenerHolder2.getListeners().clear();
                                            SettingsParser.parse(new JSONObject(str));
                                        } catch (JSONException ignored) {
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                CrashShield.catchAndReport(RestrictiveDataManager.INSTANCE, e);
                            }
                        }
                        // Set even when no settings or no l string were found, as long as nothing
                        // above threw.
                        RestrictiveDataManager.enabled = true;
                        break;
                    } catch (Throwable e) {
                        CrashShield.catchAndReport(RestrictiveDataManager.class, e);
                        break;
                    }
                }
                break;
            case 19:
                ModelManager modelManager = ModelManager.INSTANCE;
                Set shieldedSet = CrashShield.shieldedObjects;
                if (!shieldedSet.contains(ModelManager.class)) {
                    try {
                        SharedPreferences sharedPreferences = com.facebook.w.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                        String storedModels = sharedPreferences.getString("models", null);
                        // A missing or empty stored string gives an empty JSONObject, which cannot
                        // pass the reuse test below and so forces a fetch.
                        JSONObject models = (storedModels == null || storedModels.length() == 0) ? new JSONObject() : new JSONObject(storedModels);
                        long requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                        fetch:
                        {
                            // Cached models are reused only when com.facebook.internal.s.b accepts
                            // ModelRequest, the cache is non-empty, modelManager is unshielded and
                            // a request time is stored. A timestamp one day old (86,400,000 ms) is
                            // reused; one four days old leads to a fetch.
                            if (com.facebook.internal.s.b(com.facebook.internal.q.ModelRequest) && models.length() != 0 && !shieldedSet.contains(modelManager) && requestTimestamp != 0) {
                                try {
                                    // stored models younger than three days are reused
                                    if (System.currentTimeMillis() - requestTimestamp < 259200000) {
                                        break fetch;
                                    }
                                } catch (Throwable e) {
                                    CrashShield.catchAndReport(modelManager, e);
                                }
                            }
                            models = modelManager.fetchModels();
                            if (models == null) {
                                // This unlabeled break leaves the whole switch, so a fetch that
                                // returns null adds no models and enables no features.
                                break;
                            } else {
                                // The fresh models and the current time replace the cache, which
                                // restarts the three-day window.
                                sharedPreferences.edit().putString("models", models.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                            }
                        }
                        modelManager.addModels(models);
                        modelManager.enableFeatures();
                        break;
                    } catch (Exception ignored) {
                        break;
                    } catch (Throwable e) {
                        CrashShield.catchAndReport(ModelManager.class, e);
                        break;
                    }
                }
                break;
            case 20:
                if (!CrashShield.shieldedObjects.contains(ModelManager.class)) {
                    try {
                        SuggestedEventsManager.enableAsync();
                        break;
                    } catch (Throwable e) {
                        CrashShield.catchAndReport(ModelManager.class, e);
                        break;
                    }
                }
                break;
            case 21:
                Set shieldedObjects = CrashShield.shieldedObjects;
                if (!shieldedObjects.contains(ModelManager.class)) {
                    try {
                        // Both ModelManager and IntegrityManager must be unshielded. sampleEnabled
                        // takes the result of com.facebook.internal.t.b for the
                        // FBSDKFeatureIntegritySample key, with false as the default argument.
                        if (!shieldedObjects.contains(IntegrityManager.class)) {
                            try {
                                IntegrityManager.enabled = true;
                                IntegrityManager.sampleEnabled = com.facebook.internal.t.b("FBSDKFeatureIntegritySample", com.facebook.w.b(), false);
                                break;
                            } catch (Throwable e) {
                                CrashShield.catchAndReport(IntegrityManager.class, e);
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        CrashShield.catchAndReport(ModelManager.class, e);
                        break;
                    }
                }
                break;
            case 22:
                new GetCredentialUnknownException("No provider data returned.");
                throw null;
            case 23:
                if (!CrashShield.shieldedObjects.contains(SuggestedEventsManager.class)) {
                    try {
                        AtomicBoolean initialized = SuggestedEventsManager.initialized;
                        // A run that finds initialized false sets it and calls checkAndSendEvents;
                        // a run that finds it true does nothing.
                        if (!initialized.get()) {
                            initialized.set(true);
                            SuggestedEventsManager.instance.checkAndSendEvents();
                            break;
                        }
                    } catch (Throwable e) {
                        CrashShield.catchAndReport(SuggestedEventsManager.class, e);
                        break;
                    }
                }
                break;
            case 24:
                // Cases 24 to 28 and the default each make one static call into another library
                // and return.
                TTAppEventLogger.d();
                return;
            case 25:
                TTCrashHandler.initCrashReporter();
                return;
            case 26:
                TTCrashHandler.persistToFile();
                return;
            case 27:
                VCCpt.w();
                return;
            case 28:
                com.mbridge.msdk.config.component.common.util.d.d();
                return;
            default:
                com.inmobi.media.f60.c();
                return;
        }
    }

    public StartupTask(byte kind) {
        this.kind = kind;
    }

    // The arguments (a request callback's owner, request and response) are not kept: kind 7 does nothing.
    public StartupTask(Object owner, Object requestState, Object responseState) {
        this.kind = (byte) 7;
    }

    public StartupTask(Object host, byte kind) {
        this.kind = kind;
    }
}
