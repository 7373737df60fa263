// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

/** A CBOR map. */
public final class zzhm extends zzhp {
    public final zzcj a;

    public zzhm(zzcj a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
