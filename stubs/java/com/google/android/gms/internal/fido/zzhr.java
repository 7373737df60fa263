// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

/** A CBOR item header: a is the major type (top three bits), b the additional info. */
public final class zzhr {
    public final byte a;
    public final byte b;

    public zzhr(byte a, byte b) {
        this.a = a;
        this.b = b;
    }
}
