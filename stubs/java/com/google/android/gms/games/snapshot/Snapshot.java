// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.games.snapshot;

public interface Snapshot {
    /** The snapshot's contents. */
    SnapshotContentsEntity z1();
}
