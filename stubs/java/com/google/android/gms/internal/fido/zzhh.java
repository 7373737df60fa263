// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

/** A CBOR boolean. */
public final class zzhh extends zzhp {
    public final boolean a;

    public zzhh(boolean a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
