// Stand-in for the Facebook SDK's FacebookSdk (not served here), under the names the app calls.
// The SDK is never initialized here, so it holds no application context.
package com.facebook;

import android.content.Context;

public final class w {
    public static final w a = new w();

    private w() {
    }

    public static Context a() {
        return null;
    }

    /** The SDK's background executor: runs each task at once on the caller's thread. */
    public static java.util.concurrent.Executor c() {
        return Runnable::run;
    }

    /** The Facebook application id: none is configured. */
    public static String b() {
        return null;
    }
}
