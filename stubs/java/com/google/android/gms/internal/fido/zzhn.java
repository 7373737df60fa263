// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

/** A CBOR text string. */
public final class zzhn extends zzhp {
    public final String a;

    public zzhn(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
