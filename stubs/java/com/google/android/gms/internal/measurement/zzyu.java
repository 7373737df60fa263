// Stand-in for a Play services measurement internal (a newer build than the served
// firebase-analytics 22.1.0, which has no such class): a trace span with its owning thread, its
// parent span and its two section names. Nothing in the app builds one.
package com.google.android.gms.internal.measurement;

public abstract class zzyu {
    public abstract Thread zza();

    public abstract zzyu zzb();

    public abstract String L();

    public abstract String M();
}
