// Stand-in for a Firebase measurement flag that the served measurement 22.1.0 lacks. With no flag
// service here, it reads as unset (false).
package com.google.android.gms.internal.measurement;

public final class zzajb {
    public boolean zza() {
        return false;
    }
}
