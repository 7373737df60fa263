package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 0: the main screen's ads start once its scene shows (MainActivity.showPrompt): the user is
 * asked for consent where the law wants it (Google UMP; the form shows only when required), and
 * when ads may then be requested the ad loads run (onReady, MainActivityTask kind 2: banner,
 * rewarded and start-up ads). Premium users get no ads, so nothing runs for them.
 */
public final class PromptTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;
    public final Runnable onReady;
    /** The ads app key (string 0x7f13002a) the start-up is logged with. */
    public final String adsKey;
    public final byte kind;

    @SuppressWarnings("unchecked")
    public PromptTask(Activity activity, Runnable onReady, String adsKey, Continuation<?> completion, byte kind) {
        super(2, (Continuation<Object>) completion);
        this.activity = activity;
        this.onReady = onReady;
        this.adsKey = adsKey;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new PromptTask(activity, onReady, adsKey, completion, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((PromptTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind != 0) {
            throw new IllegalStateException("PromptTask kind " + kind);
        }
        if (activity.isFinishing() || activity.isDestroyed() || SettingsStore.getInstance(activity).isPremium()) {
            return Unit.INSTANCE;
        }
        Log.d("Ads", "start " + adsKey);
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // The consent form is a window of the activity, so it is asked for on its UI thread.
        activity.runOnUiThread(() -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
            if (formError != null) {
                Log.w("Ads", "Consent form: " + formError.getMessage());
            }
            if (consentInformation.canRequestAds() && !activity.isFinishing() && !activity.isDestroyed()) {
                onReady.run();
            }
        }));
        return Unit.INSTANCE;
    }
}
