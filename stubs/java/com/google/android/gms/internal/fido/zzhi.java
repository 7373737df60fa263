// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

/** A CBOR byte string. */
public final class zzhi extends zzhp {
    public final zzgx a;

    public zzhi(zzgx a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
