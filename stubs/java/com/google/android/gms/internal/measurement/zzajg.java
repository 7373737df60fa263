// Stand-in for a Firebase measurement flag group that the served measurement 22.1.0 lacks. With no
// flag service here, its flag reads as unset (false).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class zzajg {
    public static final Supplier<zzajg> b = zzajg::new;

    public boolean z() {
        return false;
    }

    public boolean F() {
        return false;
    }

    public boolean l() {
        return false;
    }

    public boolean L() {
        return false;
    }

    public boolean y() {
        return false;
    }

    public boolean D() {
        return false;
    }
}
