// Stand-in for Play Games Services v2's Saved Games client (not served here): the player stays
// signed out, so a save (open the named snapshot, write its data, commit and close it) fails.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SnapshotsClient {
    /** Writes data as the named snapshot (created if missing): here it fails, nobody is signed in. */
    public Task<Void> saveSnapshot(String name, byte[] data) {
        return Tasks.forException(new IllegalStateException("Play Games: not signed in"));
    }
}
