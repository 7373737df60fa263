// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

/** An immutable sorted map of items. */
public final class zzcj {
    public final SortedMap map;

    zzcj(SortedMap map) {
        this.map = map;
    }

    public static zzcj j(SortedMap map) {
        return new zzcj(Collections.unmodifiableSortedMap(new TreeMap(map)));
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
