// Stand-in for a Firebase measurement flag holder that the served measurement 22.1.0 lacks: its
// flag (zzajb) reads as unset.
package com.google.android.gms.internal.measurement;

public final class zzaja {
    public static final zzaja b = new zzaja();
    public final Holder a = new Holder();

    public static final class Holder {
        public final Object a = new zzajb();
    }
}
