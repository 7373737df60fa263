/*
 * Holds a group of media entries with a parallel per-entry type code, plus durations. A URI array
 * is built at construction from each entry's playback URI. Equality and hashing cover group type,
 * entries, type codes and durations, but not the derived URIs.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class PlaylistGroup {
    public static final int UNSET;
    public final int groupType;
    public final int[] trackTypes;
    public final MediaEntry[] groups;
    public final long[] durations;
    public final Uri[] uris;

    static {
        UNSET = 0;
        int version = PlatformInfo.version;
    }

    public PlaylistGroup(int i2, int[] trackTypes, MediaEntry[] entries, long[] durations) {
        // Type codes and entries are indexed together, so their lengths must match.
        ArgumentChecks.check(trackTypes.length == entries.length);
        this.groupType = i2;
        this.trackTypes = trackTypes;
        this.groups = entries;
        this.durations = durations;
        this.uris = new Uri[entries.length];
        int i3 = 0;
        while (true) {
            int length = this.uris.length;
            if (i3 < length) {
                MediaEntry entry = entries[i3];
                // A null entry leaves a null URI at the same index.
                this.uris[i3] = entry == null ? null : entry.playback.uri;
                i3++;
            } else {
                return;
            }
        }
    }

    /**
     * Scans forward from i2 + 1 for the first type code 0 or 1 and returns its index, or the array
     * length if there is none. For example, types [1,2,0] from 0 skip index 1 and return 2.
     */
    public final int findNextIndex(int i2) {
        int i3 = i2 + 1;
        while (true) {
            int[] types = this.trackTypes;
            if (i3 >= types.length) {
                return i3;
            }
            int i4 = types[i3];
            if (i4 == 0 || i4 == 1) {
                break;
            }
            i3++;
        }
        return i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaylistGroup.class != obj.getClass()) {
            return false;
        }
        PlaylistGroup playlistGroup = (PlaylistGroup) obj;
        if (this.groupType != playlistGroup.groupType) {
            return false;
        }
        if (Arrays.equals(this.groups, playlistGroup.groups) && Arrays.equals(this.trackTypes, playlistGroup.trackTypes) && Arrays.equals(this.durations, playlistGroup.durations)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields that equals compares, with 31 and 961 (31 squared) as
        // multipliers, so equal groups hash alike.
        return (Arrays.hashCode(this.durations) + ((Arrays.hashCode(this.trackTypes) + ((Arrays.hashCode(this.groups) + (((this.groupType * 31) - 1) * 961)) * 31)) * 31)) * 961;
    }
}
