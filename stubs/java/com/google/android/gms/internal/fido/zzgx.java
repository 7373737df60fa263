// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

import java.util.Arrays;

/** An immutable byte string. */
public final class zzgx {
    public final byte[] bytes;

    zzgx(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The first length bytes of bytes, copied. */
    public static zzgx o(int length, byte[] bytes) {
        return new zzgx(Arrays.copyOf(bytes, length));
    }

    @Override
    public String toString() {
        return Arrays.toString(bytes);
    }
}
