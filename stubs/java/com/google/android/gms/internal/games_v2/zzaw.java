// Stand-in for a Play Games v2 SDK internal (play-services-games-v2 is not served), under the
// renamed name the tree uses; only the members called.
// The games API client of the application.
package com.google.android.gms.internal.games_v2;

import android.content.Context;

public class zzaw {
    public final Context context;

    public zzaw(Context context) {
        this.context = context;
    }
}
