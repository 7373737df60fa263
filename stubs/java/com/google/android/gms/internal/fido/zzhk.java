// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

/** A CBOR integer. */
public final class zzhk extends zzhp {
    public final long a;

    public zzhk(long a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
