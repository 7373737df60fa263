// Stand-in for a Firebase measurement flag group that the served measurement 22.1.0 lacks. With no
// flag service here, its flags read as unset (0).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class zzaio {
    public static final Supplier<zzaio> b = zzaio::new;

    public long j() {
        return 0L;
    }

    public long H() {
        return 0L;
    }

    public long o0() {
        return 0L;
    }

    public long p() {
        return 0L;
    }

    public long f() {
        return 0L;
    }

    public long A0() {
        return 0L;
    }

    public long g() {
        return 0L;
    }

    public long u() {
        return 0L;
    }

    public long w0() {
        return 0L;
    }

    public long B() {
        return 0L;
    }

    public long X() {
        return 0L;
    }

    public long j0() {
        return 0L;
    }
}
