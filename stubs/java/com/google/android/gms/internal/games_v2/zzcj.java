// Stand-in for a Play Games v2 SDK internal (play-services-games-v2 is not served), under the
// renamed name the tree uses; only the members called.
// A games client over the API caller.
package com.google.android.gms.internal.games_v2;

public class zzcj {
    public final zzaq caller;

    public zzcj(zzaq caller) {
        this.caller = caller;
    }
}
