/*
 * Collects suggested-event names from the app's fetched settings, then starts or stops view
 * tracking on the resumed activity based on them. enableAsync queues a startup task on the SDK
 * executor. checkAndSendEvents reads the settings JSON, fills the two shared sets through
 * parseEventConfig, loads the rule file into FeatureExtractor and passes the current activity to
 * onActivityResumed. Tracking starts there only when the initialized flag is set, FeatureExtractor
 * is ready and at least one set is non-empty. Each entry point returns early once CrashShield
 * lists its owner.
 */
package unnamed;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SuggestedEventsManager {
    public static final SuggestedEventsManager instance;
    /**
     * While this is false, onActivityResumed takes the stop-tracking path.
     */
    public static final AtomicBoolean initialized;
    /**
     * Insertion-ordered and shared by all callers. parseEventConfig only adds to it, so names from
     * repeated parses build up and duplicates collapse.
     */
    public static final LinkedHashSet productionEvents;
    public static final LinkedHashSet predictionEvents;

    static {
        instance = new SuggestedEventsManager();
        initialized = new AtomicBoolean(false);
        productionEvents = new LinkedHashSet();
        predictionEvents = new LinkedHashSet();
    }

    public static final synchronized void enableAsync() {
        // A shielded class turns this call into a no-op instead of queuing more work.
        if(CrashShield.shieldedObjects.contains(SuggestedEventsManager.class)) {
            return;
        }
        try {
            FacebookSdk.getExecutor().execute(new StartupTask((byte) 23));
        }
        catch(Throwable throwable) {
            CrashShield.catchAndReport(SuggestedEventsManager.class, throwable);
        }
    }

    public final void checkAndSendEvents() {
        if(CrashShield.shieldedObjects.contains(this)) {
            return;
        }
        try {
            FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
            if(settings != null) {
                String eventsSetting = settings.m;
                if(eventsSetting != null) {
                    this.parseEventConfig(eventsSetting);
                    // With both sets empty there is nothing to match, so the rule file is not
                    // loaded and no activity is touched.
                    if(!SuggestedEventsManager.productionEvents.isEmpty() || !SuggestedEventsManager.predictionEvents.isEmpty()) {
                        File ruleFile = ModelManager.getRuleFile();
                        // A missing rule file stops here and leaves tracking unchanged.
                        if(ruleFile != null) {
                            FeatureExtractor.initialize(ruleFile);
                            WeakReference currentActivity = ActivityLifecycleTracker.currentActivity;
                            Activity activity = null;
                            if(currentActivity != null) {
                                Reference reference = ActivityLifecycleTracker.currentActivity;
                                // The weak reference may already be cleared, which yields null
                                // once the activity has been collected.
                                Activity resumed = reference == null ? null : ((Activity)reference.get());
                                if(resumed != null) {
                                    activity = resumed;
                                }
                            }
                            if(activity != null) {
                                SuggestedEventsManager.onActivityResumed(activity);
                            }
                        }
                    }
                }
            }
        }
        catch(Exception ignored) {
        }
        catch(Throwable throwable) {
            // Exceptions are swallowed above, so only non-Exception throwables reach CrashShield.
            CrashShield.catchAndReport(this, throwable);
        }
    }

    public static final void onActivityResumed(Activity activity) {
        Set shielded = CrashShield.shieldedObjects;
        if(shielded.contains(SuggestedEventsManager.class)) {
            return;
        }
        try {
            boolean enabled = SuggestedEventsManager.initialized.get();
            boolean extractorReady = false;
            if(enabled) {
                // The extractor flag is read under its own guard, so a shielded or failing
                // FeatureExtractor counts as not ready instead of aborting.
                if(!CrashShield.shieldedObjects.contains(FeatureExtractor.class)) {
                    try {
                        extractorReady = FeatureExtractor.initialized;
                    }
                    catch(Throwable throwable) {
                        CrashShield.catchAndReport(FeatureExtractor.class, throwable);
                    }
                }
                if(extractorReady && (!SuggestedEventsManager.productionEvents.isEmpty() || !SuggestedEventsManager.predictionEvents.isEmpty())) {
                    // Ensures the observer registry is initialized
                    HashMap observers = ViewObserver.observers;
                    ViewObserverCompanion.startTrackingActivity(activity);
                    return;
                }
            }
            // Reached when disabled, when the extractor isn't ready, or when both sets are empty.
            HashMap observers = ViewObserver.observers;
            ViewObserverCompanion.stopTrackingActivity(activity);
        }
        catch(Exception ignored) {
        }
        catch(Throwable throwable) {
            CrashShield.catchAndReport(SuggestedEventsManager.class, throwable);
        }
    }

    public final void parseEventConfig(String s) {
        if(CrashShield.shieldedObjects.contains(this)) {
            return;
        }
        try {
            // Null input throws NullPointerException here, outside the JSON try, so it goes to
            // catchAndReport instead of being swallowed.
            s.getClass();
            try {
                // Malformed JSON is swallowed, and any names added before a later failure stay in
                // the sets.
                JSONObject config = new JSONObject(s);
                // Either key may be absent; each array that is present is copied in its own order.
                if(config.has("production_events")) {
                    JSONArray production = config.getJSONArray("production_events");
                    int count = production.length();
                    for(int index = 0; index < count; ++index) {
                        SuggestedEventsManager.productionEvents.add(production.getString(index));
                    }
                }
                if(config.has("eligible_for_prediction_events")) {
                    JSONArray eligible = config.getJSONArray("eligible_for_prediction_events");
                    int count = eligible.length();
                    for(int index = 0; index < count; ++index) {
                        SuggestedEventsManager.predictionEvents.add(eligible.getString(index));
                    }
                }
            }
            catch(Exception ignored) {
            }
        }
        catch(Throwable throwable) {
            CrashShield.catchAndReport(this, throwable);
        }
    }
}
