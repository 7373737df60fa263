// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.games.snapshot;

/** A change of a saved game's metadata (description, cover image, played time) on commit. */
public final class SnapshotMetadataChange {
    /** Leaves the metadata as it is. */
    public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange();

    private SnapshotMetadataChange() {
    }
}
