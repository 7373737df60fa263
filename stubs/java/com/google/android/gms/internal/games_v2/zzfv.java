// Stand-in for a Play Games v2 SDK internal (play-services-games-v2 is not served), under the
// renamed name the tree uses; only the members called.
// The saved games (snapshots) client over the API caller.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

public class zzfv {
    public final zzaq caller;

    public zzfv(zzaq caller) {
        this.caller = caller;
    }

    /** Writes the snapshot's contents as the saved game and closes it; the call fails here like every games call. */
    public Task commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        return caller.a(snapshot);
    }
}
