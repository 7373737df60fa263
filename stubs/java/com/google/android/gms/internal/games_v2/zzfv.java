// Stand-in for a Play Games v2 SDK internal (play-services-games-v2 is not served), under the
// renamed name the tree uses; only the members called.
// The saved games (snapshots) client over the API caller.
package com.google.android.gms.internal.games_v2;

public class zzfv {
    public final zzaq caller;

    public zzfv(zzaq caller) {
        this.caller = caller;
    }
}
