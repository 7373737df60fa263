// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.internal.games_v2;

import android.os.Bundle;
import android.os.IBinder;

/** Where the SDK's popups show: the window token and its bundle form. */
public final class zzae {
    public IBinder a;

    public Bundle a() {
        return new Bundle();
    }
}
