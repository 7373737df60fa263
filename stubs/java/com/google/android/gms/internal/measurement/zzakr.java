// Stand-in for the flag values of a Firebase measurement flag group that the served measurement
// 22.1.0 lacks. With no flag service here, its flag reads as unset (false).
package com.google.android.gms.internal.measurement;

public final class zzakr {
    public boolean K() {
        return false;
    }
}
