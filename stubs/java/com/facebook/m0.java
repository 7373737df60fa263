// Stand-in for the Facebook SDK's user settings (not served here): with no Facebook app or
// settings, automatic reporting is off.
package com.facebook;

public final class m0 {
    public static final m0 a = new m0();

    /** The auto-log-app-events setting: off. */
    public static final Setting g = new Setting();

    private m0() {
    }

    /** Loads the user settings: there are none to load. */
    public void e() {
    }

    public static final class Setting {
        public boolean a() {
            return false;
        }
    }

    public static boolean b() {
        return false;
    }
}
