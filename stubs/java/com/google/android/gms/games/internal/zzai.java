// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.games.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.games_v2.zzae;

/** The games client: a GMS client over the games service; g.b is where popups show. */
public abstract class zzai extends BaseGmsClient<zzao> {
    public final PopupManager g = new PopupManager();

    protected zzai(Context context, Looper looper) {
        super(context, looper, 1, null, null, null);
    }

    public static final class PopupManager {
        public final zzae b = new zzae();
    }
}
