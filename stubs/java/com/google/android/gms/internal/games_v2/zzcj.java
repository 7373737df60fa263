// Stand-in for a Play Games v2 SDK internal (play-services-games-v2 is not served), under the
// renamed name the tree uses; only the members called.
// A games client over the API caller (the achievements client).
package com.google.android.gms.internal.games_v2;

public class zzcj {
    public final zzaq caller;

    public zzcj(zzaq caller) {
        this.caller = caller;
    }

    /** Unlocks the achievement: no games service here, nothing is sent. */
    public void unlock(String id) {
    }

    /** Sets an incremental achievement's steps: no games service here, nothing is sent. */
    public void setSteps(String id, int numSteps) {
    }
}
