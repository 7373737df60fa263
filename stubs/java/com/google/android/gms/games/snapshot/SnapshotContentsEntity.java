// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.games.snapshot;

public final class SnapshotContentsEntity {
    private byte[] contents = new byte[0];

    /** Reads the snapshot's bytes. */
    public byte[] readFully() throws java.io.IOException {
        return contents.clone();
    }

    /** Writes the snapshot's bytes. */
    public boolean E1(byte[] bytes) {
        contents = bytes.clone();
        return true;
    }
}
