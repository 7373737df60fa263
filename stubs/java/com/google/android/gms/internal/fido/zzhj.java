// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

/** A CBOR parse failure. */
public class zzhj extends Exception {
    public zzhj(String message) {
        super(message);
    }

    public zzhj(Throwable cause) {
        super(cause);
    }
}
