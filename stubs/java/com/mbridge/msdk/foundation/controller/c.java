// Stand-in for a Mintegral SDK internal (Mintegral is not served; the app never initializes it):
// does nothing; only the members the app's merged classes call.
// The SDK controller: never initialized, so it holds no context.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public final class c {
    private static final c instance = new c();

    private c() {
    }

    public static c n() {
        return instance;
    }

    public Context d() {
        return null;
    }
}
