// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl;

import android.content.DialogInterface;
import android.net.Uri;

public class v0 {
    public static class b {
    }

    public interface c {
        void a(b item);
    }

    public static void n(v0 owner, b item) {
    }

    public static void o(v0 owner, Uri uri, DialogInterface dialog, int which) {
    }
}
