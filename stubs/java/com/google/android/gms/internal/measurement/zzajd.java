// Stand-in for a Firebase measurement flag group that the served measurement 22.1.0 lacks. With no
// flag service here, its flag reads as unset (false).
package com.google.android.gms.internal.measurement;

public final class zzajd {
    public static final zzajd b = new zzajd();

    public final Holder a = new Holder();

    /** The group's current flag values. */
    public static final class Holder {
        public final Object a = new zzaje();
    }
}
