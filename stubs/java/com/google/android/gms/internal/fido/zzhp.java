// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

/** A CBOR item; items order by their text form. */
public abstract class zzhp implements Comparable<zzhp> {
    @Override
    public int compareTo(zzhp other) {
        return toString().compareTo(other.toString());
    }
}
