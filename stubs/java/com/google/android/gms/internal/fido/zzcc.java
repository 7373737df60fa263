// Stand-in for Play services FIDO internals (play-services-fido, not served): the canonical CBOR
// reader types that DrumPackUtils.readCborItem names. Nothing in the app builds or reads CBOR.
package com.google.android.gms.internal.fido;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** An immutable list of items. */
public final class zzcc {
    public final List items;

    zzcc(List items) {
        this.items = items;
    }

    public static zzcc p(Object[] items) {
        return new zzcc(Collections.unmodifiableList(Arrays.asList(items.clone())));
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
