// Stand-in for a Play services measurement internal (a newer build than the served
// firebase-analytics 22.1.0, which has no such class): the shared reference the trace helpers read.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class zzya {
    public static final AtomicReference a = new AtomicReference();

    private zzya() {
    }
}
