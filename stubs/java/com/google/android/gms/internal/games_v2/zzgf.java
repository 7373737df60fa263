// Stand-in for an internal of Play Games v2 (not served; the player stays signed out): the helper
// that notes a failed task's exception. Nothing is recorded here.
package com.google.android.gms.internal.games_v2;

public final class zzgf {
    private zzgf() {
    }

    public static void a(Exception exception) {
    }
}
