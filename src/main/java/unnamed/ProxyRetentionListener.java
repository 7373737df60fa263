/*
 * One class serves two uses, chosen by constructor. Built with a timeline update, it passes that
 * update's timeline and the flag as 1 or 0 to a player listener. Built with a Context, it saves
 * the flag as proxy_retention in preferences once a task succeeds. target holds whichever object
 * was given, so calling the method meant for the other constructor throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ProxyRetentionListener implements EventAction, OnSuccessListener {
    public final Object target;
    public final boolean enabled;

    public ProxyRetentionListener(TimelineUpdate update, int i2) {
        this.target = update;
        this.enabled = (i2 != 0);
    }

    @Override
    public final void invoke(Object obj) {
        TimelineUpdate update = (TimelineUpdate) target;
        PlayerEventListener playerEventBus = (PlayerEventListener) obj;
        int flag = PlayerConstants.DEFAULT_FLAG;
        playerEventBus.onTimelineChanged(update.timeline, this.enabled ? 1 : 0);
    }

    @Override
    public final void onSuccess(Object obj) {
        Context context = (Context) target;
        Void result = (Void) obj;
        SharedPreferences sharedPreferences = Prefs.get(context);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("proxy_retention", this.enabled);
        edit.apply();
    }

    public ProxyRetentionListener(Context context, boolean z) {
        this.target = context;
        this.enabled = z;
    }
}
