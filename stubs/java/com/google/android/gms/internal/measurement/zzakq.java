// Stand-in for a Firebase measurement flag group that the served measurement 22.1.0 lacks. With no
// flag service here, its flags read as unset.
package com.google.android.gms.internal.measurement;

public final class zzakq {
    public static final zzakq b = new zzakq();

    public final Holder a = new Holder();

    /** The group's current flag values. */
    public static final class Holder {
        public final Object a = new zzakr();
    }
}
