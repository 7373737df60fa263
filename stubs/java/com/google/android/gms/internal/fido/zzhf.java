// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

/** A CBOR item that is not in canonical form. */
public class zzhf extends zzhj {
    public zzhf(String message) {
        super(message);
    }
}
