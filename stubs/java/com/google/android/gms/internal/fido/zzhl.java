// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

/** One map entry: key a, value b. */
public final class zzhl {
    public final zzhp a;
    public final zzhp b;

    public zzhl(zzhp a, zzhp b) {
        this.a = a;
        this.b = b;
    }
}
