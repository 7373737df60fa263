// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

import java.io.IOException;

/** The CBOR token reader; this stand-in has no input. */
public final class zzhs {
    /** The next item header, or null at the end of the input. */
    public zzhr m() throws IOException {
        return null;
    }

    public long h() throws IOException {
        throw new IOException("no CBOR input");
    }

    public long l() throws IOException {
        throw new IOException("no CBOR input");
    }

    public long k() throws IOException {
        throw new IOException("no CBOR input");
    }

    public boolean n() throws IOException {
        throw new IOException("no CBOR input");
    }

    public void q(byte majorType) throws IOException {
        throw new IOException("no CBOR input");
    }

    public byte[] s() throws IOException {
        throw new IOException("no CBOR input");
    }
}
