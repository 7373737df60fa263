// Stand-in for a Firebase measurement flag group that the served measurement 22.1.0 lacks. With no
// flag service here, its flag reads as unset (0).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class zzake {
    public static final Supplier<zzake> b = zzake::new;

    public long L() {
        return 0L;
    }

    public long K() {
        return 0L;
    }
}
