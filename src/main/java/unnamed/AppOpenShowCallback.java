package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The app-open ad's event callback, attached by ShowAdLambda kind 0 before the ad shows. Its end
 * runs on the main thread: dismissed -> AdTaskCoroutine kind 3 (the ad slot cleared, banners back,
 * the show counted, the next ad preloaded, then the caller's callback), failed to show ->
 * FragmentLaunchTask kind 0 (the same without counting a show; the error is logged).
 */
public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final dramerex.nl_2 ad;
    public final Supplier callback;

    public AppOpenShowCallback(Activity activity, dramerex.nl_2 ad, Supplier callback) {
        this.activity = activity;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Function0<Unit> then = callback == null ? null : () -> {
            callback.invoke();
            return Unit.INSTANCE;
        };
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdTaskCoroutine(ad, activity, then, null, (byte) 3));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FragmentLaunchTask(ad, error, activity, callback, null, (byte) 0));
    }
}
