// Stand-in for the Facebook SDK's user settings (not served here): with no Facebook app or
// settings, automatic reporting is off.
package com.facebook;

public final class m0 {
    private m0() {
    }

    public static boolean b() {
        return false;
    }
}
