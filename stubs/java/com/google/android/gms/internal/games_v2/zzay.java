// Stand-in for a Play Games v2 SDK internal (play-services-games-v2 is not served), under the
// renamed name the tree uses; only the members called.
// The games API client factory.
package com.google.android.gms.internal.games_v2;

import android.content.Context;

public final class zzay {
    private zzay() {
    }

    public static zzaw a(Context context) {
        return new zzaw(context);
    }
}
