/*
 * Turns each engagement-signal callback arriving through this Binder stub into a runnable holding
 * callbackTarget, the callback's arguments and a fixed byte per callback (3, 0 or 1), and posts it
 * to a main-looper Handler. The target's work therefore runs on the main thread, in the order the
 * callbacks were posted.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.IEngagementSignalsCallback;

import com.inmobi.media.h80;

/** Posts engagement signals to the main thread for the callback target. */
public final class CustomTabsCallbackForwarder extends IEngagementSignalsCallback.Stub {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final h80 callbackTarget;

    public CustomTabsCallbackForwarder(h80 callbackTarget) {
        this.callbackTarget = callbackTarget;
    }

    @Override
    public final void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras) {
        mainHandler.post(new IntBundleRunnable(callbackTarget, scrollPercentage, extras, (byte) 3));
    }

    @Override
    public final void onSessionEnded(boolean didUserInteract, Bundle extras) {
        mainHandler.post(new FlagBundleRunnable(callbackTarget, didUserInteract, extras, (byte) 0));
    }

    @Override
    public final void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras) {
        mainHandler.post(new FlagBundleRunnable(callbackTarget, isDirectionUp, extras, (byte) 1));
    }
}
